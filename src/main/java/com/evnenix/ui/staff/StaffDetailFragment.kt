/*
 * Shows the detail screen for one staff coordinate: the coordinate itself, the items worn in it,
 * recommended staff coordinates and recently checked coordinates. onCreateView injects the
 * services, binds the views and reads the coordinate id and beacon from the arguments. onResume
 * then starts each of the three loads whose loaded flag is still false. Network results arrive
 * through RxJava subscriptions held in one CompositeSubscription and are drawn by the show
 * methods, which set those flags. The worn items and their category colors are kept as two lists
 * that match by index; similar-item results and ChangeWearItemActivity results replace one index
 * in both lists.
 */
package com.evnenix.ui.staff

import android.graphics.drawable.Drawable
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.activeandroid.query.Select
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.evnenix.CrossRentalApp
import com.evnenix.R
import com.evnenix.data.analytics.AnalyticsManager
import com.evnenix.data.analytics.AnalyticsParameterName
import com.evnenix.data.analytics.AnalyticsScreenNameType
import com.evnenix.data.api.responses.CategoryColor
import com.evnenix.data.api.responses.ColorDetail
import com.evnenix.data.api.responses.CommonResponse
import com.evnenix.data.api.responses.CommonStatusResponse
import com.evnenix.data.api.responses.CoordSimilarRecommend
import com.evnenix.data.api.responses.ModelWearingItem
import com.evnenix.data.api.responses.Sku
import com.evnenix.data.api.responses.StaffCoord
import com.evnenix.data.api.responses.StaffCoordDetail
import com.evnenix.data.api.responses.StaffCoordRecommendItem
import com.evnenix.data.api.responses.StaffItem
import com.evnenix.data.api.responses.StaffItemDetail
import com.evnenix.data.api.responses.StaffRecommend
import com.evnenix.data.api.responses.Style
import com.evnenix.data.api.responses.StyleItem
import com.evnenix.data.api.services.AddFavoriteStaffCoordService
import com.evnenix.data.api.services.CoordSimilarRecommendService
import com.evnenix.data.api.services.DeleteFavoriteStaffCoordService
import com.evnenix.data.api.services.StaffCoordCoordDetailService
import com.evnenix.data.api.services.StaffCoordRecommendService
import com.evnenix.data.db.model.CategoryChild
import com.evnenix.data.db.model.Color
import com.evnenix.data.db.model.CoordCheck
import com.evnenix.data.type.CoordinateType
import com.evnenix.ui.activities.StyleDetailActivity
import com.evnenix.ui.activities.StyleItemDetailActivity
import com.evnenix.ui.coordinate.ChangeWearItemActivity
import com.evnenix.ui.coordinate.CoordinateCheckActivity
import com.evnenix.ui.coordinate.CoordinateTagActivity
import com.evnenix.ui.coordinate.detail.CoordinateDetailCategoryAdapter
import com.evnenix.ui.coordinate.detail.CoordinateDetailWearAdapter
import com.evnenix.ui.fragments.BaseFragment
import com.evnenix.ui.listener.OnStaffItemClickListener
import com.evnenix.ui.listener.TagClickListener
import com.evnenix.ui.main.MainActivity
import com.evnenix.ui.view.ExpandableTextView
import com.evnenix.ui.views.GridStyleListView
import com.evnenix.ui.views.StyleItemView
import com.evnenix.ui.views.TagItemView
import com.evnenix.util.ViewUtil

import java.util.Locale

import javax.inject.Inject

import rx.android.app.AppObservable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.subscriptions.CompositeSubscription

/**
 * Acts as the listener for the style favorite grid, the category/color adapter, the worn-item
 * adapter and item taps, so the adapters call back into this fragment.
 */
class StaffDetailFragment : BaseFragment(), StyleItemView.OnStyleItemFavoriteClickListener, CoordinateDetailCategoryAdapter.OnCoordinateDetailCategoryListener, StaffWearItemAdapter.OnStaffWearItemViewClickListener, OnStaffItemClickListener {

    /**
     * Worn items shown by wearAdapter; index i matches categoryColors[i]. Replacements swap in a
     * new list, while onSelectChanged changes the select flag of an item in place.
     */
    private var staffItems: List<StaffItem> = emptyList()
    /**
     * Category color for each worn item, by the same index as staffItems; replaced together with
     * it.
     */
    private var categoryColors: List<CategoryColor> = emptyList()
    /**
     * Created in showStyleItems, so it stays null until the detail has loaded; later updates use
     * safe calls and do nothing before that.
     */
    private var wearAdapter: StaffWearItemAdapter? = null

