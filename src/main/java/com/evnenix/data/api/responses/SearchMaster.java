/*
 * Holds the search master lists from an API response and replaces the locally stored ActiveAndroid
 * tables with them. save first clears the twelve top-level tables, then stores each non-null list.
 * For categories, brands and their pre, men and kids variants, it also stores each child row
 * linked to its parent. All of this runs in one transaction that is marked successful only at the
 * end. An exception from any delete or save therefore ends the transaction without success.
 */
package com.evnenix.data.api.responses;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.query.Delete;
import com.evnenix.data.db.model.Brand;
import com.evnenix.data.db.model.BrandChild;
import com.evnenix.data.db.model.Category;
import com.evnenix.data.db.model.CategoryChild;
import com.evnenix.data.db.model.Color;
import com.evnenix.data.db.model.KidsBrand;
import com.evnenix.data.db.model.KidsBrandChild;
import com.evnenix.data.db.model.MenBrand;
import com.evnenix.data.db.model.MenBrandChild;
import com.evnenix.data.db.model.PreBrand;
import com.evnenix.data.db.model.PreCategory;
import com.evnenix.data.db.model.PriorityTag;
import com.evnenix.data.db.model.ReservedBrand;
import com.evnenix.data.db.model.SizeCondition;
import com.evnenix.data.db.model.SortCondition;
import com.evnenix.data.db.model.Tag;

import java.util.List;

@SuppressWarnings({"WeakerAccess", "unused"})
public class SearchMaster {
    public List<Category> categories;
    public List<Brand> brands;
    public List<Tag> tags;
    public List<PriorityTag> priorityTags;
    public List<Color> colors;
    public List<PreCategory> precategories;
    public List<PreBrand> prebrands;
    public List<ReservedBrand> reserved;
    public List<SortCondition> sortCondition;
    public List<SizeCondition> sizes;
    public List<MenBrand> menBrands;
    public List<KidsBrand> kidsBrands;

    // Deletes every row of the twelve top-level tables. It is called only from save, so it always
    // runs inside save's transaction.
    private void deleteAll() {
        // delete All
        new Delete().from(Tag.class).execute();
        new Delete().from(PriorityTag.class).execute();
        new Delete().from(Category.class).execute();
        new Delete().from(Brand.class).execute();
        new Delete().from(Color.class).execute();
        new Delete().from(PreCategory.class).execute();
        new Delete().from(PreBrand.class).execute();
        new Delete().from(ReservedBrand.class).execute();
        new Delete().from(SortCondition.class).execute();
        new Delete().from(SizeCondition.class).execute();
        new Delete().from(MenBrand.class).execute();
        new Delete().from(KidsBrand.class).execute();
    }

    public void save() {
        // The transaction is opened before the deletes so that clearing and refilling commit
        // together. endTransaction in finally runs whether or not setTransactionSuccessful was
        // reached.
        ActiveAndroid.beginTransaction();
        try {

            // delete All
            deleteAll();

            // save
            if (tags != null) save(tags);
            // A null list is skipped, so its table stays empty after deleteAll, the same as for an
            // empty list.
            if (priorityTags != null) save(priorityTags);
            if (categories != null) save(categories);
            if (brands != null) save(brands);
            if (colors != null) save(colors);
            if (precategories != null) save(precategories);
            if (prebrands != null) save(prebrands);
            if (reserved != null) save(reserved);
            if (sortCondition != null) save(sortCondition);
            if (sizes != null) save(sizes);
            if (menBrands != null) save(menBrands);
            if (kidsBrands != null) save(kidsBrands);

            // Reached only when every delete and save returned without throwing; without this
            // call, endTransaction does not commit.
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }

    }

    // Each item is saved before its children, so the parent already has its database id when a
    // child stores its back-reference.
    private static <T extends Model> void save(List<T> items) {
        for (T item : items) {
            item.save();
            // Types not handled in this chain, such as Tag, Color or SortCondition, are saved
            // without children.
            if (item instanceof Category) {
                Category category = (Category) item;
                // getChild() is iterated directly, so it must not return null for any Category or
                // PreCategory in the list.
                for (CategoryChild child : category.getChild()) {
                    child.category = category;
                    child.save();
                }
            } else if (item instanceof PreCategory) {
                PreCategory category = (PreCategory) item;
                // CategoryChild serves both Category and PreCategory through separate
                // back-reference fields, and only the one for the current parent type is set.
                for (CategoryChild child : category.getChild()) {
                    child.preCategory = category;
                    child.save();
                }
            } else if (item instanceof Brand) {
                Brand brand = (Brand) item;
                // BrandChild likewise serves Brand and PreBrand, setting brand here and preBrand
                // in the next branch.
                for (BrandChild child : brand.getChild()) {
                    child.brand = brand;
                    child.save();
                }
            } else if (item instanceof PreBrand) {
                PreBrand brand = (PreBrand) item;
                for (BrandChild child : brand.getChild()) {
                    child.preBrand = brand;
                    child.save();
                }
            } else if (item instanceof MenBrand) {
                MenBrand brand = (MenBrand) item;
                for (MenBrandChild child : brand.getChild()) {
                    child.menBrand = brand;
                    child.save();
                }
            } else if (item instanceof KidsBrand) {
                KidsBrand brand = (KidsBrand) item;
                for (KidsBrandChild child : brand.getChild()) {
                    child.kidsBrand = brand;
                    child.save();
                }
            }
        }
    }
}
