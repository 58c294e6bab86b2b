/*
 * Shows one style item's detail screen and reacts to taps on it. onResume reads the fragment
 * arguments and, for each section whose loaded flag is still false, either binds the item directly
 * or starts a load. Wears, staff recommendations and item recommendations come from services
 * through subscriptions that are delivered on the main thread. Recent item checks come from a
 * synchronous local database query. Choosing a color rebuilds the per-size stock rows and the
 * selected flags in the shared colorSkus list. onPause and onDestroyView cancel pending loads, and
 * onDestroyView also resets the flags so that a new view loads everything again.
 */
package com.evnenix.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.activeandroid.query.Select;
import com.evnenix.CrossRentalApp;
import com.evnenix.R;
import com.evnenix.data.analytics.AnalyticsManager;
import com.evnenix.data.analytics.AnalyticsParameterName;
import com.evnenix.data.analytics.AnalyticsScreenNameType;
import com.evnenix.data.api.responses.ColorDetail;
import com.evnenix.data.api.responses.CommonResponse;
import com.evnenix.data.api.responses.CommonStatusResponse;
import com.evnenix.data.api.responses.Sku;
import com.evnenix.data.api.responses.StaffCoord;
import com.evnenix.data.api.responses.StaffCoordDetail;
import com.evnenix.data.api.responses.StaffCoordRecommendItem;
import com.evnenix.data.api.responses.StaffRecommend;
import com.evnenix.data.api.responses.Style;
import com.evnenix.data.api.responses.StyleItem;
import com.evnenix.data.api.services.AddFavoriteRestockService;
import com.evnenix.data.api.services.AddFavoriteStaffCoordService;
import com.evnenix.data.api.services.AddFavoriteStyleService;
import com.evnenix.data.api.services.DeleteFavoriteStaffCoordService;
import com.evnenix.data.api.services.DeleteFavoriteStyleService;
import com.evnenix.data.api.services.ItemNewRecommendDetailService;
import com.evnenix.data.api.services.StaffCoordRecommendItemService;
import com.evnenix.data.api.services.StyleWearService;
import com.evnenix.data.db.model.BrandChild;
import com.evnenix.data.db.model.CategoryChild;
import com.evnenix.data.db.model.ItemCheck;
import com.evnenix.data.type.StockType;
import com.evnenix.ui.activities.StyleDetailActivity;
import com.evnenix.ui.activities.StyleItemDetailActivity;
import com.evnenix.ui.item.ItemCheckActivity;
import com.evnenix.ui.item.ItemColorAdapter;
import com.evnenix.ui.item.ItemFragment;
import com.evnenix.ui.item.SimilarItemActivity;
import com.evnenix.ui.item.detail.ItemDetailAdapter;
import com.evnenix.ui.item.detail.ItemDetailColorView;
import com.evnenix.ui.main.MainActivity;
import com.evnenix.ui.staff.StaffDetailActivity;
import com.evnenix.ui.views.DetailPartsItemView;
import com.evnenix.ui.views.GridStyleListView;
import com.evnenix.ui.views.SizeDetailItemView;
import com.evnenix.ui.views.StyleItemView;
import com.evnenix.util.FormatUtil;
import com.evnenix.util.ViewUtil;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.android.app.AppObservable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Item detail screen for one style item: colors, per-size stock, description sections, and grids
 * of wears, recommendations, staff coordinates and recently published item checks. The host
 * activity must implement onStyleItemDetailClickListener. Each section is loaded at most once per
 * fragment view.
 */
public class StyleItemDetailFragment extends BaseFragment implements DetailPartsItemView.SkuConditionListener, StyleItemView.OnStyleItemFavoriteClickListener, ItemDetailColorView.OnItemDetailColorViewClickListener, ItemColorAdapter.ItemColorViewHolder.OnItemColorViewClickListener {

    @BindView(R.id.item_search)
    ConstraintLayout itemSearch;

    @BindView(R.id.accessories_container)
    ViewGroup accesoriesContainer;

    @BindView(R.id.accessories)
    TextView accessories;

    @BindView(R.id.brand_name)
    TextView brandName;

    @BindView(R.id.item_description_open_icon)
ImageView itemDescriptionOpenIcon;
    @BindView(R.id.size_layout)
    LinearLayout sizeGroup;

    @BindView(R.id.item_name)
    TextView itemName;

    @BindView(R.id.brand_container)
    LinearLayout brandContainer;

    @BindView(R.id.category_container)
    LinearLayout categoryContainer;

    @BindView(R.id.price)
    TextView price;