    companion object {
        @JvmField
        var logTag: String = "StyleDetailFragment"
        /**
         * Bundle key for the coordinate id, which onCreateView reads into coordId.
         */
        @JvmField
        var styleIdArgKey = "style_id"
        /**
         * Written only when the beacon is non-empty; onCreateView falls back to "" when the key is
         * absent.
         */
        @JvmField
        var beaconArgKey = "beacon"
        @JvmField
        var preSaleArgKey = "pre_sale"
        /**
         * Passed to startActivityForResult in onChangeClick and matched in onActivityResult to
         * find the change-item result.
         */
        private var changeWearRequestCode = 3000
        /**
         * Packs the id, the optional beacon and the pre-sale flag into the arguments, which
         * onCreateView reads back.
         */
        fun newInstance(styleId: Long, beacon: String?, is_pre_sale: Boolean): StaffDetailFragment {
            val fragment = StaffDetailFragment()
            val args = Bundle()
            args.putLong(styleIdArgKey, styleId)
            // TextUtils.isEmpty is true for both null and "", so neither case adds the key.
            if (!TextUtils.isEmpty(beacon)) {
                args.putString(beaconArgKey, beacon)
            }
            args.putBoolean(preSaleArgKey, is_pre_sale)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * ButterKnife fills the view fields below in onCreateView; they can be used only between that
     * bind and the unbind in onDestroyView.
     */
    @BindView(R.id.staff_image)
    lateinit var staffImage: ImageView
    @BindView(R.id.staff_layout)
    lateinit var staffLayout: ConstraintLayout
    @BindView(R.id.staff_brand)
    lateinit var staffBrand: TextView
    @BindView(R.id.brand_name)
    lateinit var brandName: TextView
    @BindView(R.id.staff_name)
    lateinit var staffName: TextView
    @BindView(R.id.staff_height)
    lateinit var staffHeight: TextView
    @BindView(R.id.new_text)
    lateinit var newTextView: TextView
    @BindView(R.id.staff_comment_title)
    lateinit var staffCommentTitle: TextView
    @BindView(R.id.detail_color)
    lateinit var detailColor: RecyclerView
    @BindView(R.id.info)
    lateinit var info: ExpandableTextView
    /**
     * Holds the worn-item list that wearAdapter drives.
     */
    @BindView(R.id.parts)
    lateinit var styleItems: RecyclerView
    @BindView(R.id.model_wear)
    lateinit var modelWear: RecyclerView
    @BindView(R.id.tags)
    lateinit var tags: TagItemView
    @BindView(R.id.tag_text)
    lateinit var tagsText: TextView
    @BindView(R.id.staff_check_text)
    lateinit var staffCheckText: TextView
    @BindView(R.id.staff_check_list)
    lateinit var staffCheckList: TextView
    @BindView(R.id.staff_checks)
    lateinit var staffChecks: GridStyleListView
    @BindView(R.id.staff_text)
    lateinit var staffRecommendText: TextView
    /**
     * Grid of recommended staff coordinates; the favorite callbacks update its items by position.
     */
    @BindView(R.id.staff_recommends)
    lateinit var staffRecommends: GridStyleListView

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private lateinit var unbinder: Unbinder
    /**
     * Filled by CrossRentalApp injection in onCreateView, before any load starts in onResume.
     */
    @Inject
    lateinit var staffCoordCoordDetailService: StaffCoordCoordDetailService
    @Inject
    lateinit var staffCoordRecommendService: StaffCoordRecommendService
    @Inject
    lateinit var addFavoriteStaffCoordService: AddFavoriteStaffCoordService
    @Inject
    lateinit var deleteFavoriteStaffCoordService: DeleteFavoriteStaffCoordService
    @Inject
    lateinit var coordSimilarRecommendService: CoordSimilarRecommendService
    /**
     * Holds every network subscription. clear() unsubscribes them but keeps the container usable,
     * so onPause and onDestroyView can empty it and later loads can still add to it.
     */
    private val subscriptions = CompositeSubscription()
    /**
     * Stays 0 when the fragment has no arguments.
     */
    private var coordId: Long = 0
    private var beacon = ""
    /**
     * Set only when a show method has drawn its section. A load cancelled in onPause leaves its
     * flag false, so onResume starts it again.
     */
    private var itemsLoaded = false
    private var recommendsLoaded = false
    private var checksLoaded = false
    /**
     * Null until onCreateView; every analytics call checks it first.
     */
    private var analyticsManager: AnalyticsManager? = null

    /**
     * Builds the out-of-stock size parameters for a similar-item search. It takes the item's
     * colorDetails with the same colorGroupId as the chosen color, and reads stockoutSizeSets from
     * the first match only. It keys each size by index; for example ["S","L"] gives
     * {"size[0]"="S", "size[1]"="L"}. It returns an empty map when nothing matches or the sets are
     * null or empty.
     */
    private fun buildStockoutSizeMap(checkStaffItem: StaffItem, categoryColor: CategoryColor): Map<String, String> {
        //同じ色のサイズの配列を出す
        var colorDetailList = mutableListOf<ColorDetail>()
        for (colorDetail in checkStaffItem.colorDetails) {
            if (colorDetail.colorGroupId == categoryColor.colorGroupId) {
                colorDetailList.add(colorDetail)
            }
        }
        // 選択した色のサイズ一覧の在庫切れのサイズを配列に
        var stockoutSizeMap = mutableMapOf<String, String>()
        var stockoutSizeSets : List<String>? = null
        if(colorDetailList.isNotEmpty()){
            stockoutSizeSets = colorDetailList[0].stockoutSizeSets
        }
        if (stockoutSizeSets?.isNotEmpty() == true) {
            val sizeEnd: Int = stockoutSizeSets.size
            for (i in 0 until sizeEnd) {
                // Formatting with a fixed locale keeps the index digits the same whatever the
                // device locale is.
                stockoutSizeMap[String.format(Locale.JAPAN, "size[%d]", i)] = stockoutSizeSets[i]
            }
        }

        return stockoutSizeMap
    }

    /**
     * Opens the detail screen that matches the check's coordinate type: MODEL goes to
     * StyleDetailActivity, and every other type goes to StaffDetailActivity.
     */
    private fun openCoordCheck(check: CoordCheck) {
        if (check.coordinateType == CoordinateType.MODEL.name) {
            startActivity(StyleDetailActivity.createIntent(activity, check.coordId, check.beacon))
        } else {
            startActivity(StaffDetailActivity.createIntent(activity, check.coordId, check.beacon))
        }
    }

    private fun openStaffRecommend(recommend: StaffRecommend) {
        startActivity(StaffDetailActivity.createIntent(activity, recommend.staffCoordinateId, recommend.beacon))
    }

    /**
     * Handles a similar-item result for the worn item at position. Only the first result is used;
     * an empty result changes nothing. It copies the lists with that one index replaced, builds a
     * matching CategoryColor, stores both lists and pushes them to the adapter.
     */
    private fun replaceSimilarItem(position: Int, coordSimilarRecommend: CoordSimilarRecommend) {
        if (coordSimilarRecommend.resultList.size == 0) return
        // 新しいリストを生成し、指定されたpositionのアイテムだけ新しいものに置き換える
        val newStaffItems = mutableListOf<StaffItem>()

        for ((index, staffItem) in staffItems.withIndex()) {
            // When position is outside the list, no index matches, so the items are copied
            // unchanged.
            val newStaffItem = if (position == index) {
                // coordSimilarRecommendから新しいStaffItemを生成して返す
                val result = coordSimilarRecommend.resultList[0]

                val staffItem = StaffItem().apply {
                    id = result.id
                    makerPId = result.makerPId
                    name = result.name
                    brandId = result.brandId
                    brandName = result.brandName
                    subBrandId = result.subBrandId
                    subBrandName = result.subBrandName
                    imageUrl = result.imageUrl
                    categoryId = result.categoryId
                    categoryName = result.categoryName
                    parentCategoryCode = result.parentCategoryCode
                    parentCategoryName = result.parentCategoryName
                    description = result.description
                    material = result.material
                    accessories = result.accessories
                    price = result.price
                    popular = result.popular
                    newly = result.newly
                    favCount = result.favCount
                    itemdetails = result.itemDetails.map {
                        StaffItemDetail().apply {
                            id = it.id
                            imageUrl = it.imageUrl
                            color = it.color
                            size = it.size
                            stock = it.stock
                            favRegistered = it.favRegistered
                            announcesRegistered = it.announcesRegistered
                            restockRegistered = it.restockRegistered
                            stockNonCooperation = it.stockNonCooperation
                            preSales = it.preSales
                            scheduledArrivalDate = it.scheduledArrivalDate
                            favoriteFlg = it.favoriteFlg
                        }
                    }.toMutableList()
                    subImageUrls = result.subImageUrls
                    colorImageUrls = result.colorImageUrls
                    sizeDetail = result.sizeDetail
                    // Marks the replacement as a similar item rather than the one the coordinate
                    // came with.
                    isSimilarItem = true
                    originalItemId = result.originalItemId
                    colorDetails = result.colorDetails
                    priceTax = result.priceTax
                    // The same color name is used below as the new CategoryColor's colorName, so
                    // the row and its color entry agree.
                    modelWearColor = result.mostSimilerItemColor // 色
                    select = result.select
                    change = result.change
                }
                staffItem

            } else {
                staffItem
            }
            newStaffItems.add(newStaffItem)
        }
        staffItems = newStaffItems

        // Categorycolorの更新
        val result = coordSimilarRecommend.resultList[0]
        // The new color's group id comes from the result's first colorDetails entry.
        val colorGroupId = result.colorDetails[0].colorGroupId
        val categoryColor = CategoryColor().apply {
            this.colorGroupId = colorGroupId
            colorName = result.mostSimilerItemColor
        }

        // CategoryColorリストを更新する
        val newCategoryColors = mutableListOf<CategoryColor>()
        for ((i, existingCategoryColor) in categoryColors.withIndex()) {
            // positionと同じインデックスの位置を新しいアイテムに置き換える
            val newCategoryColor = if (i == position) categoryColor else existingCategoryColor
            newCategoryColors.add(newCategoryColor)
        }
        categoryColors = newCategoryColors
        // Colors are set before the list is submitted, so the adapter has the new color for the
        // replaced row when it binds it.
        wearAdapter?.setCategoryColors(categoryColors)
        wearAdapter?.submitList(newStaffItems)
    }

    /**
     * Disables the tapped tag view through ViewUtil, logs the tag tap when analytics is ready,
     * then opens the tag search for that tag.
     */
    private fun openTagSearch(view: View, tag: String) {
        ViewUtil.disableTemporarily(view)
        if (analyticsManager != null) {
            analyticsManager!!.logTapEvent(analyticsManager!!.buildTagBundle(
                    AnalyticsScreenNameType.COORDINATE_DETAIL.screenName, AnalyticsParameterName.TAG.label, tag))
        }
        startActivity(CoordinateTagActivity.createIntent(requireActivity(), tag))
    }

    /**
     * Registers the recommended coordinate as a favorite; on success, the grid cell at position
     * shows as favorited. Errors go to handleError.
     */
    private fun addFavorite(staffCoordinateId: Long, position: Int) {
        val addFavoriteStaffCoordFlow = addFavoriteStaffCoordService.get(staffCoordinateId)
        subscriptions.add(AppObservable.bindFragment(this, addFavoriteStaffCoordFlow)
            .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1 { _: CommonResponse -> getStaffRecommendsView().setItemFavorite(position, true) }, Action1 { err: Throwable -> handleError(err) }))
    }

    /**
     * Reads from the local ActiveAndroid table on the calling thread, not through Rx: up to four
     * checks other than this coordinate, newest publishAt first.
     */
    private fun loadCoordChecks(coordId: Long) {
        val checks: List<CoordCheck> = Select()
                .from(CoordCheck::class.java).where("coordID!=? ", coordId)
                .orderBy("publishAt DESC ")
                .limit(4)
                .execute()
        showCoordChecks(checks)
    }

    /**
     * Asks for page 1, or the given page, of 20 similar items with the item's brand and category,
     * the chosen color group and the out-of-stock sizes. replaceSimilarItem then puts the first
     * result at position.
     */
    private fun loadSimilarRecommend(position: Int, page: Int, checkStaffItem: StaffItem, model_wearing_color: String?, checkCategoryColor: CategoryColor) {
        val similarRecommendFlow = coordSimilarRecommendService.get(page, 20, checkStaffItem.brandId, checkStaffItem.categoryId, checkCategoryColor.colorGroupId, buildStockoutSizeMap(checkStaffItem, checkCategoryColor), model_wearing_color)
        subscriptions.add(AppObservable.bindFragment(this, similarRecommendFlow)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(Action1 { coordSimilarRecommend: CoordSimilarRecommend -> replaceSimilarItem(position, coordSimilarRecommend) }
                ) { err: Throwable -> handleError(err) })
    }

    /**
     * Unlike addFavorite, this service takes the coordinate id as a String, which is why
     * onFavoriteClickRecommend converts it.
     */
    private fun removeFavorite(staffCoordinateId: String, position: Int) {
        val deleteFavoriteStaffCoordFlow = deleteFavoriteStaffCoordService[staffCoordinateId]
        subscriptions.add(AppObservable.bindFragment(this, deleteFavoriteStaffCoordFlow)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1 { _: CommonStatusResponse -> getStaffRecommendsView().setItemFavorite(position, false) }, Action1 { err: Throwable -> handleError(err) }))
    }

