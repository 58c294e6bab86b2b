/*
 * Shows one staff coordinate. onCreate reads the style id, beacon and pre-sale flag from the
 * intent, adds a StaffDetailFragment and requests the detail, which is saved as a CoordCheck
 * record and then drawn as an image pager with a page counter, arrows and a favourite heart with a
 * count. Tapping the heart sends an add or delete request and flips detail.favoriteFlg at once;
 * updateFavoriteState reads that flipped flag when the request succeeds. The rental button copies
 * the coordinate and the fragment's selected items into a Style and slides a
 * StyleDetailSelectFragment into the overlay. The skip pop-up can cancel a pending skip or
 * extension, fetching a CSRF token first; every request is held in one CompositeSubscription.
 */
package com.evnenix.ui.staff

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.google.android.material.appbar.AppBarLayout
import com.evnenix.CrossRentalApp
import com.evnenix.R
import com.evnenix.data.analytics.AnalyticsManager
import com.evnenix.data.analytics.AnalyticsParameterName
import com.evnenix.data.analytics.AnalyticsScreenNameType
import com.evnenix.data.api.responses.PaymentSkipResponse
import com.evnenix.data.api.responses.Sku
import com.evnenix.data.api.responses.StaffCoordDetail
import com.evnenix.data.api.responses.Style
import com.evnenix.data.api.responses.StyleItem
import com.evnenix.data.api.responses.SubImageUrl
import com.evnenix.data.api.services.AddFavoriteStaffCoordService
import com.evnenix.data.api.services.CsrfTokenService
import com.evnenix.data.api.services.DeleteFavoriteStaffCoordService
import com.evnenix.data.api.services.PaymentSkipCancelService
import com.evnenix.data.api.services.PaymentSkipExtensionCancelService
import com.evnenix.data.api.services.StaffCoordCoordDetailService
import com.evnenix.data.db.dto.CoordCheckDto
import com.evnenix.data.db.model.CoordCheck
import com.evnenix.data.karte.KarteViewName
import com.evnenix.data.karte.KarteViewTitle
import com.evnenix.data.type.CoordinateType
import com.evnenix.data.type.SkipType
import com.evnenix.helper.SharedPreferenceHelper
import com.evnenix.ui.activities.BaseActivity
import com.evnenix.ui.common.PopUpView
import com.evnenix.ui.coordinate.detail.StyleDetailSelectFragment
import com.evnenix.ui.fragments.StyleDetailImageFragment
import com.evnenix.ui.item.ItemImageActivity
import com.evnenix.ui.item.ZoomItemActivity
import com.evnenix.ui.main.MainActivity
import com.evnenix.ui.plan.skip.SkipPopUpView
import com.evnenix.util.ViewUtil

import io.karte.android.tracking.Tracker

import javax.inject.Inject

import rx.android.app.AppObservable
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