    @BindView(R.id.description)
    TextView description;

    @BindView(R.id.parentBrand)
    TextView parentBrand;

    @BindView(R.id.childBrand)
    TextView childBrand;

    @BindView(R.id.nestBrand)
    TextView nestBrand;

    @BindView(R.id.parentCategory)
    TextView parentCategory;

    @BindView(R.id.childCategory)
    TextView childCategory;

    @BindView(R.id.nestCategory)
    TextView nestCategory;

    @BindView(R.id.category_list)
    TextView categoryList;

    @BindView(R.id.material)
    TextView material;

    @BindView(R.id.check_text)
    TextView checkText;

    @BindView(R.id.checks)
    GridStyleListView checks;

    @BindView(R.id.maker_pid)
    TextView makerPid;

    @BindView(R.id.maker_pid_container)
    ViewGroup makerPidContainer;

    @BindView(R.id.material_container)
    ViewGroup materialContainer;

    @BindView(R.id.size)
    LinearLayout sizeList;

    @BindView(R.id.color_recycler_view)
    RecyclerView colorRecyclerView;

    @BindView(R.id.size_open_icon)
    ImageView sizeOpenIcon;

    @BindView(R.id.wears_text)
    TextView wearsText;

    @BindView(R.id.wears)
    GridStyleListView wears;

    @BindView(R.id.recommends_text)
    TextView recommendsText;

    @BindView(R.id.staff_recommends)
    GridStyleListView staffRecommends;

    @BindView(R.id.recommends)
    GridStyleListView recommends;

    @BindView(R.id.staff_text)
    TextView staffText;

    @BindView(R.id.color_text)
    TextView colorText;

    @BindView(R.id.item_check_list)
    TextView itemCheckList;

    @Inject
    ItemNewRecommendDetailService itemNewRecommendDetailService;

    @Inject
    StyleWearService styleWearService;

    @Inject
    AddFavoriteRestockService addFavoriteRestockService;

    @Inject
    AddFavoriteStaffCoordService addFavoriteStaffCoordService;

    @Inject
    DeleteFavoriteStaffCoordService deleteFavoriteStaffCoordService;

    @Inject
    StaffCoordRecommendItemService staffCoordRecommendItemService;

    @Inject
    AddFavoriteStyleService addFavoriteStyleService;

    @Inject
    DeleteFavoriteStyleService deleteFavoriteStyleService;

    /**
     * Holds every pending service call. clear unsubscribes them all but keeps the composite
     * usable, so onPause and onDestroyView can cancel work and later loads can still add to it.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private Unbinder unbinder;

    /**
     * Each section flag becomes true only inside its bind method, which means when data has
     * arrived. A load cancelled by onPause leaves its flag false, so the next onResume starts it
     * again.
     */
    private boolean detailLoaded = false;

    private boolean wearsLoaded = false;

    private boolean recommendsLoaded = false;

    private boolean staffRecommendsLoaded = false;

    private boolean itemChecksLoaded = false;

    /**
     * The description sections start collapsed while the size list starts expanded; the two
     * toggles flip these flags and the matching arrow icons.
     */
    private boolean descriptionExpanded = false;

    private boolean sizeExpanded = true;

    /**
     * Set from the host activity in onAttach. onColorClick reports each chosen color index through
     * it.
     */
    private onStyleItemDetailClickListener detailClickListener;

    private StyleItem styleItem;

    private AnalyticsManager analyticsManager;

    private ItemColorAdapter colorAdapter;

    /**
     * The list shown in the color row. Selection is marked by changing each entry's colorSelected
     * flag in place, and the same list is handed to the adapter again.
     */
    private List<Sku> colorSkus;

    private String colorCode;

    /**
     * sku is written only when it is non-null, because Bundle.putLong takes a primitive long. A
     * missing key reads back as 0.
     */
    public static StyleItemDetailFragment newInstance(long partsId, StyleItem styleItem, String colorCode, Long sku) {
        StyleItemDetailFragment fragment = new StyleItemDetailFragment();
        Bundle args = new Bundle();
        args.putLong("parts_id", partsId);
        args.putParcelable("style_item", styleItem);
        args.putString("color_code", colorCode);
        if (sku != null) {
            args.putLong("sku", sku);
        }
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The position and the recommended flag are carried through to the callback so that, once the
     * response arrives, only the matching cell in the right grid is marked as not a favorite.
     */
    private void removeFavoriteStyle(String itemId, int position, boolean recommended) {
        subscriptions.add(AppObservable.bindFragment(this,
                deleteFavoriteStyleService.get(itemId)).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> onStyleFavoriteRemoved(recommended, position, response), this::handleError));
    }