    /**
     * Loads the coordinate detail and draws it with showStaffDetail, which marks the items as
     * loaded.
     */
    private fun loadStaffDetail(coordId: Long, beacon: String?) {
        val carsDetailFlow = staffCoordCoordDetailService.get(coordId, beacon)
        subscriptions.add(AppObservable.bindFragment(this, carsDetailFlow).subscribe(Action1 { cars: StaffCoordDetail -> showStaffDetail(cars) }, Action1 { err: Throwable -> handleError(err) })
        )
    }

    /**
     * Asks for recommendations of STAFF coordinate type related to this coordinate.
     */
    private fun loadStaffRecommends(coordId: Long) {
        val recommendsFlow = staffCoordRecommendService.get(coordId, CoordinateType.STAFF.name)
        subscriptions.add(AppObservable.bindFragment(this, recommendsFlow).subscribe(Action1 { styles: List<StaffRecommend> -> showStaffRecommends(styles) }, Action1 { err: Throwable -> handleError(err) })
        )
    }

    /**
     * Draws the whole detail response. The order matters: showStyleItems must run before the
     * similar-item loop at the end, because that loop reads this.categoryColors, which
     * showStyleItems sets.
     */
    private fun showStaffDetail(cars: StaffCoordDetail) {
        val wearer = cars.wearer
        // This local shadows the field: the full color list goes to the category adapter, while
        // the field later receives only the per-item list built below.
        val categoryColors = cars.categoryColorsList
        showCategoryAndComment(wearer, categoryColors, cars.comment)

        val requestBuilder = Glide.with(requireContext()).load(cars.staffImageUrl).centerCrop() as RequestBuilder<Drawable>
        requestBuilder.into(staffImage)

        staffName.text = cars.staffName
        val staffBrandName = cars.brandName
        // The brand and the staff brand/shop line show only when brandName is non-empty; otherwise
        // both are hidden together.
        if (!staffBrandName.isNullOrEmpty()) {
            brandName.visibility = View.VISIBLE
            brandName.text = cars.brandName

            staffBrand.visibility = View.VISIBLE
            staffBrand.text = getString(R.string.staff_detail_brand_shop, cars.staffBrand, cars.staffShop)
        } else {
            brandName.visibility = View.GONE
            staffBrand.visibility = View.GONE
        }
        if (cars.staffHeight.isNullOrEmpty()) {
            staffHeight.visibility = View.GONE
        } else {
            staffHeight.visibility = View.VISIBLE
            staffHeight.text = getString(R.string.staff_detail_height, cars.staffHeight)
        }
        // Tapping the staff header opens that staff member's page by staffCode.
        staffLayout.setOnClickListener {
            startActivity(StaffActivity.createIntent(requireActivity(), staffId = cars.staffCode))
        }
        // データで渡すcategoryColors
        val checkCategoryColor = mutableListOf<CategoryColor>()
        for (item in cars.items) {
            for (categoryColor in cars.categoryColorsList) {
                if (item.categoryId == categoryColor.categoryCode) {
                    checkCategoryColor.add(categoryColor)
                }
            }
        }
        showStyleItems(cars.items, checkCategoryColor)
        val model_wearing_color = cars.modelWearingItems
        showModelWearing(model_wearing_color)
        if (cars.newly) {
            newTextView.visibility = View.VISIBLE
        } else {
            newTextView.visibility = View.GONE
        }
        tagsText.visibility = if (cars.tags.size > 0) View.VISIBLE else View.GONE
        tags.setOnTagClickListener(TagClickListener { view: View?, tag: String -> openTagSearch(view!!, tag) })
        tags.bindTags(cars.tags)
        // Prevents onResume from loading the detail again while this view exists.
        itemsLoaded = true

        // Each item flagged as a similar item gets a similar search. It passes the wearer as the
        // model wearing color argument and the item's color from the same index.
        for ((i, checkStaffItem) in cars.items.withIndex()) {
            val isSimilarItem = checkStaffItem.isSimilarItem
            if (isSimilarItem) {
                val model_wearing_color = cars.wearer
                val checkCategoryColor = this.categoryColors[i]
                loadSimilarRecommend(i, 1, checkStaffItem, model_wearing_color, checkCategoryColor)
            }
        }
    }

