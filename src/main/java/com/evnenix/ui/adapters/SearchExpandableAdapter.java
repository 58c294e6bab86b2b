/*
 * Feeds an expandable search list whose group rows are computed from the wearer type. For WOMEN it
 * lays out a category title, the categories, a brand title, the brands, an "other" title, one
 * color row and, when reserved brands exist, one reserved-brand row. For MEN or KIDS it lays out
 * one title followed by the matching brand list. getViewType maps a flat group position to a row
 * kind from the current list sizes, and getGroup, getGroupView, getGroupId and isNextSelectable
 * all route through it, so the lists set here and getGroupCount must agree. Group rows use two
 * layouts, title and parent, while children always use one child layout.
 */
package com.evnenix.ui.adapters;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.activeandroid.Model;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.evnenix.R;
import com.evnenix.data.db.model.Brand;
import com.evnenix.data.db.model.Category;
import com.evnenix.data.db.model.Color;
import com.evnenix.data.db.model.ColorGroup;
import com.evnenix.data.db.model.KidsBrand;
import com.evnenix.data.db.model.MenBrand;
import com.evnenix.data.db.model.ReservedBrand;
import com.evnenix.data.db.model.ReservedBrandGroup;
import com.evnenix.data.db.model.SearchChild;
import com.evnenix.data.db.model.SearchGroup;
import com.evnenix.ui.item.ItemFragment;

import java.util.ArrayList;
import java.util.List;

public class SearchExpandableAdapter extends BaseExpandableListAdapter {

    private LayoutInflater inflater;

    /**
     * Backing lists for the data rows. Each starts empty in the constructor and is replaced by
     * reference, not copied, by its setter. Their sizes drive the position arithmetic in
     * getViewType and getGroup.
     */
    private List<Category> categories;
    private List<Brand> brands;
    private List<Color> colors;
    private List<MenBrand> menBrands;
    private List<KidsBrand> kidsBrands;
    private List<ReservedBrand> reservedBrands;
    /**
     * Compared against WearerType enum names. WOMEN and MEN select their own layouts, and any
     * other value falls into the kids branch in getViewType and getGroupCount.
     */
    private String wearerType;

    /**
     * Row kinds in display order. Title kinds carry the string resource that getTitleView shows;
     * data kinds carry 0 because their text comes from the bound group.
     */
    private enum ViewType {
        TITLE_CATEGORY(R.string.search_category),
        CATEGORY(0),
        TITLE_BRAND(R.string.search_brand),
        BRAND(0),
        TITLE_OTHER(R.string.search_other),
        COLOR(0),
        RESERVED_BRAND(0),
        TITLE_MEN_BRAND(R.string.search_men_brand),
        MEN_BRAND(0),
        TITLE_KIDS_BRAND(R.string.search_kids_brand),
        KIDS_BRAND(0);

        private int labelRes;

        ViewType(int labelRes) {
            this.labelRes = labelRes;
        }
    }