    private void removeFavoriteStaffCoord(String itemId, int position) {
        subscriptions.add(AppObservable.bindFragment(this,
                deleteFavoriteStaffCoordService.get(itemId)).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> onStaffCoordFavoriteRemoved(position, response), this::handleError));
    }


    /**
     * The three actions are kept as fields so that each load method passes the same handler to
     * subscribe. Errors are routed separately to handleError.
     */
    private Action1<List<Style>> styleWearAction = wearStyles -> bindWears(wearStyles);

    private Action1<List<StyleItem>> itemRecommendAction = recommendItems -> bindRecommends(recommendItems);

    private Action1<List<StaffCoordRecommendItem>> staffRecommendAction = staffCoordRecommendItems -> bindStaffRecommends(staffCoordRecommendItems);

    /**
     * Runs once per fragment view, guarded by detailLoaded. It changes the given item by
     * appending ColorDetail entries, so each run appends another set.
     */
    private void bindStyleItem(final StyleItem item) {
        styleItem = item;
        brandName.setText(item.brandName);
        itemName.setText(item.name);
        price.setText(FormatUtil.formatYenFromString(item.priceTax));
        description.setText(item.description);
        parentBrand.setText(item.brandName);
        childBrand.setText(item.subBrandName);
        // The nested brand row is shown only when a sub-brand name exists; the category row below
        // follows the same rule.
        nestBrand.setVisibility(TextUtils.isEmpty(item.subBrandName) ? View.GONE : View.VISIBLE);
        parentCategory.setText(item.parentCategoryName);
        childCategory.setText(item.categoryName);
        // A null wearer counts as WOMEN. Only WOMEN items get brand and category links; any other
        // value only recolors the texts, and only if an activity is attached.
        String wearer = item.wearer == null ? ItemFragment.WearerType.WOMEN.name() : item.wearer;
        if (wearer.equals(ItemFragment.WearerType.WOMEN.name())) {
            parentBrand.setOnClickListener(brandClickListener(item.brandId, item.brandName));
            childBrand.setOnClickListener(brandClickListener(item.subBrandId, item.subBrandName));
            parentCategory.setOnClickListener(categoryClickListener(item.parentCategoryCode, item.parentCategoryName));
            childCategory.setOnClickListener(categoryClickListener(item.categoryId, item.categoryName));
        } else if (getActivity() != null) {
            // 紳士の場合はリンクの機能なし
            parentBrand.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_light_black));
            childBrand.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_light_black));
            parentCategory.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_light_black));
            childCategory.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_light_black));
        }
        nestCategory.setVisibility(TextUtils.isEmpty(item.categoryName) ? View.GONE : View.VISIBLE);
        material.setText(item.material);
        accessories.setText(item.accessories);
        makerPid.setText(item.makerPId);

        new ItemDetailAdapter(item.itemDetails, item, this);

        // With a color code, the first itemDetails entry whose colorCode equals it gives the
        // index, or -1 if none matches. For example, codes [A, B, C] and code B give 1. Without a
        // code the index is the size of getColorList(); for example, 3 colors give 3.
        int initialColorPosition;
        if (colorCode != null) {
            int initialPosition = -1;
            for (int i = 0; i < item.itemDetails.size(); i++) {
                if (item.itemDetails.get(i).colorCode.equals(colorCode)) {
                    initialPosition = i;
                    break;
                }
            }
            initialColorPosition = initialPosition;
        } else {
            initialColorPosition = item.getColorList().size();
        }
        for (String s : item.subImageUrls) {
            item.colorDetails.add(new ColorDetail());
        }
        // colorSkus is built after the ColorDetail entries are appended, and the adapter receives
        // it before selectColor runs, because selectColor reads and marks that list.
        colorSkus = item.getColors(item.imageUrl, item.subImageUrls);
        colorAdapter = new ItemColorAdapter(item, this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
        colorRecyclerView.setLayoutManager(mLayoutManager);
        colorRecyclerView.setAdapter(colorAdapter);
        colorAdapter.submitList(colorSkus);
        // An unmatched color code (-1) falls back to the first entry. Any other value, including
        // the no-code case, is passed to selectColor as it is.
        if (initialColorPosition != -1) {
            selectColor(initialColorPosition);
        } else {
            selectColor(0);
        }
        // Size detail rows are appended to sizeList rather than replacing it. They are added once
        // per view because this method is guarded by detailLoaded.
        addSizeDetails(item.sizeDetail);
        detailLoaded = true;
        itemDescriptionOpenIcon.setOnClickListener(v -> toggleDescription(item, v));
        sizeOpenIcon.setOnClickListener(this::toggleSize);
        // The category link under the recommendations starts hidden. bindRecommends shows it only
        // when at least one recommended item arrives.
        categoryList.setText(getString(R.string.parts_detail_category_list, item.parentCategoryName));
        categoryList.setOnClickListener(categoryClickListener(item.parentCategoryCode, item.parentCategoryName));
        categoryList.setVisibility(View.GONE);
    }

    /**
     * The heading and the list link are hidden when the query returned nothing. The loaded flag is
     * still set, so an empty result is not queried again for this view.
     */
    private void bindItemChecks(List<ItemCheck> itemChecks) {
        checkText.setVisibility(itemChecks.size() > 0 ? View.VISIBLE : View.GONE);
        itemCheckList.setVisibility(itemChecks.size() > 0 ? View.VISIBLE : View.GONE);
        itemCheckList.setOnClickListener(this::openItemCheckList);
        checks.setItemChecks(itemChecks);
        checks.setItemCheckListener(check -> openItemCheck(check));
        itemChecksLoaded = true;
    }

    /**
     * Builds a listener that captures the id and name, so each of the two brand texts opens its
     * own brand list.
     */
    private View.OnClickListener brandClickListener(String brandId, String brandName) {
        return view -> openBrand(brandName, brandId, view);
    }

    private void openBrand(String brandName, String brandId, View view) {
        ViewUtil.disableTemporarily(view);
        // GA
        if (analyticsManager != null) {
            Bundle params = analyticsManager.buildBrandNameBundle(
                    AnalyticsScreenNameType.ITEM_DETAIL.getScreenName(),
                    AnalyticsParameterName.BRAND.getLabel(),
                    brandName);
            analyticsManager.logTapEvent(params);
        }
        // ブランド別商品一覧へ
        BrandChild child = new BrandChild(brandId, brandName);
        if (getActivity() != null) {
            startActivity(MainActivity.newBrandChildIntent(getActivity(),
                    MainActivity.BottomMenu.ITEM, child));
        }
    }

    private View.OnClickListener categoryClickListener(String categoryCode, String categoryName) {
        return view -> openCategory(categoryName, categoryCode, view);
    }

    /**
     * The item is captured when the icon listener is set in bindStyleItem, so expanding reads that
     * item's texts even after a color tap has replaced the styleItem field.
     */
    private void toggleDescription(StyleItem item, View view) {
        if (descriptionExpanded) {
            // 閉じる
            description.setVisibility(View.GONE);
            brandContainer.setVisibility(View.GONE);
            categoryContainer.setVisibility(View.GONE);
            materialContainer.setVisibility(View.GONE);
            accesoriesContainer.setVisibility(View.GONE);
            makerPidContainer.setVisibility(View.GONE);
            itemDescriptionOpenIcon.setImageResource(R.drawable.ic_down_arrow);
            descriptionExpanded = false;
        } else {
            // 開く
            description.setVisibility(TextUtils.isEmpty(item.description) ? View.GONE : View.VISIBLE);
            brandContainer.setVisibility(TextUtils.isEmpty(item.brandName) ? View.GONE : View.VISIBLE);
            categoryContainer.setVisibility(TextUtils.isEmpty(item.parentCategoryName) ? View.GONE : View.VISIBLE);
            materialContainer.setVisibility(TextUtils.isEmpty(item.material) ? View.GONE : View.VISIBLE);
            accesoriesContainer.setVisibility(TextUtils.isEmpty(item.accessories) ? View.GONE : View.VISIBLE);
            makerPidContainer.setVisibility(View.VISIBLE);
            itemDescriptionOpenIcon.setImageResource(R.drawable.ic_up_arrow);
            descriptionExpanded = true;

        }
    }

    /**
     * Only the sizeList rows from addSizeDetails are hidden or shown here. The per-color stock
     * rows in sizeGroup are not affected.
     */
    private void toggleSize(View view) {
        if (sizeExpanded) {
            sizeList.setVisibility(View.GONE);
            sizeOpenIcon.setImageResource(R.drawable.ic_down_arrow);
            sizeExpanded = false;
        } else {
            sizeList.setVisibility(View.VISIBLE);
            sizeOpenIcon.setImageResource(R.drawable.ic_up_arrow);
            sizeExpanded = true;
        }
    }

    private void openItemCheckList(View view) {
        startActivity(ItemCheckActivity.createIntent(requireContext()));
    }

    /**
     * An empty list hides both the heading and the grid. The loaded flag is set in both cases.
     */
    private void bindWears(List<Style> wearStyles) {
        if (wearStyles.size() > 0) {
            wearsText.setVisibility(View.VISIBLE);
            wears.setVisibility(View.VISIBLE);
            wears.setStyles(wearStyles, this, false);
            wears.setListener(s -> openWearStyle(s));
        } else {
            wearsText.setVisibility(View.GONE);
            wears.setVisibility(View.GONE);
        }
        wearsLoaded = true;
    }

    private void bindRecommends(List<StyleItem> recommendItems) {
        if (recommendItems.size() > 0) {
            recommendsText.setVisibility(View.VISIBLE);
            // The category link is tied to recommendations being present, so it appears and
            // disappears together with that grid.
            categoryList.setVisibility(View.VISIBLE);
            recommends.setVisibility(View.VISIBLE);
            recommends.setItems(recommendItems);
            recommends.setItemListener(i -> openRecommendItem(i));
        } else {
            recommendsText.setVisibility(View.GONE);
            categoryList.setVisibility(View.GONE);
            recommends.setVisibility(View.GONE);
        }
        recommendsLoaded = true;
    }

    /**
     * Passes this fragment to the grid, so favorite taps on staff coordinates come back through
     * onFavoriteClickCoordRecommendItem.
     */
    private void bindStaffRecommends(List<StaffCoordRecommendItem> staffRecommendItems) {
        if (staffRecommendItems.size() > 0) {
            staffText.setVisibility(View.VISIBLE);
            staffRecommends.setVisibility(View.VISIBLE);
            staffRecommends.setStaffCoordRecommends(staffRecommendItems, this);
            staffRecommends.setStaffCoordListener(i -> openStaffCoord(i));
        } else {
            staffText.setVisibility(View.GONE);
            staffRecommends.setVisibility(View.GONE);
        }
        staffRecommendsLoaded = true;
    }

    /**
     * The item check stores its item id as a value that Long.valueOf converts. That method throws
     * a NumberFormatException if the id is text that does not parse as a number.
     */
    private void openItemCheck(ItemCheck itemCheck) {
        startActivity(StyleItemDetailActivity.createIntent(getActivity(),
                Long.valueOf(itemCheck.itemId), null, itemCheck.beacon, null));
    }

    private void openWearStyle(Style style) {
        // GA
        if (analyticsManager != null) {
            Bundle params = analyticsManager.buildCoordinateBundle(
                    AnalyticsScreenNameType.ITEM_DETAIL.getScreenName(),
                    AnalyticsParameterName.COORDINATE_WEAR.getLabel(),
                    style.id);
            analyticsManager.logTapEvent(params);
        }
        startActivity(StyleDetailActivity.createIntent(getActivity(), style.id, style.beacon));
    }

    private void openRecommendItem(StyleItem styleItem) {
        // GA
        if (analyticsManager != null) {
            Bundle params = analyticsManager.buildItemBundle(
                    AnalyticsScreenNameType.ITEM_DETAIL.getScreenName(),
                    AnalyticsParameterName.ITEM_RECOMMEND.getLabel(),
                    styleItem.id);
            analyticsManager.logTapEvent(params);
        }
        startActivity(StyleItemDetailActivity.createIntent(getActivity(),
                styleItem.id, null, styleItem.beacon, null));
    }

    private void openStaffCoord(StaffCoordRecommendItem staffCoordRecommendItem) {
        startActivity(StaffDetailActivity.createIntent(getActivity(),
                staffCoordRecommendItem.staffCoordinateId, staffCoordRecommendItem.beacon));
    }

    private void openCategory(String categoryName, String categoryCode, View view) {
        ViewUtil.disableTemporarily(view);
        // GA
        if (analyticsManager != null) {
            Bundle params = analyticsManager.buildCategoryBundle(
                    AnalyticsScreenNameType.ITEM_DETAIL.getScreenName(),
                    AnalyticsParameterName.CATEGORY.getLabel(),
                    categoryName);
            analyticsManager.logTapEvent(params);
        }
        // アイテムカテゴリの商品一覧へ
        CategoryChild child = new CategoryChild(categoryCode, categoryName);
        if (getActivity() != null) {
            startActivity(MainActivity.newCategoryIntent(getActivity(),
                    MainActivity.BottomMenu.ITEM, child));
        }
    }

    /**
     * bindFragment ties the call to this fragment, observeOn delivers the result on the main
     * thread where the views are touched, and the subscription is added to subscriptions so
     * onPause can cancel it.
     */
    private void loadItemRecommends(long partsId) {
        subscriptions.add(
                AppObservable.bindFragment(this,
                        itemNewRecommendDetailService.get(partsId)).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(itemRecommendAction, this::handleError));
    }

    private void loadWears(long partsId) {
        subscriptions.add(AppObservable.bindFragment(this,
                styleWearService.get(partsId)).observeOn(AndroidSchedulers.mainThread()).subscribe(styleWearAction, this::handleError));
    }

    /**
     * The staff recommendation service takes an int, so partsId is narrowed with a cast before the
     * call.
     */
    private void loadStaffRecommends(long partsId) {
        subscriptions.add(AppObservable.bindFragment(this,
                staffCoordRecommendItemService.get((int) partsId)).observeOn(AndroidSchedulers.mainThread()).subscribe(staffRecommendAction, this::handleError));
    }

    private void loadItemChecks(long itemId) {
        // Runs on the calling thread. It selects at most 4 item checks whose itemId differs from
        // the given id, newest publishAt first. Here it receives partsId from onResume.
        List<ItemCheck> itemChecks = new Select().from(ItemCheck.class).where("itemId!=? ", itemId).orderBy("publishAt DESC ").limit(4).execute();
        bindItemChecks(itemChecks);
    }

    /**
     * Each map is one row of size details. Every key with a non-empty value becomes its own
     * SizeDetailItemView, in the map's iteration order.
     */
    private void addSizeDetails(List<Map<String, String>> rows) {
        for (Map<String, String> details : rows) {
            for (String key : details.keySet()) {
                String value = details.get(key);
                // TextUtils.isEmpty is true for both null and "", so keys without a value add no
                // view.
                if (TextUtils.isEmpty(value)) continue;
                SizeDetailItemView sizeDetailItemView = new SizeDetailItemView(getActivity());
                sizeDetailItemView.setDetail(key, value);
                sizeList.addView(sizeDetailItemView);

            }
        }
    }

    /**
     * Only the flag-carrying style callback and the staff coordinate recommendation callback act
     * here. The remaining listener methods are left empty.
     */
    @Override
    public void onFavoriteClickStyle(Style style, boolean favorite, int position) {
    }

    @Override
    public void onFavoriteClickCoord(StaffCoord staffCoord, boolean favorite, int position) {
    }

    @Override
    public void onFavoriteClickStyleWithFlag(Style style, boolean favorite, boolean recommended, int position) {
        // favorite is the state before the tap: true removes the favorite and false adds it.
        // recommended picks whether the recommends grid or the wears grid is updated when the
        // response arrives.
        if (favorite) {
            // GA
            if (analyticsManager != null) {
                Bundle params = analyticsManager.buildCoordinateBundle(
                        AnalyticsScreenNameType.ITEM_DETAIL.getScreenName(),
                        AnalyticsParameterName.FAVORITE_DELETE.getLabel(),
                        style.id);
                analyticsManager.logTapEvent(params);
            }
            removeFavoriteStyle(String.valueOf(style.id), position, recommended);
        } else {
            // GA
            if (analyticsManager != null) {
                Bundle params = analyticsManager.buildCoordinateBundle(
                        AnalyticsScreenNameType.ITEM_DETAIL.getScreenName(),
                        AnalyticsParameterName.FAVORITE_ADD.getLabel(),
                        style.id);
                analyticsManager.logTapEvent(params);
                analyticsManager.logAddFavoriteCoorde(style.brandName, style.title);
            }
            addFavoriteStyle(style.id, position, recommended);
        }
    }

    @Override
    public void onFavoriteClickCoordDetail(StaffCoordDetail staffCoordDetail, boolean favorite, int position) {
    }

    @Override
    public void onFavoriteClickRecommend(StaffRecommend staffRecommend, boolean favorite,
                                         int position) {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Injection runs here, before any view exists, so the service fields are filled in by the
        // time onResume starts loads.
        CrossRentalApp.from(activity).inject(this);
        try {
            // The cast fails fast when the host does not implement the listener, and the message
            // names the activity.
            detailClickListener = (onStyleItemDetailClickListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement onStyleItemDetailClickListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_parts_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (getActivity() != null) {
            // analyticsManager stays null when no activity is attached; every analytics call in
            // this class checks for null first.
            analyticsManager = new AnalyticsManager(getActivity());
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinding, cancelling pending calls and resetting every loaded flag together mean that a
        // later view is bound and loaded from scratch. descriptionExpanded and sizeExpanded are
        // not reset.
        super.onDestroyView();
        unbinder.unbind();
        subscriptions.clear();
        detailLoaded = false;
        wearsLoaded = false;
        recommendsLoaded = false;
        staffRecommendsLoaded = false;
        itemChecksLoaded = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pending service calls are dropped while the fragment is paused. Their flags stay false,
        // so onResume starts them again.
        subscriptions.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (analyticsManager != null) {
            analyticsManager.logScreenEvent(AnalyticsScreenNameType.ITEM_DETAIL.getScreenName());
        }
        // The arguments are read again on every resume. The loaded flags keep each section from
        // being bound or fetched twice for the same view.
        if (getArguments() != null) {
            long partsId = getArguments().getLong("parts_id");
            styleItem = getArguments().getParcelable("style_item");
            colorCode = getArguments().getString("color_code");
            getArguments().getLong("sku");

            if (!detailLoaded) bindStyleItem(styleItem);
            if (!wearsLoaded) loadWears(partsId);
            if (!staffRecommendsLoaded) loadStaffRecommends(partsId);
            if (!recommendsLoaded) loadItemRecommends(partsId);
            if (!itemChecksLoaded) loadItemChecks(partsId);
        }
    }

    @Override
    public void onFavoriteClickCoordRecommendItem(StaffCoordRecommendItem staffCoordRecommendItem, boolean isFavorite, int position) {
        // isFavorite is the state before the tap, as in the style callback. The staff coordinate
        // id is sent as a string to remove and as a long to add.
        if (isFavorite) {
            removeFavoriteStaffCoord(String.valueOf(staffCoordRecommendItem.staffCoordinateId), position);
        } else {
            addFavoriteStaffCoord(staffCoordRecommendItem.staffCoordinateId, position);
        }
    }

    private void addFavoriteStaffCoord(long staffCoordId, int position) {
        subscriptions.add(
                AppObservable.bindFragment(this, addFavoriteStaffCoordService.get(
                        staffCoordId)).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> onStaffCoordFavoriteAdded(position, response), this::handleError));
    }

    private void addFavoriteStyle(long styleId, int position, boolean recommended) {
        subscriptions.add(AppObservable.bindFragment(this,
                addFavoriteStyleService.get(styleId)).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> onStyleFavoriteAdded(recommended, position, response), this::handleError));
    }

    /**
     * The response body is not checked. Any successful emission marks the cell at the given
     * position as a favorite.
     */
    private void onStaffCoordFavoriteAdded(int position, CommonResponse response) {
        staffRecommends.setItemFavorite(position, true);
    }

    private void onStyleFavoriteAdded(boolean recommended, int position, CommonResponse response) {
        if (recommended) {
            recommends.setItemFavorite(position, true);
        } else {
            wears.setItemFavorite(position, true);
        }
    }

    private void onStaffCoordFavoriteRemoved(int position, CommonStatusResponse response) {
        staffRecommends.setItemFavorite(position, false);
    }

    private void onStyleFavoriteRemoved(boolean recommended, int position, CommonResponse response) {
        if (recommended) {
            recommends.setItemFavorite(position, false);
        } else {
            wears.setItemFavorite(position, false);
        }
    }

    @Override
    public void onColorClick(StyleItem styleItem, String colorName, ColorDetail colorDetail, int colorPosition) {
        // Replaces the styleItem field with the item passed in by the color row, so later reads of
        // styleItem use that object.
        this.styleItem = styleItem;
        // An empty color name hides the color text, the similar-item link and the stock rows. The
        // selection flags below are still updated.
        if (colorName.isEmpty()) {
            colorText.setVisibility(View.GONE);
            itemSearch.setVisibility(View.GONE);
            sizeGroup.setVisibility(View.GONE);
        } else {
            colorText.setVisibility(View.VISIBLE);
            sizeGroup.setVisibility(View.VISIBLE);
            List<Sku> skus = styleItem.getSizeList(colorName);
            // The stock rows are cleared first, so picking another color replaces the rows instead
            // of stacking them.
            sizeGroup.removeAllViews();
            for (Sku sku : skus) {
                Sku retailSku = styleItem.getSku(colorName, sku.size);
                // The stock level of the exact color and size entry picks the StockType. NO_STOCK
                // rows get the light gray fill and every other level gets the framed background.
                StockType stockType = StockType.fromLevel(retailSku.stock);
                TextView textView = (TextView) LayoutInflater.from(getContext())
                        .inflate(R.layout.view_text_size_stock, sizeGroup, false);
                textView.setText(FormatUtil.joinWords(sku.size, stockType.getPartsDetailText(requireContext())));
                if (stockType == StockType.NO_STOCK) {
                    textView.setBackgroundResource(R.color.background_frame_light_gray);
                } else {
                    textView.setBackgroundResource(R.drawable.gray_frame_background);
                }

                sizeGroup.addView(textView);
            }
            // アイテムの色を表示
            colorText.setText(colorName);
            itemSearch.setVisibility(colorDetail.isDisplayRecommendLink ? View.VISIBLE : View.GONE);
            itemSearch.setOnClickListener(v -> openSimilarItem(styleItem, colorDetail, v));
        }
        // 全カラーの選択状態を変更
        for (int i=0; i<colorSkus.size(); i++) {
            colorSkus.get(i).colorSelected = colorPosition == i;
        }
        colorAdapter.submitList(colorSkus);
        colorAdapter.notifyDataSetChanged();
        // Unlike selectColor, this path reports the new index to the host activity and does not
        // scroll the color row.
        detailClickListener.onColorIndexChanged(colorPosition);
    }

    @Override
    public void onColorClick(StyleItem styleItem, ColorDetail colorDetail) {
        startActivity(SimilarItemActivity.createIntent(requireContext(), styleItem, colorDetail));
    }

    private void openSimilarItem(StyleItem styleItem, ColorDetail colorDetail, View view) {
        startActivity(SimilarItemActivity.createIntent(requireContext(), styleItem, colorDetail));
    }

    public void selectColor(int positon) {
        // positon must be a valid index into colorSkus, or get throws. The item's colorDetails can
        // be shorter than that list.
        Sku colorSku = colorSkus.get(positon);
        ColorDetail colorDetail;
        // For example, with 2 color details and positon 2, a new empty ColorDetail is used, so the
        // similar-item link depends only on that object's isDisplayRecommendLink flag.
        if (styleItem.colorDetails.size() > positon) {
            // 通常のカラーを選択
            colorDetail = styleItem.colorDetails.get(positon);
        } else {
            // 参考スクショだけ
            colorDetail = new ColorDetail();
        }
        // Entries with no color text show no color label, no stock rows and no similar-item link.
        if (colorSku.color.isEmpty()) {
            // カラーのない場合、色の説明を非表示
            colorText.setVisibility(View.GONE);
            itemSearch.setVisibility(View.GONE);
            sizeGroup.setVisibility(View.GONE);
        } else {
            colorText.setVisibility(View.VISIBLE);
            sizeGroup.setVisibility(View.VISIBLE);
            List<Sku> skus = styleItem.getSizeList(colorSku.color);
            // Rebuilt from scratch for the chosen color, with the same stock-type rules as
            // onColorClick.
            sizeGroup.removeAllViews();
            for (Sku sku : skus) {
                Sku retailSku = styleItem.getSku(colorSku.color, sku.size);
                StockType stockType = StockType.fromLevel(retailSku.stock);
                TextView textView = (TextView) LayoutInflater.from(getContext())
                        .inflate(R.layout.view_text_size_stock, sizeGroup, false);
                textView.setText(FormatUtil.joinWords(sku.size, stockType.getPartsDetailText(requireContext())));
                if (stockType == StockType.NO_STOCK) {
                    textView.setBackgroundResource(R.color.background_frame_light_gray);
                } else {
                    textView.setBackgroundResource(R.drawable.gray_frame_background);
                }
                sizeGroup.addView(textView);
            }
            // アイテムの色を表示
            colorText.setText(colorSku.color);
            itemSearch.setVisibility(colorDetail.isDisplayRecommendLink ? View.VISIBLE : View.GONE);
            itemSearch.setOnClickListener(v -> openSimilarItemFromColor(colorDetail, v));
        }
        // 全カラーの選択状態を変更
        for (int i=0; i<colorSkus.size(); i++) {
            colorSkus.get(i).colorSelected = positon == i;
        }
        colorAdapter.submitList(colorSkus);
        colorAdapter.notifyDataSetChanged();
        // Brings the chosen color into view. This matters on first bind, when the selected
        // position can be past the visible part of the row.
        colorRecyclerView.smoothScrollToPosition(positon);
    }

    private void openSimilarItemFromColor(ColorDetail colorDetail, View view) {
        startActivity(SimilarItemActivity.createIntent(requireContext(), styleItem, colorDetail));
    }

    /**
     * The host activity must implement this. It is told the position each time a color is tapped
     * in the color row.
     */
    public interface onStyleItemDetailClickListener {
        void onColorIndexChanged(int positon);
    }
}