    /**
     * Builds a new category adapter for the wearer each time. The comment block is hidden when the
     * comment is null or empty. maxLines is set to Int.MAX_VALUE before the text is given to the
     * expandable view.
     */
    private fun showCategoryAndComment(wearer: String, list: List<CategoryColor>, comment: String?) {

        val categoryAdapter = CoordinateDetailCategoryAdapter(wearer, this)
        detailColor.setLayoutManager(LinearLayoutManager(requireActivity()))
        detailColor.setAdapter(categoryAdapter)
        categoryAdapter.submitList(list)
        if (comment.isNullOrEmpty()) {
            staffCommentTitle.setVisibility(View.GONE)
            info.setVisibility(View.GONE)
        } else {
            staffCommentTitle.setVisibility(View.VISIBLE)
            info.setVisibility(View.VISIBLE)
            info.maxLines = Int.MAX_VALUE
            info.setOriginalText(comment)
        }

    }

    private fun showModelWearing(list: List<ModelWearingItem>) {
        val modelWearAdapter = CoordinateDetailWearAdapter()
        modelWear.setLayoutManager(LinearLayoutManager(requireActivity()))
        modelWear.setAdapter(modelWearAdapter)

        modelWearAdapter.submitList(list)
    }

    /**
     * The heading and the list link are hidden together when there are no checks; the link opens
     * the full check list.
     */
    private fun showCoordChecks(checks: List<CoordCheck>) {
        staffCheckText.visibility = if (!checks.isEmpty()) View.VISIBLE else View.GONE
        staffCheckList.visibility = if (checks.isEmpty()) View.GONE else View.VISIBLE
        staffCheckList.setOnClickListener {
            startActivity(CoordinateCheckActivity.createIntent(requireContext()))
        }
        staffChecks.setCoordChecks(checks)
        staffChecks.setCoordCheckListener(GridStyleListView.GridCoordCheckListener { check: CoordCheck -> openCoordCheck(check) })
        checksLoaded = true
    }