    public SearchExpandableAdapter(Context context, String wearerType) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        categories = new ArrayList<>();
        brands = new ArrayList<>();
        colors = new ArrayList<>();
        menBrands = new ArrayList<>();
        kidsBrands = new ArrayList<>();
        reservedBrands = new ArrayList<>();
        this.wearerType = wearerType;
    }

    /**
     * Binds a data group row. The list recycles title rows and parent rows through the same
     * convertView slot, so a view whose tag is not a ParentViewHolder is inflated afresh rather
     * than cast.
     */
    private View getParentView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ParentViewHolder parentViewHolder;
        if (convertView == null || !(convertView.getTag() instanceof ParentViewHolder)) {
            convertView = inflater.inflate(R.layout.row_search_parent, parent, false);
            parentViewHolder = new ParentViewHolder(convertView);
            convertView.setTag(parentViewHolder);
        } else {
            parentViewHolder = (ParentViewHolder) convertView.getTag();
        }

        ViewType viewType = getViewType(groupPosition);
        SearchGroup group = getGroup(groupPosition);
        // The divider is drawn only when the row is collapsed or has no children and the following
        // row is another data row. A collapsed brand followed by a brand shows it; the last brand
        // before the "other" title does not.
        boolean showDivider = (!isExpanded || group.getChild().size() == 0) && isNextSelectable(groupPosition);

        // Category, color and reserved rows hide the icon column; every other data kind, brands
        // included, goes through bindWithIcon.
        if (viewType == ViewType.COLOR) {
            parentViewHolder.bindColor(convertView.getContext(), group, showDivider);
        } else if (viewType == ViewType.RESERVED_BRAND) {
            parentViewHolder.bindReservedBrand(convertView.getContext(), group, showDivider);
        } else if (viewType == ViewType.CATEGORY) {
            parentViewHolder.bindCategory(convertView.getContext(), group, showDivider);
        } else {
            parentViewHolder.bindWithIcon(convertView.getContext(), group, showDivider);
        }

        return convertView;
    }

    /**
     * Binds a section heading, with the same recycling guard as getParentView applied for
     * TitleViewHolder tags.
     */
    private View getTitleView(int groupPosition, View convertView, int title, ViewGroup parent) {
        TitleViewHolder viewHolder;

        if (convertView == null || !(convertView.getTag() instanceof TitleViewHolder)) {
            convertView = inflater.inflate(R.layout.row_search_label, parent, false);
            viewHolder = new TitleViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (TitleViewHolder) convertView.getTag();
        }
        viewHolder.setTitle(title);
        // Only the category heading drops its top space. Every later title, and also the single
        // MEN or kids heading at position 0, keeps it.
        if (getViewType(groupPosition) == ViewType.TITLE_CATEGORY) {
            viewHolder.setSpaceVisible(false);
        } else {
            viewHolder.setSpaceVisible(true);
        }
        return convertView;
    }

    /**
     * Walks cumulative boundaries built from the list sizes. For WOMEN with 2 categories and 3
     * brands: 0 is the title, 1–2 categories, 3 the brand title, 4–6 brands, 7 the other title, 8
     * color, and 9 or beyond a reserved brand. For MEN or kids, position 0 is the title and every
     * later position is a brand.
     */
    private ViewType getViewType(int groupPosition) {
        if (wearerType.equals(ItemFragment.WearerType.WOMEN.name())) {
            if (groupPosition < 1) {
                return ViewType.TITLE_CATEGORY;
            } else if (groupPosition < 1 + categories.size()) {
                return ViewType.CATEGORY;
            } else if (groupPosition < 1 + categories.size() + 1) {
                return ViewType.TITLE_BRAND;
            } else if (groupPosition < 1 + categories.size() + 1 + brands.size()) {
                return ViewType.BRAND;
            } else if (groupPosition < 1 + categories.size() + 1 + brands.size() + 1) {
                return ViewType.TITLE_OTHER;
            } else if (groupPosition < 1 + categories.size() + 1 + brands.size() + 1 + 1) {
                return ViewType.COLOR;
            } else {
                return ViewType.RESERVED_BRAND;
            }
        } else if (wearerType.equals(ItemFragment.WearerType.MEN.name())) {
            if (groupPosition < 1) {
                return ViewType.TITLE_MEN_BRAND;
            } else {
                return ViewType.MEN_BRAND;
            }
        } else {
            if (groupPosition < 1) {
                return ViewType.TITLE_KIDS_BRAND;
            } else {
                return ViewType.KIDS_BRAND;
            }
        }
    }

    /**
     * Returns false for the last group, so getViewType is never asked about a position past
     * getGroupCount. Otherwise it is true when the following row is any data kind rather than a
     * title.
     */
    private boolean isNextSelectable(int position) {
        if (position + 1 == getGroupCount()) {
            return false;
        }
        ViewType type = getViewType(position + 1);
        return type == ViewType.BRAND || type == ViewType.CATEGORY
                || type == ViewType.COLOR || type == ViewType.MEN_BRAND || type == ViewType.KIDS_BRAND
                || type == ViewType.RESERVED_BRAND;
    }

    /**
     * Setters only swap the reference and nothing here calls notifyDataSetChanged, so the caller
     * must refresh the list afterwards. The lists must be non-null because getGroupCount and
     * getViewType read their sizes.
     */
    public void setBrands(List<Brand> brands) {
        this.brands = brands;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public void setColors(List<Color> colors) {
        this.colors = colors;
    }

    public void setKidsBrands(List<KidsBrand> kidsBrands) {
        this.kidsBrands = kidsBrands;
    }

    public void setMenBrands(List<MenBrand> menBrands) {
        this.menBrands = menBrands;
    }

    public void setReservedBrands(List<ReservedBrand> reservedBrands) {
        this.reservedBrands = reservedBrands;
    }

    /**
     * Looks up the group again on each call. For the color and reserved rows, that builds a fresh
     * group object wrapping the current list.
     */
    @Override
    public SearchChild getChild(int groupPosition, int childPosition) {
        return (SearchChild) getGroup(groupPosition).getChild().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Children are database models; one with a null id reports -1.
        Long id = ((Model) getChild(groupPosition, childPosition)).getId();
        return id != null ? id.longValue() : -1;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder viewHolder = null;
        // Only one child layout exists, so any recycled child view's tag is already a
        // ChildViewHolder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_search_child, parent, false);
            viewHolder = new ChildViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChildViewHolder) convertView.getTag();
        }
        viewHolder.bind(getChild(groupPosition, childPosition), isLastChild);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        SearchGroup group = getGroup(groupPosition);
        // Title rows have no group, because getGroup returns null for them, so they count as
        // having no children.
        return group != null ? group.getChild().size() : 0;
    }

    /**
     * Converts a flat position back to a list index by subtracting the rows before it. Categories
     * skip the one title; brands skip the categories plus two titles, so position 4 with 2
     * categories gives brand index 0. Title rows fall through to null.
     */
    @Override
    public SearchGroup getGroup(int groupPosition) {
        ViewType viewType = getViewType(groupPosition);

        if (wearerType.equals(ItemFragment.WearerType.WOMEN.name())) {
            if (viewType == ViewType.CATEGORY) {
                return categories.get(groupPosition - 1);
            } else if (viewType == ViewType.BRAND) {
                return brands.get(groupPosition - categories.size() - 2);
            } else if (viewType == ViewType.COLOR) {
                // Color and reserved rows are built on the spot as groups whose children are the
                // whole color or reserved-brand list.
                return new ColorGroup(colors);
            } else if (viewType == ViewType.RESERVED_BRAND) {
                return new ReservedBrandGroup(reservedBrands);
            }
        } else if (wearerType.equals(ItemFragment.WearerType.MEN.name())) {
            if (viewType == ViewType.MEN_BRAND) {
                return menBrands.get(groupPosition - 1);
            }
        } else if (wearerType.equals(ItemFragment.WearerType.KIDS.name())) {
            if (viewType == ViewType.KIDS_BRAND) {
                return kidsBrands.get(groupPosition - 1);
            }
        }
        return null;
    }

    @Override
    public int getGroupCount() {
        // For WOMEN the fixed 1 is the color row and the trailing 3 are the three titles. With 2
        // categories, 3 brands and some reserved brands this gives 2+3+1+1+3 = 10, and 9 without
        // reserved brands.
        if (wearerType.equals(ItemFragment.WearerType.WOMEN.name())) {
            // The reserved brand row is only shown when there are reserved brands
            return categories.size() + brands.size() + 1 + (reservedBrands.size() > 0 ? 1 : 0) + 3;
        } else if (wearerType.equals(ItemFragment.WearerType.MEN.name())) {
            // One title row plus one row per brand.
            return menBrands.size() + 1;
        } else {
            return kidsBrands.size() + 1;
        }
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Only model-backed groups report their database id. Titles and the built color and
        // reserved rows all report 0.
        ViewType viewType = getViewType(groupPosition);

        if (viewType == ViewType.CATEGORY || viewType == ViewType.BRAND
                || viewType == ViewType.MEN_BRAND || viewType == ViewType.KIDS_BRAND) {
            return ((Model) getGroup(groupPosition)).getId();
        }

        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Data kinds get the parent layout; titles get the label layout with the string resource
        // from their enum constant.
        ViewType viewType = getViewType(groupPosition);
        if (viewType == ViewType.CATEGORY || viewType == ViewType.BRAND || viewType == ViewType.COLOR || viewType == ViewType.MEN_BRAND || viewType == ViewType.KIDS_BRAND || viewType == ViewType.RESERVED_BRAND) {
            return getParentView(groupPosition, isExpanded, convertView, parent);
        } else {
            return getTitleView(groupPosition, convertView, viewType.labelRes, parent);
        }
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Caches the views of the parent row layout. The bind methods toggle between an icon column
     * and a plain left margin, and set the divider from the caller's flag.
     */
    public class ParentViewHolder {

        View divider;
        ImageView icon;
        FrameLayout iconLayout;
        View marginView;
        TextView title;

        public ParentViewHolder(View itemView) {
            icon = (ImageView) itemView.findViewById(R.id.icon);
            title = (TextView) itemView.findViewById(R.id.name);
            divider = itemView.findViewById(R.id.divider);
            iconLayout = (FrameLayout) itemView.findViewById(R.id.icon_layout);
            marginView = itemView.findViewById(R.id.margin_view);
        }

        /**
         * Starts a Glide load into the icon, then hides the image for an empty URL. INVISIBLE
         * rather than GONE keeps the icon's space in the layout.
         */
        private void loadIcon(Context context, String url) {
            ((RequestBuilder) Glide.with(context).load(url).dontAnimate()).into(icon);
            icon.setVisibility(url.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        }

        /**
         * Category, color and reserved rows bind identically: title text, no icon column, margin
         * shown, divider from the flag.
         */
        public void bindCategory(Context context, SearchGroup brand, boolean nextSelectable) {
            title.setText(brand.getTitle(context));
            iconLayout.setVisibility(View.GONE);
            marginView.setVisibility(View.VISIBLE);
            divider.setVisibility(nextSelectable ? View.VISIBLE : View.GONE);
        }

        public void bindColor(Context context, SearchGroup brand, boolean nextSelectable) {
            title.setText(brand.getTitle(context));
            iconLayout.setVisibility(View.GONE);
            marginView.setVisibility(View.VISIBLE);
            divider.setVisibility(nextSelectable ? View.VISIBLE : View.GONE);
        }

        public void bindReservedBrand(Context context, SearchGroup brand, boolean nextSelectable) {
            title.setText(brand.getTitle(context));
            iconLayout.setVisibility(View.GONE);
            marginView.setVisibility(View.VISIBLE);
            divider.setVisibility(nextSelectable ? View.VISIBLE : View.GONE);
        }

        public void bindWithIcon(Context context, SearchGroup brand, boolean nextSelectable) {
            iconLayout.setVisibility(View.VISIBLE);
            marginView.setVisibility(View.GONE);
            title.setText(brand.getTitle(context));
            // When the group hides its icon, no load starts and the slot is left INVISIBLE, so the
            // row keeps its icon column width.
            if (brand.isIconVisible()) {
                icon.setVisibility(View.VISIBLE);
                loadIcon(context, brand.getIconUrl());
            } else {
                icon.setVisibility(View.INVISIBLE);
            }
            divider.setVisibility(nextSelectable ? View.VISIBLE : View.GONE);
        }
    }

    public class ChildViewHolder {
        public ChildViewHolder(View view) {
            icon = (ImageView) view.findViewById(R.id.icon);
            nameView = (TextView) view.findViewById(R.id.name);
        }

        ImageView icon;
        TextView nameView;

        /**
         * Tints the child's swatch from the color's stored hex value, prepending "#" for
         * parseColor, and falls back to white when the value is empty. mutate() gives this view
         * its own drawable state, so tinting one row does not recolor others sharing the same
         * resource.
         */
        private void applyColor(Color bindItem) {
            if (icon != null) {
                GradientDrawable drawable = (GradientDrawable) icon.getDrawable().mutate();
                if (!TextUtils.isEmpty(bindItem.colorGroupRGB)) {
                    drawable.setColor(android.graphics.Color.parseColor("#" + bindItem.colorGroupRGB));
                } else {
                    drawable.setColor(android.graphics.Color.WHITE);
                }
            }
        }

        /**
         * Shows the title with its count and sets icon visibility from the item. Only color
         * children are tinted.
         */
        public void bind(SearchChild bindItem, boolean isLastChild) {
            nameView.setText(bindItem.getTitleWithCount());
            icon.setVisibility(bindItem.isIconVisible() ? View.VISIBLE : View.INVISIBLE);
            if (bindItem instanceof Color) {
                applyColor((Color) bindItem);
            }
        }
    }

    private class TitleViewHolder {
        TextView text;
        View spaceView;

        public TitleViewHolder(View view) {
            text = (TextView) view.findViewById(R.id.text);
            spaceView = view.findViewById(R.id.space_view);
        }

        public void setTitle(int titleRes) {
            text.setText(titleRes);
        }

        public void setSpaceVisible(boolean visible) {
            spaceView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
