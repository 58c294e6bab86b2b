/*
 * Shows one coordinate's detail screen and keeps its sections loaded. On each resume it requests
 * the style detail, style recommendations and staff recommendations from services, and reads a
 * local check list from the database. Each section is requested only while its loaded flag is
 * false, and a flag is set only after its bind step runs. Binding the detail fills the title,
 * category colors, wear items, model wearing sizes and tags, and asks for a similar item for every
 * item marked as similar. Item and color lists are kept in step by index and are re-sent to the
 * wear item adapter whenever a similar item or a changed item replaces one entry.
 */
package com.evnenix.ui.coordinate.detail

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.activeandroid.query.Select
import com.evnenix.CrossRentalApp
import com.evnenix.R
import com.evnenix.data.analytics.AnalyticsManager
import com.evnenix.data.analytics.AnalyticsParameterName
import com.evnenix.data.analytics.AnalyticsScreenNameType
import com.evnenix.data.api.responses.CategoryColor
import com.evnenix.data.api.responses.CoordSimilarRecommend
import com.evnenix.data.api.responses.ModelWearingItem
import com.evnenix.data.api.responses.Sku
import com.evnenix.data.api.responses.StaffCoord
import com.evnenix.data.api.responses.StaffCoordDetail
import com.evnenix.data.api.responses.StaffCoordRecommendItem
import com.evnenix.data.api.responses.StaffRecommend
import com.evnenix.data.api.responses.Style
import com.evnenix.data.api.responses.StyleItem
import com.evnenix.data.api.services.AddFavoriteStaffCoordService
import com.evnenix.data.api.services.AddFavoriteStyleService
import com.evnenix.data.api.services.CoordSimilarRecommendService
import com.evnenix.data.api.services.DeleteFavoriteStaffCoordService
import com.evnenix.data.api.services.DeleteFavoriteStyleService
import com.evnenix.data.api.services.StaffCoordRecommendService
import com.evnenix.data.api.services.StyleDetailService
import com.evnenix.data.api.services.StyleRecommendService
import com.evnenix.data.db.model.CategoryChild
import com.evnenix.data.db.model.Color
import com.evnenix.data.db.model.CoordCheck
import com.evnenix.data.type.CoordinateType
import com.evnenix.ui.activities.StyleDetailActivity
import com.evnenix.ui.activities.StyleItemDetailActivity
import com.evnenix.ui.coordinate.ChangeWearItemActivity
import com.evnenix.ui.coordinate.CoordinateCheckActivity
import com.evnenix.ui.coordinate.CoordinateTagActivity
import com.evnenix.ui.fragments.BaseFragment
import com.evnenix.ui.listener.OnStyleItemClickListener
import com.evnenix.ui.listener.TagClickListener
import com.evnenix.ui.main.MainActivity
import com.evnenix.ui.staff.StaffDetailActivity
import com.evnenix.ui.views.GridStyleListView
import com.evnenix.ui.views.StyleItemView
import com.evnenix.ui.views.TagItemView
import com.evnenix.util.ViewUtil

import java.util.Locale

import javax.inject.Inject

import rx.android.app.AppObservable
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

/**
 * Acts as the listener for the category color adapter, the wear item adapter, the style item views
 * in the recommendation grids and style item taps, so their callbacks return here and lead to
 * navigation or favorite requests.
 */