    /**
     * Passes this fragment as the favorite listener, so grid favorite taps reach
     * onFavoriteClickRecommend; the header shows only when the list is non-empty.
     */
    private fun showStaffRecommends(styles: List<StaffRecommend>) {
        staffRecommendText.visibility = if (!styles.isEmpty()) View.VISIBLE else View.GONE
        staffRecommends.setStaffRecommends(styles, this)
        staffRecommends.setStaffListener(GridStyleListView.GridStaffListener { recommend: StaffRecommend -> openStaffRecommend(recommend) })
        recommendsLoaded = true
    }

    /**
     * Writes k[i].colorName into each item's modelWearColor, changing the passed items themselves.
     * It then creates a new adapter and stores both lists as the fields later replacements index
     * into. k needs at least as many entries as cars.
     */
    private fun showStyleItems(cars: List<StaffItem>, k: List<CategoryColor>) {
        val newCars = mutableListOf<StaffItem>()
        for ((i, car) in cars.withIndex()) {
            car.modelWearColor = k[i].colorName
            newCars.add(car)
        }
        wearAdapter = StaffWearItemAdapter(this, this)
        wearAdapter?.setCategoryColors(k)
        staffItems = newCars
        categoryColors = k
        styleItems.setLayoutManager(LinearLayoutManager(requireActivity()))
        styleItems.setAdapter(wearAdapter)
        wearAdapter?.submitList(staffItems)
    }