class StaffDetailActivity : BaseActivity(),
    StyleDetailSelectFragment.OnStyleDetailSelectListener,
    StyleDetailImageFragment.OnStyleDetailImageFragmentListener,
    SkipPopUpView.OnSkipPopUpListener {

    /**
     * Filled when onCreate calls inject; reading one of these injected fields before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var staffCoordCoordDetailService: StaffCoordCoordDetailService

    @Inject
    lateinit var addFavoriteStaffCoordService: AddFavoriteStaffCoordService

    @Inject
    lateinit var deleteFavoriteStaffCoordService: DeleteFavoriteStaffCoordService

    @Inject
    lateinit var paymentSkipCancelService: PaymentSkipCancelService

    @Inject
    lateinit var paymentSkipExtensionCancelService: PaymentSkipExtensionCancelService

    @Inject
    lateinit var csrfTokenService: CsrfTokenService

    /**
     * Bound by ButterKnife.bind in onCreate, which runs after setContentView so these ids exist in
     * the view tree.
     */
    @BindView(R.id.favorite_icon)
    lateinit var favoriteIcon: ImageView

    @BindView(R.id.favorite_count_text)
    lateinit var favoriteCountText: TextView

    @BindView(R.id.image_viewpager)
    lateinit var imagePager: ViewPager2

    @BindView(R.id.page_count)
    lateinit var pageCount: TextView

    @BindView(R.id.arrow_left)
    lateinit var arrowLeft: ImageView

    @BindView(R.id.arrow_right)
    lateinit var arrowRight: ImageView

    @BindView(R.id.rental_button)
    lateinit var rentalButton: Button

    @BindView(R.id.overlay)
    lateinit var overlay: View

    @BindView(R.id.skip_pop_up_view)
    lateinit var skipPopUpView: SkipPopUpView

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.app_bar)
    lateinit var appBar: AppBarLayout

    /**
     * Starts as an empty StaffCoordDetail and is replaced by showDetail; onFavoriteClicked flips
     * its favoriteFlg and onRentalButtonClicked overwrites its items.
     */
    private var detail = StaffCoordDetail()

    /**
     * Plain image URLs in pager order, null until setImages runs; the page counter, the
     * full-screen viewer and the zoom screen all read this list.
     */
    private var imageUrls: ArrayList<String>? = null

    /**
     * Local favourite count, seeded from the server value in showDetail and moved by one on each
     * successful add or delete.
     */
    private var favCount: Long = 0

    private var adapter: StaffDetailAdapter? = null
    /**
     * Last position reported by the pager callback, used to build the page counter text.
     */
    private var currentPage = 0
    private val subscriptions = CompositeSubscription()
    private var preferenceHelper: SharedPreferenceHelper? = null
    /**
     * Response code that counts as success for the skip-cancel calls; any other code goes to the
     * error dialog.
     */
    private val successCode = 200
    /**
     * Set only in showDetail; onCreate checks it before requesting the detail.
     */
    private var detailLoaded = false
    private var styleId: Long = 0L
    private var beacon: String? = null
    private var analyticsManager: AnalyticsManager? = null
    private var preSale: Boolean = false

    // サスペンド中にキャンセル完了ダイアログを表示
    private fun handleSkipCancelResponse(response: PaymentSkipResponse) {
        // On 200, opens MainActivity on the coordinate tab with the SKIP_CANCEL pop-up and closes
        // this screen; otherwise passes the server's code and message to errorHelper.
        val code = response.code
        if (code == successCode) {
            val intent = MainActivity.newPopUpIntent(this, MainActivity.BottomMenu.COORDINATE, true, PopUpView.ViewType.SKIP_CANCEL.name)
            startActivity(intent)
            finish()
        } else {
            val message = response.message
            errorHelper.showErrorDialog(code, message)
        }
    }

    // 延長中にキャンセル完了ダイアログを表示
    private fun handleSkipExtensionCancelResponse(response: PaymentSkipResponse) {
        // Same as handleSkipCancelResponse, but asks MainActivity for the SKIP_EXTENSION_CANCEL
        // pop-up.
        val code = response.code
        if (code == successCode) {
            val intent = MainActivity.newPopUpIntent(this, MainActivity.BottomMenu.COORDINATE, true, PopUpView.ViewType.SKIP_EXTENSION_CANCEL.name)
            startActivity(intent)
            finish()
        } else {
            val message = response.message
            errorHelper.showErrorDialog(code, message)
        }
    }

    // サスペンドの申請をキャンセル
    private fun cancelSkip() {
        // The cancel call needs a CSRF token, so the token request runs first and flatMap passes
        // its csrfToken to the cancel service with an empty second argument. Results move to the
        // main thread because the handler starts an activity or shows a dialog.
        subscriptions.add(AppObservable.bindActivity(this, csrfTokenService.get())
                .flatMap { csrfToken -> paymentSkipCancelService.get(csrfToken.csrfToken, "") }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response -> handleSkipCancelResponse(response) },
                        { e -> showError(e) }))
    }

    // サスペンドの延長申請をキャンセル
    private fun cancelSkipExtension() {
        // Same chain as cancelSkip, but it calls the extension-cancel service and its own handler.
        subscriptions.add(AppObservable.bindActivity(this, csrfTokenService.get())
                .flatMap { csrfToken -> paymentSkipExtensionCancelService.get(csrfToken.csrfToken, "") }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response -> handleSkipExtensionCancelResponse(response) },
                        { e -> showError(e) }))
    }

    /**
     * Takes the numeric id, while removeFavorite takes it as a string, matching the two service
     * calls. On success updateFavoriteState redraws from the already flipped favoriteFlg; on error
     * showError runs and the icon and count stay as they were.
     */
    private fun addFavorite(styleId: Long) {
        subscriptions.add(AppObservable.bindActivity(this, addFavoriteStaffCoordService.get(styleId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ updateFavoriteState() },
                        { e -> showError(e) }))
    }

    private fun removeFavorite(styleId: String) {
        subscriptions.add(AppObservable.bindActivity(this, deleteFavoriteStaffCoordService.get(styleId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ updateFavoriteState() },
                        { e -> showError(e) }))
    }

    private fun requestDetail(styleId: Long, beacon: String?) {
        // Before showDetail sees the response, doOnNext stores a single CoordCheck with the
        // coordinate id, image URL, staff height, an empty string and the STAFF type. This runs on
        // the main thread, after observeOn.
        subscriptions.add(AppObservable.bindActivity(this, staffCoordCoordDetailService.get(styleId, beacon))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { staff ->
                    // 取得したコーデを CoordCheck として保存
                    val coordCheckList = ArrayList<CoordCheck>().apply {
                        add(CoordCheck(staff.staffCoordinateId, staff.imageUrl, staff.staffHeight, "", CoordinateType.STAFF.name))
                    }
                    CoordCheckDto.save(coordCheckList)
                }
                .subscribe({ response -> showDetail(response) },
                        { e -> showError(e) }))
    }

    private fun showDetail(detail: StaffCoordDetail) {
        // Sends the Karte view event that onResume repeats, with the coordinate id appended to
        // both the view name and the title.
        val id = KarteViewName.STAFF_COORDE_DETAIL.value + detail.staffCoordinateId
        val title = KarteViewTitle.STAFF_COORDE_DETAIL.label + detail.staffCoordinateId
        Tracker.view(id, title)

        this.detail = detail
        favCount = detail.favCount
        // Marks that detail now holds loaded data; the rental button, which copies it into a
        // Style, is enabled here.
        detailLoaded = true
        rentalButton.isEnabled = true
        val subImageUrls = detail.subImageUrls
        // With no sub-images, the main image becomes the only page, with an empty model height so
        // no height caption is shown.
        if (subImageUrls== null || subImageUrls.isEmpty()) {
            val subImageUrl = SubImageUrl()
            subImageUrl.imageUrl = detail.imageUrl
            subImageUrl.modelHeight = ""

            setImages(listOf(subImageUrl))
        } else {
            setImages(subImageUrls)
        }

        // Heart and count come straight from the server here; later changes go through
        // updateFavoriteState and favCount.
        favoriteIcon.setImageResource(if (detail.favoriteFlg) R.drawable.heart_on else R.drawable.heart_off)
        favoriteCountText.text = detail.favCount.toString()
    }

    private fun setImages(list: List<SubImageUrl>) {
        // urls keeps the raw URLs for the viewer screens; fullImageUrls holds copies for the
        // adapter, whose modelHeight is either empty or formatted through the staff_detail_height
        // string.
        val urls = ArrayList<String>()
        for (fullImageUrl in list) {
            urls.add(fullImageUrl.imageUrl)
        }

        val fullImageUrls = ArrayList<SubImageUrl>()
        for (fullHeightImageUrl in list) {
            if (fullHeightImageUrl.modelHeight.isNullOrEmpty()) {
                val noHeightSubImageUrl = SubImageUrl()
                noHeightSubImageUrl.imageUrl = fullHeightImageUrl.imageUrl
                noHeightSubImageUrl.modelHeight = ""

                fullImageUrls.add(noHeightSubImageUrl)
            } else {
                val fullImageUrl = SubImageUrl()
                fullImageUrl.imageUrl = fullHeightImageUrl.imageUrl
                fullImageUrl.modelHeight = getString(R.string.staff_detail_height, fullHeightImageUrl.modelHeight)

                fullImageUrls.add(fullImageUrl)
            }
        }

        imageUrls = ArrayList(urls)
        adapter = StaffDetailAdapter(this, fullImageUrls)
        imagePager.adapter = adapter
        imagePager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                currentPage = position
                imageUrls?.let {
                    // Shows position plus one against the list size, so with 3 images position 2
                    // reads as 3 of 3 in the parts_detail_page_count format.
                    pageCount.text = getString(R.string.parts_detail_page_count, currentPage + 1, it.size)
                    // Size 1 is tested first, so a single image hides both arrows even though it
                    // is also position 0. With 3 images, position 0 shows only the right arrow,
                    // position 2 only the left, and position 1 both.
                    when {
                        it.size == 1 -> {
                            arrowLeft.visibility = View.GONE
                            arrowRight.visibility = View.GONE
                        }
                        position == 0 -> {
                            arrowLeft.visibility = View.GONE
                            arrowRight.visibility = View.VISIBLE
                        }
                        position == it.size - 1 -> {
                            arrowLeft.visibility = View.VISIBLE
                            arrowRight.visibility = View.GONE
                        }
                        else -> {
                            arrowLeft.visibility = View.VISIBLE
                            arrowRight.visibility = View.VISIBLE
                        }
                    }
                }
            }
        })
        // Keeps one page on each side of the current page built off screen.
        imagePager.offscreenPageLimit = 1
        // Tapping the counter opens ItemImageActivity with the whole URL list.
        pageCount.setOnClickListener {
            imageUrls?.let {
                startActivity(ItemImageActivity.createIntent(this@StaffDetailActivity, it))
            }
        }
        // Each arrow steps the pager by one page with smooth scrolling; the callback above hides
        // the arrow that would go past either end.
        arrowLeft.setOnClickListener {
            imagePager.setCurrentItem(imagePager.currentItem - 1, true)
        }
        arrowRight.setOnClickListener {
            imagePager.setCurrentItem(imagePager.currentItem + 1, true)
        }
    }

    private fun adjustImagePagerHeight() {
        val params = imagePager.layoutParams
        // Sets the pager height to the value from ViewUtil.getScaledWidth; onCreate calls this
        // before any images are loaded.
        params.height = ViewUtil.getScaledWidth(this)
        imagePager.layoutParams = params
    }

    /**
     * Reads detail.favoriteFlg after onFavoriteClicked has already flipped it. Example: a count of
     * 5 on a non-favourite becomes heart_on and 6 after an add succeeds, and goes back to
     * heart_off and 5 after a later delete succeeds.
     */
    fun updateFavoriteState() {
        favoriteIcon.setImageResource(if (detail.favoriteFlg) R.drawable.heart_on else R.drawable.heart_off)
        favCount += if (detail.favoriteFlg) 1 else -1
        favoriteCountText.text = favCount.toString()
    }

    /**
     * Hides the pop-up and sends no request.
     */
    override fun onSkipClicked() {
        skipPopUpView!!.visibility = View.GONE
    }

    override fun onGoCancellationClicked() {
        skipPopUpView!!.visibility = View.GONE
    }

    /**
     * Handled like a tap on the overlay, which dismisses the select fragment and hides the
     * overlay.
     */
    override fun onClose() {
        onOverlayClicked()
    }

    /**
     * Shows the pop-up and picks its view: APPLYING maps to SKIP_APPLYING, SKIPPING to SKIP and
     * EXTENSION to SKIP_EXTENSION_APPLYING. Any other type shows the pop-up with its view
     * unchanged. This activity is then set as the listener, so onContinueClicked and the other
     * callbacks reach it.
     */
    override fun onSkipTypeSelected(skipType: SkipType) {
        skipPopUpView!!.visibility = View.VISIBLE
        if (skipType == SkipType.APPLYING) {
            skipPopUpView!!.showViewType(SkipPopUpView.SkipViewType.SKIP_APPLYING, "")
        } else if (skipType == SkipType.SKIPPING) {
            skipPopUpView!!.showViewType(SkipPopUpView.SkipViewType.SKIP, "")
        } else if (skipType == SkipType.EXTENSION) {
            skipPopUpView!!.showViewType(SkipPopUpView.SkipViewType.SKIP_EXTENSION_APPLYING, "")
        }
        skipPopUpView!!.setOnSkipPopUpListener(this)
    }

    override fun onOverlayDismissed() {
        skipPopUpView!!.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setContentView must come before ButterKnife.bind, and inject must come before any
        // service or requestDetail is used.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_style_detail)
        ButterKnife.bind(this)

        CrossRentalApp.from(this).inject(this)

        preferenceHelper = SharedPreferenceHelper(this)

        analyticsManager = AnalyticsManager(this)

        // A missing style id reads as 0 and a missing pre-sale flag as false; the beacon is null
        // when the intent left it out.
        styleId = intent.getLongExtra(styleIdExtraKey, 0L)
        beacon = intent.getStringExtra(beaconExtraKey)
        preSale = intent.getBooleanExtra(preSaleExtraKey, false)

        // Added only on a first start; after recreation the FragmentManager restores the fragment
        // under the same tag, which onRentalButtonClicked looks up.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.container, StaffDetailFragment.newInstance(styleId, beacon, preSale), StaffDetailFragment.logTag)
                    .commit()
        }

        adjustImagePagerHeight()

        setupToolbar(toolbar)

        // detailLoaded is false in every new instance, so the detail is requested on each
        // onCreate, including after recreation.
        if (!detailLoaded) {
            requestDetail(styleId, beacon)
        }

        // Logs the back tap to analytics before the normal back handling.
        toolbar.setNavigationOnClickListener {
            analyticsManager?.let {
                it.logTapEvent(
                    it.buildTapBundle(
                        AnalyticsScreenNameType.COORDINATE_DETAIL.screenName,
                        AnalyticsParameterName.BACK.label
                    )
                )
            }
            onBackPressed()
        }
    }

    @OnClick(R.id.favorite_icon)
    fun onFavoriteClicked() {
        // Chooses delete or add from the flag as it was before the tap, then flips the flag at
        // once without waiting for the response; updateFavoriteState relies on that flipped value.
        if (detail.favoriteFlg) {
            analyticsManager?.let {
                it.logTapEvent(
                    it.buildCoordinateBundle(
                        AnalyticsScreenNameType.COORDINATE_DETAIL.screenName,
                        AnalyticsParameterName.FAVORITE_ADD.label, styleId)
                )
            }
            removeFavorite(styleId.toString())
        } else {
            analyticsManager?.let {
                it.logTapEvent(
                    it.buildCoordinateBundle(
                        AnalyticsScreenNameType.COORDINATE_DETAIL.screenName,
                        AnalyticsParameterName.FAVORITE_DELETE.label, styleId)
                )
            }
            addFavorite(styleId)
        }
        detail.favoriteFlg = !detail.favoriteFlg
    }

    @OnClick(R.id.overlay)
    fun onOverlayClicked() {
        // Dismisses the select fragment if one is in the overlay container, then hides the
        // overlay. Both the overlay tap and the pop-up's onClose use this.
        val fragment = supportFragmentManager.findFragmentById(R.id.overlay_container) as StyleDetailSelectFragment?
        fragment?.dismissFragment()
        overlay.visibility = View.INVISIBLE
    }

    @OnClick(R.id.rental_button)
    fun onRentalButtonClicked() {
        ViewUtil.disableTemporarily(overlay)
        // Found by the tag given in onCreate; if the fragment is missing, no Style is built, but
        // the overlay still becomes visible below.
        val fragment = supportFragmentManager.findFragmentByTag(StaffDetailFragment.logTag) as StaffDetailFragment?
        if (fragment != null) {
            val list = fragment.selectedItems
            // The fragment's selected items replace detail.items, so only those items are copied
            // into the Style.
            detail.items = list

            val style = Style()
            style.id = detail.staffCoordinateId
            style.imageUrl = detail.imageUrl
            style.description = detail.comment
            style.newly = detail.newly
            style.tags = detail.tags
            style.categoryColorsList = detail.categoryColorsList
            val items = detail.items
            val styleItems = ArrayList<StyleItem>()
            // Each staff item is copied field by field into a new StyleItem, with its itemdetails
            // copied into Sku objects.
            for (staffItem in items) {
                val styleItem = StyleItem()
                styleItem.id = staffItem.id
                styleItem.makerPId = staffItem.makerPId
                styleItem.name = staffItem.name
                styleItem.brandId = staffItem.brandId
                styleItem.brandName = staffItem.brandName
                styleItem.subBrandId = staffItem.subBrandId
                styleItem.subBrandName = staffItem.subBrandName
                styleItem.imageUrl = staffItem.imageUrl
                styleItem.categoryId = staffItem.categoryId
                styleItem.categoryName = staffItem.categoryName
                styleItem.parentCategoryCode = staffItem.parentCategoryCode
                styleItem.parentCategoryName = staffItem.parentCategoryName
                styleItem.description = staffItem.description
                styleItem.material = staffItem.material
                styleItem.accessories = staffItem.accessories
                styleItem.price = staffItem.price
                styleItem.popular = staffItem.popular
                styleItem.newly = staffItem.newly
                styleItem.favCount = staffItem.favCount
                val skus = ArrayList<Sku>()
                for (itemDetail in staffItem.itemdetails) {
                    val sku = Sku()
                    sku.id = itemDetail.id
                    sku.imageUrl = itemDetail.imageUrl
                    sku.color = itemDetail.color
                    sku.size = itemDetail.size
                    sku.stock = itemDetail.stock
                    sku.favRegistered = itemDetail.favRegistered
                    sku.announcesRegistered = itemDetail.announcesRegistered
                    sku.restockRegistered = itemDetail.restockRegistered
                    sku.stockNonCooperation = itemDetail.stockNonCooperation
                    sku.preSales = itemDetail.preSales
                    sku.scheduledArrivalDate = itemDetail.scheduledArrivalDate
                    sku.favoriteFlg = itemDetail.favoriteFlg
                    skus.add(sku)
                }
                styleItem.itemDetails = skus
                styleItem.subImageUrls = staffItem.subImageUrls
                styleItem.colorImageUrls = staffItem.colorImageUrls
                styleItem.sizeDetail = staffItem.sizeDetail
                styleItem.isSimilarItem = staffItem.isSimilarItem
                styleItem.originalItemId = staffItem.originalItemId
                styleItem.colorDetails = staffItem.colorDetails
                styleItem.priceTax = staffItem.priceTax
                styleItem.select = staffItem.select
                styleItem.change = staffItem.change
                styleItem.modelWearColor = staffItem.modelWearColor
                styleItems.add(styleItem)
            }
            style.items = styleItems

            // The select fragment slides in from the bottom into overlay_container and receives
            // the pre-sale flag from the intent.
            supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.fragment_slid_in_bottom, R.anim.fragment_slid_out_bottom)
                    .add(R.id.overlay_container, StyleDetailSelectFragment.newInstance(style, preSale), StyleDetailSelectFragment.TAG)
                    .commit()
        }
        overlay.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()

        // Repeats the Karte view event on returning to the screen, but only when detail has a
        // coordinate id.
        if (detail.staffCoordinateId != null) {
            val id = KarteViewName.STAFF_COORDE_DETAIL.value + detail.staffCoordinateId
            val title = KarteViewTitle.STAFF_COORDE_DETAIL.label + detail.staffCoordinateId
            Tracker.view(id, title)
        }
    }

    /**
     * Opens the zoom screen at the tapped position; before setImages has run, imageUrls is null
     * and the tap does nothing.
     */
    override fun onPositionSelected(position: Int) {
        val list = imageUrls
        if (list != null) {
            startActivity(ZoomItemActivity.createIntent(this@StaffDetailActivity, list, position))
        }
    }

    override fun onContinueClicked() {
        // The skip state comes from shared preferences. APPLYING cancels the pending skip,
        // EXTENSION cancels the extension, and any other value or null sends nothing. The pop-up
        // is hidden in every case.
        val skipType = preferenceHelper?.skipStatus
        when {
            skipType == SkipType.APPLYING -> {
                cancelSkip()
            }
            skipType == SkipType.EXTENSION -> {
                cancelSkipExtension()
            }
        }
        skipPopUpView!!.visibility = View.GONE
    }

    companion object {

        /**
         * Intent keys shared by the factory methods and onCreate.
         */
        @JvmField
        var styleIdExtraKey = "StyleId"
        @JvmField
        var beaconExtraKey = "beacon"
        @JvmField
        var preSaleExtraKey = "pre_sale"

        @JvmStatic
        fun createIntent(context: Context?, styleId: Long?, beacon: String?): Intent {
            return createIntentWithPreSale(context, styleId, beacon, false)
        }

        @JvmStatic
        fun createIntentWithPreSale(context: Context?, styleId: Long?, beacon: String?, preSale: Boolean): Intent {
            val intent = Intent(context, StaffDetailActivity::class.java)
            // The boxed id is stored as an extra; a null id is read back as 0 by getLongExtra in
            // onCreate.
            intent.putExtra(styleIdExtraKey, styleId)
            // Added only when non-empty; otherwise onCreate reads null and requestDetail gets a
            // null beacon.
            if (!TextUtils.isEmpty(beacon)) {
                intent.putExtra(beaconExtraKey, beacon)
            }
            intent.putExtra(preSaleExtraKey, preSale)
            return intent
        }
    }
}