class StyleDetailFragment : BaseFragment(), StyleItemView.OnStyleItemFavoriteClickListener,
    CoordinateDetailCategoryAdapter.OnCoordinateDetailCategoryListener,
    WearItemAdapter.OnWearItemViewClickListener, OnStyleItemClickListener {

    /**
     * Filled by the inject adapter from `CrossRentalApp.inject` in onCreateView, before onResume
     * starts any request.
     */
    @Inject
    lateinit var styleDetailService: StyleDetailService
    @Inject
    lateinit var styleRecommendService: StyleRecommendService
    @Inject
    lateinit var addFavoriteStyleService: AddFavoriteStyleService
    @Inject
    lateinit var deleteFavoriteStyleService: DeleteFavoriteStyleService
    @Inject
    lateinit var coordSimilarRecommendService: CoordSimilarRecommendService

    @Inject
    lateinit var staffCoordRecommendService: StaffCoordRecommendService
    @Inject
    lateinit var addFavoriteStaffCoordService: AddFavoriteStaffCoordService
    @Inject
    lateinit var deleteFavoriteStaffCoordService: DeleteFavoriteStaffCoordService

    @BindView(R.id.title)
    lateinit var title: TextView
    @BindView(R.id.detail_color)
    lateinit var detailColor: RecyclerView
    @BindView(R.id.info)
    lateinit var info: TextView
    @BindView(R.id.new_text)
    lateinit var newText: TextView
    @BindView(R.id.parts)
    lateinit var styleItems: RecyclerView
    @BindView(R.id.model_wear)
    lateinit var modelWear: RecyclerView
    @BindView(R.id.tags)
    lateinit var tags: TagItemView
    @BindView(R.id.tag_text)
    lateinit var tagsText: TextView
    @BindView(R.id.recommends)
    lateinit var recommends: GridStyleListView
    @BindView(R.id.staff_recommends)
    lateinit var staffRecommends: GridStyleListView
    @BindView(R.id.recommends_text)
    lateinit var recommendsText: TextView
    @BindView(R.id.staff_recommends_text)
    lateinit var staffRecommendText: TextView
    @BindView(R.id.checks)
    lateinit var checks: GridStyleListView
    @BindView(R.id.checks_text)
    lateinit var checksText: TextView
    @BindView(R.id.staff_check_list)
    lateinit var staffCheckList: TextView
    @BindView(R.id.brand_name)
    lateinit var brandName: TextView

    /**
     * Read from the arguments and set to "" when absent. It is sent with the detail request and
     * passed on to item detail screens.
     */
    private var beacon: String = ""

    private lateinit var unbinder: Unbinder

    /**
     * Stays null until onCreateView. Each log call is guarded with `?.`, so the `!!` inside that
     * call runs only after the null check has passed.
     */
    private var analyticsManager: AnalyticsManager? = null

    /**
     * Holds every request of this screen. onPause clears it and onDestroyView unsubscribes it.
     */
    private val subscriptions = CompositeSubscription()

    /**
     * An empty Style until bindStyleDetail replaces it. shareStyle reads this field.
     */
    private var style: Style = Style()
    /**
     * These four flags let onResume skip sections that are already shown. A request that fails, or
     * that onPause cancels, leaves its flag false, so the next resume requests it again.
     */
    private var detailLoaded: Boolean = false
    private var recommendsLoaded: Boolean = false
    private var staffRecommendsLoaded: Boolean = false
    private var checksLoaded: Boolean = false
    /**
     * Comes from the `styleIdKey` argument, or 0 if there are no arguments. It is used as the
     * style id in every load.
     */
    private var coordId: Long = 0

    /**
     * Entry i of this list matches entry i of categoryColorList. bindStyleItems, applySimilarItem
     * and onActivityResult replace the two lists together.
     */
    private var styleItemList: List<StyleItem> = listOf()
    private var categoryColorList: List<CategoryColor> = listOf()

    /**
     * Null until bindStyleItems creates it. Later updates use `?.`, so nothing happens if the
     * detail has not been bound yet.
     */
    private var wearItemAdapter: WearItemAdapter? = null

    /**
     * The `select` flags are set by onSelectionChanged when the wear item adapter reports a
     * change.
     */
    fun getSelectedItems(): List<StyleItem> {
        return styleItemList.filter { it.select }
    }

    /**
     * A check whose type equals `CoordinateType.MODEL.name` opens the style detail screen. Any
     * other type string opens the staff detail screen.
     */
    private fun openCheck(check: CoordCheck) {
        if (check.coordinateType == CoordinateType.MODEL.name) {// open Style Detail
            val intent = StyleDetailActivity.createIntent(activity, check.coordId, check.beacon)
            startActivity(intent)
        } else {
            val intent = StaffDetailActivity.createIntent(activity, check.coordId, check.beacon)
            startActivity(intent)
        }
    }

    /**
     * The tap is logged under the recommend label with the style id before the next detail screen
     * opens.
     */
    private fun openStyleDetail(style: Style) {
        analyticsManager?.logTapEvent(
            analyticsManager!!.buildCoordinateBundle(
                AnalyticsScreenNameType.COORDINATE_DETAIL.screenName,
                AnalyticsParameterName.COORDINATE_RECOMMEND.label,
                style.id
            )
        )
        val activity = requireActivity()
        val intent = StyleDetailActivity.createIntent(activity, style.id, style.beacon)
        startActivity(intent)
    }

    private fun openStaffDetail(recommend: StaffRecommend) {
        val activity = activity
        val intent = StaffDetailActivity.createIntent(activity, recommend.staffCoordinateId, recommend.beacon)
        startActivity(intent)
    }

    /**
     * Replaces entry `index` in both parallel lists with data from the first result. For example,
     * with index 2 of four items, entries 0, 1 and 3 stay as they are. The result list must not be
     * empty, and its first item must have at least one color detail, or the `[0]` lookups throw.
     */
    private fun applySimilarItem(index: Int, recommend: CoordSimilarRecommend) {
        val newList = styleItemList.mapIndexed() { i, styleItem ->
            if (index == i) {
                // This local shadows the lambda parameter. The returned item is the recommended
                // item, and its model wear color is set from its most similar color.
                val styleItem = recommend.resultList[0]
                styleItem.isSimilarItem = true
                styleItem.modelWearColor = styleItem.mostSimilerItemColor
                return@mapIndexed styleItem
            }
            styleItem
        }
        styleItemList = newList
        val item = recommend.resultList[0]
        val colorGroupId = item.colorDetails[0].colorGroupId
        // A new CategoryColor holding only the group id and the color name stands in for the old
        // entry at the same index.
        val categoryColor = CategoryColor()
        categoryColor.colorGroupId = colorGroupId
        categoryColor.colorName = item.mostSimilerItemColor
        val newListColor = categoryColorList.mapIndexed() { i, category ->
            if (index == i) {
                return@mapIndexed categoryColor
            }
            category
        }
        categoryColorList = newListColor

        // Colors are set before the list is submitted, so the adapter has the new colors when it
        // binds the new items.
        wearItemAdapter?.setCategoryColors(categoryColorList)
        wearItemAdapter?.submitList(newList)
    }

    /**
     * Only the first color detail with the same group id is used. If there is no such detail, or
     * it has no stockout sizes, the map is empty. For example, stockout sizes ["S","M"] give
     * {"size[0]"="S", "size[1]"="M"}.
     */
    private fun buildSizeMap(item: StyleItem, color: CategoryColor): Map<String, String> {

        val colorDetailList = item.colorDetails.filter { color.colorGroupId == it.colorGroupId }

        val size = HashMap<String, String>()
        if (colorDetailList.isEmpty()) {
            return size
        }

        val stockList = colorDetailList[0].stockoutSizeSets
        if (stockList == null || stockList.isEmpty()) {
            return size
        }
        for (i in stockList.indices) {
            // A fixed locale keeps the index digits the same on every device locale.
            size[String.format(Locale.JAPAN, "size[%d]", i)] = stockList[i]
        }
        return size
    }

    /**
     * The tag code is logged and then passed as the only filter to the tag screen.
     */
    private fun openTagActivity(view: View, tagCode: String) {
        ViewUtil.disableTemporarily(view)
        analyticsManager?.logTapEvent(
            analyticsManager!!.buildTagBundle(
                AnalyticsScreenNameType.COORDINATE_DETAIL.screenName,
                AnalyticsParameterName.TAG.label,
                tagCode
            )
        )

        val activity = requireActivity()
        val intent = CoordinateTagActivity.createIntent(activity, tagCode)
        startActivity(intent)
    }

    /**
     * On success, the grid item at `position` is shown as a favorite on the main thread. On error,
     * handleError is called and the item is left unchanged.
     */
    private fun addFavoriteStaffCoord(staffCoordinateId: Long, position: Int) {
        val subscription = AppObservable.bindFragment(
            this,
            addFavoriteStaffCoordService.get(staffCoordinateId)
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response -> staffRecommends.setItemFavorite(position, true) },
                { exception -> handleError(exception) }
            )
        subscriptions.add(subscription)
    }


    /**
     * Works like addFavoriteStaffCoord, but uses the style service and the `recommends` grid.
     */
    private fun addFavoriteStyle(styleId: Long, position: Int) {
        val subscription = AppObservable.bindFragment(this, addFavoriteStyleService.get(styleId))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response -> recommends.setItemFavorite(position, true) },
                { exception -> handleError(exception) }
            )
        subscriptions.add(subscription)
    }

    /**
     * Runs at once on the calling thread, which is the main thread when called from onResume. It
     * leaves out the current coordinate and returns at most four checks, newest `publishAt` first.
     */
    private fun loadCheckList(coordId: Long) {
        val checkList =
            Select().from(CoordCheck::class.java).where("coordID!=? ", coordId)
                .orderBy("publishAt DESC ")
                .limit(4)
                .execute<CoordCheck>()
        bindChecks(checkList)
    }

    /**
     * Asks for one page of 20 results, filtered by the item's brand, category and wearer, the
     * color group, and the stockout size map. applySimilarItem uses only the first result.
     */
    private fun loadSimilarRecommend(
        index: Int,
        page: Int,
        item: StyleItem,
        categoryColor: CategoryColor
    ) {
        val subscription = AppObservable.bindFragment(
            this,
            coordSimilarRecommendService.get(
                page,
                20,
                item.brandId,
                item.categoryId,
                categoryColor.colorGroupId,
                buildSizeMap(item, categoryColor),
                item.wearer
            )
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { recommend -> applySimilarItem(index, recommend) },
                { exception -> handleError(exception) }
            )
        subscriptions.add(subscription)
    }

    /**
     * The id is passed as a String, so callers convert the Long id first.
     */
    private fun deleteFavoriteStaffCoord(staffCoordinateId: String, position: Int) {
        val subscription = AppObservable.bindFragment(
            this,
            deleteFavoriteStaffCoordService.get(staffCoordinateId)
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response -> staffRecommends.setItemFavorite(position, false) },
                { exception -> handleError(exception) }
            )
        subscriptions.add(subscription)
    }

    /**
     * On success, the style grid item at `position` is shown as not a favorite.
     */
    private fun deleteFavoriteStyle(styleId: String, position: Int) {
        val subscription = AppObservable.bindFragment(this, deleteFavoriteStyleService.get(styleId))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response -> recommends.setItemFavorite(position, false) },
                { exception -> handleError(exception) }
            )
        subscriptions.add(subscription)
    }

    /**
     * Unlike the favorite calls, this chain adds no `observeOn`. bindStyleRecommends still touches
     * views.
     */
    private fun loadStyleRecommends(styleId: Long) {
        val subscription = AppObservable.bindFragment(this, styleRecommendService.get(styleId))
            .subscribe(
                { styles -> bindStyleRecommends(styles) },
                { exception -> handleError(exception) }
            )
        subscriptions.add(subscription)
    }

    private fun loadStaffRecommends(styleId: Long) {
        val subscription = AppObservable.bindFragment(
            this,
            staffCoordRecommendService.get(styleId, CoordinateType.STAFF.name)
        )
            .subscribe(
                { styles -> bindStaffRecommends(styles) },
                { exception -> handleError(exception) }
            )
        subscriptions.add(subscription)
    }

    /**
     * The header and the staff check list link are shown only when the list is not empty.
     * checksLoaded is set even for an empty list, so the query is not run again on the next
     * resume.
     */
    private fun bindChecks(list: List<CoordCheck>) {
        val isChecksEmpty = list.isNotEmpty();
        checksText.visibility = if (isChecksEmpty) View.VISIBLE else View.GONE
        staffCheckList.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        staffCheckList.setOnClickListener {
            val intent = CoordinateCheckActivity.createIntent(requireContext())
            startActivity(intent)
        }
        checks.setCoordChecks(list)
        checks.setCoordCheckListener(object : GridStyleListView.GridCoordCheckListener {
            override fun onCoordChecked(item: CoordCheck) {
                openCheck(item)
            }
        })
        checksLoaded = true
    }

    /**
     * Analytics logs the view first. After that, each section is bound from the one response, and
     * `detailLoaded` is set only after those binds.
     */
    private fun bindStyleDetail(style: Style) {
        analyticsManager?.logViewCoorde(style.brandName, style.title)
        this.style = style
        title.text = style.title
        bindCategoryColors(style.wearer, style.categoryColorsList, style.description, style.brandName)
        // For each item, in item order, this collects every category color whose code matches the
        // item's category id. For example, items in categories [A, B] with colors listed [B, A]
        // give [A-color, B-color]. bindStyleItems reads this list by item index, so each item
        // needs exactly one match.
        val wearItemColor =
            style.items.flatMap {
                return@flatMap style.categoryColorsList.filter { category -> it.categoryId == category.categoryCode }
            }
        bindStyleItems(style.items, wearItemColor)
        bindModelWearing(style.modelWearingItems)
        if (style.newly) {
            newText.visibility = View.VISIBLE
        } else {
            newText.visibility = View.GONE
        }

        // The tags header is hidden when the style has no tags.
        tagsText.visibility = if (style.tags.size > 0) View.VISIBLE else View.GONE

        tags.setOnTagClickListener(object : TagClickListener {
            override fun onTagClick(view: View, tagCode: String) {
                openTagActivity(view, tagCode)
            }
        })
        tags.bindTags(style.tags)
        detailLoaded = true
        // Runs after bindStyleItems has set categoryColorList. Each item marked as similar starts
        // its own page-1 request.
        style.items.forEachIndexed { index, styleItem ->
            if (styleItem.isSimilarItem) {
                // categoryColorList is lined up with items by bindStyleItems above.
                val categoryItem = categoryColorList[index]
                loadSimilarRecommend(index, 1, styleItem, categoryItem)
            }
        }
    }

    /**
     * A new adapter is made on every call, with this fragment as the listener for category and
     * color taps.
     */
    private fun bindCategoryColors(
        itemWearer: String,
        categoryColors: List<CategoryColor>,
        description: String,
        brandNameText: String
    ) {
        brandName.text = brandNameText
        //  Category - Color detail
        val adapter = CoordinateDetailCategoryAdapter(itemWearer, this)
        // Sets the brand name and description and builds the category-color list with this
        // fragment as the click listener.
        detailColor.layoutManager = LinearLayoutManager(requireActivity())
        detailColor.adapter = adapter
        adapter.submitList(categoryColors)

        info.text = description

    }

    /**
     * Shows the model wearing items in a new adapter each time this is called.
     */
    private fun bindModelWearing(modelWearingItems: List<ModelWearingItem>) {
        val adapter = CoordinateDetailWearAdapter()
        modelWear.layoutManager = LinearLayoutManager(requireActivity())

        modelWear.adapter = adapter
        adapter.submitList(modelWearingItems)

    }

    /**
     * The header is shown only when the list is not empty. Passing `this` sends favorite taps in
     * the grid to onFavoriteClickStyleWithFlag.
     */
    private fun bindStyleRecommends(styles: List<Style>) {
        val isRecommendationsEmpty = styles.isNotEmpty();
        recommendsText.visibility = if (isRecommendationsEmpty) View.VISIBLE else View.GONE
        recommends.setStyles(styles, this, true)
        recommends.setListener(object : GridStyleListView.GridStyleListener {
            override fun onStyleSelected(style: Style) {
                openStyleDetail(style)
            }
        })
        recommendsLoaded = true

    }

    /**
     * Works like bindStyleRecommends. Favorite taps go to onFavoriteClickRecommend, and taps on an
     * item open the staff detail screen.
     */
    private fun bindStaffRecommends(recommends: List<StaffRecommend>) {
        val isRecommendationsEmpty = recommends.isNotEmpty();
        staffRecommendText.visibility = if (isRecommendationsEmpty) View.VISIBLE else View.GONE
        staffRecommends.setStaffRecommends(recommends, this)
        staffRecommends.setStaffListener(object : GridStyleListView.GridStaffListener {
            override fun onStaffChecked(item: StaffRecommend) {
                openStaffDetail(item)
            }
        })
        staffRecommendsLoaded = true
    }

    /**
     * Sets `modelWearColor` on the same item objects it receives, taking the color at the same
     * index. A list of colors shorter than the items throws. A new adapter replaces any earlier
     * one, along with its list.
     */
    private fun bindStyleItems(items: List<StyleItem>, categoryColors: List<CategoryColor>) {
        val itemList = items.mapIndexed() { index, styleItem ->
            styleItem.modelWearColor = categoryColors[index].colorName
            return@mapIndexed styleItem
        }
        wearItemAdapter = WearItemAdapter(this, this@StyleDetailFragment)
        wearItemAdapter!!.setCategoryColors(categoryColors)
        styleItemList = itemList
        categoryColorList = categoryColors
        styleItems.layoutManager = LinearLayoutManager(requireActivity())
        styleItems.adapter = wearItemAdapter
        wearItemAdapter!!.submitList(itemList)
    }

    /**
     * The log value is the category name followed by the slash string. Opens the main screen on
     * the item tab, filtered by this category and wearer.
     */
    override fun onCategoryClicked(categoryCode: String, categoryName: String, wearer: String) {
        analyticsManager?.logTapEvent(
            analyticsManager!!.buildCategorySizeColorBundle(
                AnalyticsScreenNameType.COORDINATE_DETAIL.screenName,
                AnalyticsParameterName.FAVORITE_ADD.label,
                categoryName + getString(R.string.style_detail_slash)
            )
        )
        val categoryChild = CategoryChild(categoryCode, categoryName)
        val intent = MainActivity.newCategoryWearerIntent(
            requireActivity(),
            MainActivity.BottomMenu.ITEM,
            categoryChild,
            wearer
        )
        startActivity(intent)
    }

    /**
     * Called from onResume while detailLoaded is false. A failure goes to handleError and leaves
     * the flag false.
     */
    fun loadStyleDetail(styleId: Long, beacon: String) {
        val subscription = AppObservable.bindFragment(
            this,
            styleDetailService.get(styleId, beacon)
        )
            .subscribe(
                { response ->
                    bindStyleDetail(response)
                },
                { exception -> handleError(exception) })
        subscriptions.add(subscription)

    }

    /**
     * The beacon from the arguments is passed with the item id and the default SKU id.
     */
    override fun onStyleItemClick(styleItem: StyleItem, defaultSku: Sku) {
        analyticsManager?.logTapEvent(
            analyticsManager!!.buildCoordinateBundle(
                AnalyticsScreenNameType.COORDINATE_DETAIL.screenName,
                AnalyticsParameterName.ITEM_WEAR.label,
                styleItem.id
            )
        )
        val intent =
            StyleItemDetailActivity.createIntent(requireActivity(), styleItem.id, defaultSku.id, beacon, null)
        startActivity(intent)
    }

    override fun onFavoriteClickStyle(style: Style, added: Boolean, position: Int) {}

    override fun onFavoriteClickCoord(coord: StaffCoord, added: Boolean, position: Int) {

    }

    override fun onFavoriteClickCoordDetail(
        coordDetail: StaffCoordDetail,
        added: Boolean,
        position: Int
    ) {

    }

    override fun onFavoriteClickCoordRecommendItem(
        coordDetail: StaffCoordRecommendItem?,
        added: Boolean,
        position: Int
    ) {

    }

    /**
     * `added` means the item is already a favorite. So true sends a delete request with the id as
     * a String, and false sends an add request. Either way, the grid is updated only when the
     * request succeeds.
     */
    override fun onFavoriteClickRecommend(staffRecommend: StaffRecommend, added: Boolean, position: Int) {
        if (added) {
            deleteFavoriteStaffCoord(staffRecommend.staffCoordinateId.toString(), position)
        } else {
            addFavoriteStaffCoord(staffRecommend.staffCoordinateId, position)
        }
    }

    /**
     * Uses the same rule as onFavoriteClickRecommend for styles. A delete is logged as a tap
     * event, and an add is logged through logAddFavoriteCoorde. The flag argument is not read.
     */
    override fun onFavoriteClickStyleWithFlag(style: Style, added: Boolean, flag: Boolean, position: Int) {
        if (added) {
            analyticsManager?.logTapEvent(
                analyticsManager!!.buildCoordinateBundle(
                    AnalyticsScreenNameType.COORDINATE_DETAIL.screenName,
                    AnalyticsParameterName.FAVORITE_DELETE.label,
                    style.id
                )
            )
            deleteFavoriteStyle(style.id.toString(), position)
        } else {
            analyticsManager?.logAddFavoriteCoorde(style.brandName, style.title)
            addFavoriteStyle(style.id, position)
        }
    }

    /**
     * Puts the style id into the coordinate web address, then fills the share format with the
     * title and that address. The text is sent with ACTION_SEND and the MIME type from resources.
     * Before the detail loads, the empty default Style supplies the title and id.
     */
    fun shareStyle() {
        if (style != null) {
            analyticsManager?.logTapEvent(
                analyticsManager!!.buildTapBundle(
                    AnalyticsScreenNameType.COORDINATE_DETAIL.screenName,
                    AnalyticsParameterName.SHARE.label
                )
            )
            val orderUrl = String.format("https://shop.example/web/coord/%s", style.id)
            val body = String.format(getString(R.string.style_detail_share_format), style.title, orderUrl)
            val intent = Intent(android.content.Intent.ACTION_SEND)
                .setType(getString(R.string.style_detail_share_type))
                .putExtra(android.content.Intent.EXTRA_TEXT, body)
            startActivity(intent)
        }
    }

    /**
     * The views are unbound first, then every request is unsubscribed, so no callback can reach an
     * unbound view afterward.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        unbinder.unbind()
        subscriptions.unsubscribe()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_style_detail, container, false)
        // Injection happens here, before onResume runs any load that uses the services.
        CrossRentalApp.from(requireActivity()).inject(this)
        unbinder = ButterKnife.bind(this, rootView)
        analyticsManager = AnalyticsManager(requireActivity())
        val args = arguments
        if (args != null) {
            // `getLong` returns 0 when the key is missing.
            coordId = args.getLong(styleIdKey)
            beacon = args.getString(beaconKey) ?: ""
            args.getBoolean(preSaleKey)
        }
        return rootView
    }

    /**
     * `clear` cancels the running requests but keeps the composite usable, so onResume can add new
     * ones. Sections whose requests were cancelled still have their flags false.
     */
    override fun onPause() {
        super.onPause()
        subscriptions.clear()
    }

    /**
     * The screen view is logged on every resume. After that, only the sections not yet loaded are
     * requested.
     */
    override fun onResume() {
        super.onResume()
        analyticsManager?.logScreenEvent(
            AnalyticsScreenNameType.COORDINATE_DETAIL.screenName
        )
        if (!detailLoaded) {
            loadStyleDetail(coordId, beacon)
        }
        if (!recommendsLoaded) {
            loadStyleRecommends(coordId)
        }
        if (!checksLoaded) {
            loadCheckList(coordId)
        }

        if (!staffRecommendsLoaded) {
            loadStaffRecommends(coordId)
        }
    }


    // Listen to the change item click
    override fun onChangeItemClick(styleItem: StyleItem, categoryColor: CategoryColor, position: Int) {
        // The result comes back in onActivityResult with `changeWearRequestCode`. The position is
        // carried in the intent so the result can find its entry.
        val intent = ChangeWearItemActivity.createIntent(requireActivity(), styleItem, categoryColor, position)
        startActivityForResult(intent, changeWearRequestCode)

    }

    /**
     * Changes the `select` flag on the stored item object in place. The list is not sent to the
     * adapter again.
     */
    override fun onSelectionChanged(position: Int, select: Boolean) {
        styleItemList.forEachIndexed { index, styleItem ->
            if (index == position) {
                styleItem.select = select
            }
        }
    }

    /**
     * The Color row is read at once on the main thread, and it is null if no row has that group
     * id. The log value is "category name + slash + color name".
     */
    override fun onColorClicked(
        categoryCode: String,
        categoryName: String,
        colorGroupId: Int,
        colorName: String,
        wearer: String
    ) {
        analyticsManager?.logTapEvent(
            analyticsManager!!.buildCategorySizeColorBundle(
                AnalyticsScreenNameType.COORDINATE_DETAIL.screenName,
                AnalyticsParameterName.FAVORITE_ADD.label,
                categoryName + getString(R.string.style_detail_slash) + colorName
            )
        )
        val categoryChild = CategoryChild(categoryCode, categoryName)
        val color = Select().from(Color::class.java).where("colorGroupId = ? ", colorGroupId).executeSingle<Color>()
        val activity = requireActivity()
        val intent = MainActivity.newCategoryColorIntent(activity, MainActivity.BottomMenu.ITEM, categoryChild, color, wearer)
        startActivity(intent)
    }

    /**
     * Handles only the change-wear request with that activity's result code. A missing item or
     * color extra becomes an empty object. A missing position extra means 0. With null data,
     * position is null, so no entry is replaced, but the lists are still sent to the adapter
     * again. For example, position 1 replaces entry 1 in both lists and marks the new item
     * `change`.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == changeWearRequestCode
            && resultCode == ChangeWearItemActivity.resultCode
        ) {
            var styleResult = data?.getParcelableExtra<StyleItem>(ChangeWearItemActivity.itemKey) ?: StyleItem()
            styleResult.change = true
            val newColor =
                data?.getParcelableExtra<CategoryColor>(ChangeWearItemActivity.categoryColorResultKey)
                    ?: CategoryColor()
            val position = data?.getIntExtra(ChangeWearItemActivity.positionKey, 0)
            val newList = styleItemList.mapIndexed() { index, styleItem ->
                if (position != null && position == index) {
                    return@mapIndexed styleResult
                }
                return@mapIndexed styleItem
            }
            styleItemList = newList

            val newListColor = categoryColorList.mapIndexed() { index, category ->
                if (position != null && position == index) {
                    return@mapIndexed newColor
                }
                return@mapIndexed category
            }
            categoryColorList = newListColor
            wearItemAdapter?.setCategoryColors(categoryColorList)
            wearItemAdapter?.submitList(newList)
        }
    }

    companion object {

        /**
         * Used as the request code in onChangeItemClick and checked in onActivityResult.
         */
        private var changeWearRequestCode: Int = 3000


        @JvmStatic
        fun newInstance(styleId: Long, beacon: String?, preSale: Boolean): StyleDetailFragment {
            val fragment = StyleDetailFragment()
            val args = Bundle()
            args.putLong(styleIdKey, styleId)
            if (!TextUtils.isEmpty(beacon)) {
                args.putString(beaconKey, beacon)
            }

            args.putBoolean(preSaleKey, preSale)
            fragment.arguments = args
            return fragment
        }

        @JvmField
        var styleIdKey: String = "style_id"
        @JvmField
        var beaconKey: String = "beacon"
        @JvmField
        var preSaleKey: String = "pre_sale"

    }
}