    /**
     * Among the favorite callbacks, only recommendations are handled; these overrides do nothing.
     */
    override fun onFavoriteClickStyle(style: Style?, favorite: Boolean, position: Int) {}
    override fun onFavoriteClickCoord(item: StaffCoord, favorite: Boolean, position: Int) {}
    override fun onFavoriteClickCoordDetail(item: StaffCoordDetail, favorite: Boolean, position: Int) {}
    override fun onFavoriteClickStyleWithFlag(item: Style, favorite: Boolean, large_size_flag: Boolean, position: Int) {}
    override fun onFavoriteClickCoordRecommendItem(coordRecommendItem: StaffCoordRecommendItem?, favorite: Boolean, position: Int) {}
    /**
     * favorite is the current state: a favorited item is removed, and any other item is added. The
     * grid cell changes only after the server call succeeds.
     */
    override fun onFavoriteClickRecommend(item: StaffRecommend, favorite: Boolean, position: Int) {
        if (favorite) {
            removeFavorite(item.staffCoordinateId.toString(), position)
        } else {
            addFavorite(item.staffCoordinateId, position)
        }
    }


    /**
     * Copies the worn item into a StyleItem field by field, including a mapped list of Sku
     * details. It then opens ChangeWearItemActivity with the item, its color and its position. The
     * result comes back to onActivityResult under changeWearRequestCode.
     */
    override fun onChangeClick(staffItem: StaffItem, categoryColor: CategoryColor, position: Int) {
        val item = StyleItem()
        item.id =staffItem.id
        item.makerPId =staffItem.makerPId
        item.name =staffItem.name
        item.brandId =staffItem.brandId
        item.brandName =staffItem.brandName
        item.subBrandId =staffItem.subBrandId
        item.subBrandName =staffItem.subBrandName
        item.imageUrl =staffItem.imageUrl
        item.categoryId =staffItem.categoryId
        item.categoryName =staffItem.categoryName
        item.parentCategoryCode =staffItem.parentCategoryCode
        item.parentCategoryName =staffItem.parentCategoryName
        item.description =staffItem.description
        item.material =staffItem.material
        item.accessories =staffItem.accessories
        item.price =staffItem.price
        item.popular =staffItem.popular
        item.newly =staffItem.newly
        item.favCount =staffItem.favCount

        item.itemDetails = staffItem.itemdetails.map {
            Sku().apply {
                id = it.id
                imageUrl = it.imageUrl
                color = it.color
                size = it.size
                stock = it.stock
                favRegistered = it.favRegistered
                announcesRegistered = it.announcesRegistered
                restockRegistered = it.restockRegistered
                stockNonCooperation = it.stockNonCooperation
                preSales = it.preSales
                scheduledArrivalDate = it.scheduledArrivalDate
                favoriteFlg = it.favoriteFlg
            }
        }.toMutableList()
        item.subImageUrls =staffItem.subImageUrls
        item.colorImageUrls =staffItem.colorImageUrls
        item.sizeDetail =staffItem.sizeDetail
        item.isSimilarItem =staffItem.isSimilarItem
        item.originalItemId =staffItem.originalItemId
        item.colorDetails =staffItem.colorDetails
        item.priceTax =staffItem.priceTax
        item.select =staffItem.select
        item.change =staffItem.change

        startActivityForResult(ChangeWearItemActivity.createIntent(requireActivity(), item, categoryColor, position), changeWearRequestCode)
    }

    /**
     * Logs the tap with the category name and a slash string, then opens the item tab of
     * MainActivity filtered by this category and wearer.
     */
    override fun onCategoryClicked(categoryCode: String, categoryName: String, wearer: String) {
        if (analyticsManager != null) {
            analyticsManager!!.logTapEvent(analyticsManager!!.buildCategorySizeColorBundle(
                    AnalyticsScreenNameType.COORDINATE_DETAIL.screenName, AnalyticsParameterName.FAVORITE_ADD.label, categoryName + getString(R.string.style_detail_slash)))
        }
        val category = CategoryChild(categoryCode, categoryName)
        startActivity(MainActivity.newCategoryWearerIntent(requireActivity(), MainActivity.BottomMenu.ITEM, category, wearer))
    }

    override fun onStaffItemClick(staffItem: StaffItem, staffItemDetail: StaffItemDetail) {
        startActivity(StyleItemDetailActivity.createIntent(requireActivity(), staffItem.id, staffItemDetail.id, beacon, null))
    }

    /**
     * Logs the category/color tap, then opens the item tab of MainActivity filtered by category,
     * color and wearer.
     */
    override fun onColorClicked(categoryCode: String, categoryName: String, colorGroupId: Int, colorName: String, wearer: String) {
        if (analyticsManager != null) {
            analyticsManager!!.logTapEvent(analyticsManager!!.buildCategorySizeColorBundle(
                    AnalyticsScreenNameType.COORDINATE_DETAIL.screenName, AnalyticsParameterName.FAVORITE_ADD.label, categoryName + getString(R.string.style_detail_slash) + colorName))
        }
        val category = CategoryChild(categoryCode, categoryName)
        var color = Color()
        // Replaces the placeholder Color with the row for this colorGroupId, read synchronously
        // from the local database.
        color = Select()
                .from(Color::class.java).where("colorGroupId = ? ", colorGroupId)
                .executeSingle()
        startActivity(MainActivity.newCategoryColorWearerIntent(requireActivity(), MainActivity.BottomMenu.ITEM, category, color, wearer))
    }

    /**
     * Sets the select flag on the item at position in place; selectedItems reads it. A position
     * outside the list changes nothing.
     */
    override fun onSelectChanged(position: Int, select: Boolean) {
        for ((i, item) in staffItems.withIndex()) {
            if (i == position) {
                item.select = select
            }
        }
    }

    /**
     * Runs only for the change-item request with the activity's result code. It turns the returned
     * StyleItem back into a StaffItem and replaces the entry at the returned position in both
     * lists. Missing extras fall back to an empty StyleItem and CategoryColor.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if(requestCode == changeWearRequestCode && resultCode == ChangeWearItemActivity.resultCode){
            val styleItem = data?.getParcelableExtra<StyleItem>(ChangeWearItemActivity.itemKey) ?: StyleItem()
            val new = StaffItem()
            new.id =styleItem.id
            new.makerPId =styleItem.makerPId
            new.name =styleItem.name
            new.brandId =styleItem.brandId
            new.brandName =styleItem.brandName
            new.subBrandId =styleItem.subBrandId
            new.subBrandName =styleItem.subBrandName
            new.imageUrl = styleItem.imageUrl
            new.categoryId =styleItem.categoryId
            new.categoryName =styleItem.categoryName
            new.parentCategoryCode =styleItem.parentCategoryCode
            new.parentCategoryName =styleItem.parentCategoryName
            new.description =styleItem.description
            new.material =styleItem.material
            new.accessories =styleItem.accessories
            new.price =styleItem.price
            new.popular =styleItem.popular
            new.newly =styleItem.newly
            new.favCount =styleItem.favCount
            new.itemdetails = styleItem.itemDetails.map {
                StaffItemDetail().apply {
                    id = it.id
                    imageUrl = it.imageUrl
                    color = it.color
                    size = it.size
                    stock = it.stock
                    favRegistered = it.favRegistered
                    announcesRegistered = it.announcesRegistered
                    restockRegistered = it.restockRegistered
                    stockNonCooperation = it.stockNonCooperation
                    preSales = it.preSales
                    scheduledArrivalDate = it.scheduledArrivalDate
                    favoriteFlg = it.favoriteFlg
                }
            }.toMutableList()
            new.subImageUrls =styleItem.subImageUrls
            new.colorImageUrls =styleItem.colorImageUrls
            new.sizeDetail =styleItem.sizeDetail
            // Set to true whatever the returned item says.
            new.isSimilarItem =true
            new.originalItemId =styleItem.originalItemId
            new.colorDetails =styleItem.colorDetails
            new.priceTax =styleItem.priceTax
            new.select =styleItem.select
            new.change =styleItem.change

            // Overrides the value copied just above, so a changed item always has change set to
            // true.
            new.change =true
            val categoryColor = data?.getParcelableExtra<CategoryColor>(ChangeWearItemActivity.categoryColorResultKey) ?: CategoryColor()
            // Null only when data is null, in which case both lists are copied unchanged; a
            // missing extra gives position 0.
            val position = data?.getIntExtra(ChangeWearItemActivity.positionKey, 0)
            val newStaffItems = mutableListOf<StaffItem>()

            for ((i, staffItem) in staffItems.withIndex()) {
                val newStaffItem = if (position != null) {
                    if (position == i) {
                        new
                    } else {
                        staffItem
                    }
                } else {
                    staffItem
                }
                newStaffItems.add(newStaffItem)
            }

            staffItems = newStaffItems

            // CategoryColorリストを更新する
            val newCategoryColors = mutableListOf<CategoryColor>()
            for ((i, existingCategoryColor) in categoryColors.withIndex()) {
                // positionと同じインデックスの位置を新しいアイテムに置き換える
                val newCategoryColor = if (position != null) {
                    if (position == i) {
                        categoryColor
                    } else {
                        existingCategoryColor
                    }
                } else {
                    existingCategoryColor
                }
                newCategoryColors.add(newCategoryColor)
            }
            categoryColors = newCategoryColors

            // As in replaceSimilarItem, colors go to the adapter before the new list.
            wearAdapter?.setCategoryColors(newCategoryColors)
            wearAdapter?.submitList(newStaffItems)
        }
    }

    /**
     * Inflates the view, injects services, binds views, creates the analytics manager and reads
     * the arguments, all before onResume starts any load.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_staff_detail, container, false)
        CrossRentalApp.from(requireActivity()).inject(this)
        unbinder = ButterKnife.bind(this, view)
        analyticsManager = AnalyticsManager(requireActivity())
        val args = arguments
        if (args != null) {
            coordId = args.getLong(styleIdArgKey)
            beacon = args.getString(beaconArgKey, "")
            val isPreSale = args.getBoolean(preSaleArgKey)
        }
        return view
    }

    /**
     * Unbinds the views, cancels pending loads and resets all three flags, so a recreated view
     * loads every section again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        unbinder.unbind()
        subscriptions.clear()
        itemsLoaded = false
        recommendsLoaded = false
        checksLoaded = false
    }

    /**
     * Cancels in-flight loads while paused; sections whose flag is still false load again in
     * onResume.
     */
    override fun onPause() {
        super.onPause()
        subscriptions.clear()
    }

    /**
     * Logs the screen view and then loads only the sections not yet drawn for this view.
     */
    override fun onResume() {
        super.onResume()
        if (analyticsManager != null) {
            analyticsManager!!.logScreenEvent(AnalyticsScreenNameType.COORDINATE_DETAIL.screenName)
        }
        if (!itemsLoaded) {
            loadStaffDetail(coordId, beacon)
        }
        if (!recommendsLoaded) {
            loadStaffRecommends(coordId)
        }
        if (!checksLoaded) {
            loadCoordChecks(coordId)
        }
    }

    /**
     * Returns the worn items whose select flag is set, in list order, as changed through
     * onSelectChanged.
     */
    val selectedItems: List<StaffItem?>
        get() {
            val items = mutableListOf<StaffItem>()
            for (item in staffItems) {
                if (item.select) {
                    items.add(item)
                }
            }
            return items
        }

    /**
     * Used by the favorite callbacks to reach the grid cell to update.
     */
    fun getStaffRecommendsView(): GridStyleListView {
        return staffRecommends
    }
}
