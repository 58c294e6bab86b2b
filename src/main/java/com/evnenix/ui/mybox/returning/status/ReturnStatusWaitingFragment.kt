/*
 * Shows the return code for one return, whose id newInstance stores in the arguments. onAttach
 * injects the service and checks the host activity. onCreateView binds the views and starts
 * loadReturnCode, and each response fills the adapter list, tells the activity the return way, and
 * picks which view groups, texts and images to show for that way. The lifecycle methods share
 * subscriptions: onPause and onDestroyView clear it, and onResume reloads only when it is empty.
 * Tapping the layout switches the window between maximum brightness and the system default.
 */
package com.evnenix.ui.mybox.returning.status

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.evnenix.CrossRentalApp
import com.evnenix.R
import com.evnenix.data.analytics.AnalyticsManager
import com.evnenix.data.analytics.AnalyticsParameterName
import com.evnenix.data.analytics.AnalyticsScreenNameType
import com.evnenix.data.api.responses.YamatoCodeResponse
import com.evnenix.data.api.services.YamatoCodeService
import com.evnenix.data.karte.KarteViewName
import com.evnenix.data.karte.KarteViewTitle
import com.evnenix.ui.fragments.BaseFragment
import com.evnenix.ui.mybox.returning.way.ReturnWayHowToActivity
import com.evnenix.ui.mybox.returning.way.ReturnWayType

import io.karte.android.tracking.Tracker

import java.io.ByteArrayOutputStream

import javax.inject.Inject

import rx.android.app.AppObservable
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

/**
 * The hosting activity must implement OnReturnStatusWaitingListener, or onAttach throws.
 */
class ReturnStatusWaitingFragment : BaseFragment() {

    /**
     * Receives the way code from every loaded response, before any view is changed.
     */
    interface OnReturnStatusWaitingListener {
        fun onReturnWaySelected(returnWayCode: String)
    }

    /**
     * Filled during onAttach by the generated inject adapter, so it is ready when onCreateView
     * triggers the first load.
     */
    @Inject
    lateinit var yamatoCodeService: YamatoCodeService

    @BindView(R.id.layout)
    lateinit var layout: ConstraintLayout
    @BindView(R.id.pickup_layout)
    lateinit var pickupLayout: ConstraintLayout

    @BindView(R.id.title)
    lateinit var title: TextView
    @BindView(R.id.logo)
    lateinit var logo: ImageView
    @BindView(R.id.explain)
    lateinit var explain: TextView

    /**
     * Each Group shows or hides its referenced views together; each branch in updateReturnWayViews
     * makes at most one of the barcode, QR code and invoice groups visible.
     */
    @BindView(R.id.barcode_group)
    lateinit var barcodeGroup: Group
    @BindView(R.id.barcode)
    lateinit var barcode: ImageView
    @BindView(R.id.barcode_receipt_number_text)
    lateinit var barcodeReceiptNumberText: TextView
    @BindView(R.id.barcode_password_text)
    lateinit var barcodePasswordText: TextView

    @BindView(R.id.qr_code_group)
    lateinit var qrCodeGroup: Group
    @BindView(R.id.qr_code)
    lateinit var qrCode: ImageView
    @BindView(R.id.qr_code_receipt_number_text)
    lateinit var qrCodeReceiptNumberText: TextView
    @BindView(R.id.qr_code_password_text)
    lateinit var qrCodePasswordText: TextView

    @BindView(R.id.invoice_group)
    lateinit var invoiceGroup: Group
    @BindView(R.id.invoice_number)
    lateinit var invoiceNumber: TextView
    @BindView(R.id.pickup_date_text)
    lateinit var pickupDateText: TextView
    @BindView(R.id.pickup_time_text)
    lateinit var pickupTimeText: TextView
    @BindView(R.id.pickup_name_text)
    lateinit var pickupNameText: TextView
    @BindView(R.id.pickup_address_text)
    lateinit var pickupAddressText: TextView
    @BindView(R.id.pickup_tel_text)
    lateinit var pickupTelText: TextView
    @BindView(R.id.pickup_title)
    lateinit var pickupTitle: TextView

    @BindView(R.id.how_to_button)
    lateinit var howToButton: TextView
    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    private lateinit var unbinder: Unbinder
    private var listener: OnReturnStatusWaitingListener? = null
    /**
     * Created from the activity in onCreateView and null while none is attached; every analytics
     * call uses ?. so it is skipped then.
     */
    var analyticsManager: AnalyticsManager? = null
        private set
    /**
     * One instance serves the whole fragment; clear() unsubscribes its members but leaves it
     * usable, so later loads can still be added.
     */
    private val subscriptions = CompositeSubscription()
    /**
     * Read from the arguments on first access only; with no arguments or no key it falls back to
     * the empty string, which is passed to the service unchanged.
     */
    private val returnId: String by lazy { arguments?.getString(ARGS_RETURN_ID) ?: "" }
    /**
     * The tap listener reads this to choose the next brightness; onResume resets it to true, so
     * the first tap after resuming switches to the system default.
     */
    var brightnessBoosted = true

    lateinit var adapter: ReturnStatusAdapter

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Must come before onCreateView, which reaches yamatoCodeService through loadReturnCode.
        CrossRentalApp.from(activity).inject(this)
        // A failed cast is rethrown with a message that names the activity.
        listener = try {
            activity as OnReturnStatusWaitingListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement OnReturnStatusWaitingListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_return_status_waiting, container, false)
        unbinder = ButterKnife.bind(this, view)
        analyticsManager = activity?.let { AnalyticsManager(it) }
        adapter = ReturnStatusAdapter()
        recyclerView.adapter = adapter
        // Starts the first load; the following onResume then finds a subscription and does not
        // request again.
        loadReturnCode(returnId)
        // タップで画面の明るさを切り替える
        layout.setOnClickListener {
            // Each branch copies the window attributes, changes the brightness and assigns them
            // back; changing the copy alone is not applied to the window.
            if (brightnessBoosted) {
                val attrs = requireActivity().window.attributes
                // -1 lets the window follow the system brightness, while 1.0 below forces maximum.
                attrs.screenBrightness = -1.0F
                requireActivity().window.attributes = attrs
                brightnessBoosted = false
            } else {
                val attrs = requireActivity().window.attributes
                attrs.screenBrightness = 1.0F
                requireActivity().window.attributes = attrs
                brightnessBoosted = true
            }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops pending loads before unbind() releases the bound views.
        subscriptions.clear()
        unbinder.unbind()
    }

    override fun onPause() {
        super.onPause()
        // Emptying the composite here is what makes onResume request the code again.
        subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        brightnessBoosted = true
        // Empty only after onPause has cleared it. Returning from another screen therefore fetches
        // a fresh code, but the first resume after onCreateView does not.
        if (!subscriptions.hasSubscriptions()) {
            loadReturnCode(returnId)
        }
        analyticsManager?.logScreenEvent(AnalyticsScreenNameType.RETURN_CODE.screenName)
        Tracker.view(KarteViewName.RETURN_CODE.value, KarteViewTitle.RETURN_CODE.label)
    }

    private fun loadReturnCode(returnId: String) {
        // bindFragment ties the request to this fragment, and observeOn delivers both the result
        // and the error to the main thread, where the views are changed.
        val subscription = AppObservable.bindFragment(this, yamatoCodeService.get(returnId))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onResponseLoaded(it) }, { handleError(it) })
        subscriptions.add(subscription)
    }

    private fun onResponseLoaded(response: YamatoCodeResponse) {
        // The list is submitted before the way-specific views, so it updates whichever way is
        // returned.
        adapter.submitList(response.items)
        updateReturnWayViews(response)
    }

    private fun updateReturnWayViews(response: YamatoCodeResponse) {
        val returnWay = response.returnWay
        val receiptNumber = response.returnCodeReceiptNo
        val password = response.returnCodePassword

        // The listener is called even for a way code no branch handles; for such a code,
        // visibility, texts and images keep their previous state.
        listener?.onReturnWaySelected(returnWay)

        // Compared against ReturnWayType codes; the three QR-code branches below differ only in
        // title and logo.
        if (returnWay == ReturnWayType.SEVEN_ELEVEN.code) {
            title.text = getString(R.string.return_status_title_seven_eleven)
            logo.setImageResource(R.drawable.seven_eleven_logo)
            // For this way only the barcode group is shown, and only the barcode image is
            // set.
            barcodeGroup.visibility = View.VISIBLE
            qrCodeGroup.visibility = View.GONE
            invoiceGroup.visibility = View.GONE
            explain.visibility = View.GONE
            pickupTitle.visibility = View.GONE
            pickupLayout.visibility = View.GONE

            // バーコード画像をセット
            val image = response.returnCodeImageData
            // decodeBase64Image strips any prefix up to the first comma before decoding.
            val bitmap = decodeBase64Image(image)
            val byteArrayOutputStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
            barcode.setImageBitmap(bitmap)

            // The receipt number and password are passed as arguments to the format strings.
            barcodeReceiptNumberText.text = getString(R.string.return_status_format_receipt_number, receiptNumber)
            barcodePasswordText.text = getString(R.string.return_status_format_password, password)
        } else if (returnWay == ReturnWayType.FAMILY_MART.code) {
            title.text = getString(R.string.return_status_title_family_mart)
            logo.setImageResource(R.drawable.family_mart_logo)
            barcodeGroup.visibility = View.GONE
            qrCodeGroup.visibility = View.VISIBLE
            invoiceGroup.visibility = View.GONE
            explain.visibility = View.GONE
            pickupTitle.visibility = View.GONE
            pickupLayout.visibility = View.GONE

            // QRコード画像をセット
            val image = response.returnCodeImageData
            val bitmap = decodeBase64Image(image)
            val byteArrayOutputStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
            qrCode.setImageBitmap(bitmap)

            qrCodeReceiptNumberText.text = getString(R.string.return_status_format_receipt_number, receiptNumber)
            qrCodePasswordText.text = getString(R.string.return_status_format_password, password)
        } else if (returnWay == ReturnWayType.PUDO_STATION.code) {
            title.text = getString(R.string.return_status_title_pudo)
            logo.setImageResource(R.drawable.pudo_logo)
            barcodeGroup.visibility = View.GONE
            qrCodeGroup.visibility = View.VISIBLE
            invoiceGroup.visibility = View.GONE
            explain.visibility = View.GONE
            pickupTitle.visibility = View.GONE
            pickupLayout.visibility = View.GONE

            // QRコード画像をセット
            val image = response.returnCodeImageData
            val bitmap = decodeBase64Image(image)
            val byteArrayOutputStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
            qrCode.setImageBitmap(bitmap)

            qrCodeReceiptNumberText.text = getString(R.string.return_status_format_receipt_number, receiptNumber)
            qrCodePasswordText.text = getString(R.string.return_status_format_password, password)
        } else if (returnWay == ReturnWayType.YAMATO_SALES_OFFICE.code) {
            title.text = getString(R.string.return_status_title_sales_office)
            logo.setImageResource(R.drawable.yamato_logo)
            barcodeGroup.visibility = View.GONE
            qrCodeGroup.visibility = View.VISIBLE
            invoiceGroup.visibility = View.GONE
            explain.visibility = View.GONE
            pickupTitle.visibility = View.GONE
            pickupLayout.visibility = View.GONE

            // QRコード画像をセット
            val image = response.returnCodeImageData
            val bitmap = decodeBase64Image(image)
            val byteArrayOutputStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
            qrCode.setImageBitmap(bitmap)

            qrCodeReceiptNumberText.text = getString(R.string.return_status_format_receipt_number, receiptNumber)
            qrCodePasswordText.text = getString(R.string.return_status_format_password, password)
        } else if (returnWay == ReturnWayType.YAMATO_PICK_UP.code) {
            title.text = getString(R.string.return_status_title_pickup)
            logo.setImageResource(R.drawable.yamato_logo)
            barcodeGroup.visibility = View.GONE
            qrCodeGroup.visibility = View.GONE
            invoiceGroup.visibility = View.VISIBLE
            explain.visibility = View.VISIBLE
            pickupTitle.visibility = View.VISIBLE
            pickupLayout.visibility = View.VISIBLE

            // Pickup shows the slip number and pickup details from pickUpInfo instead of a code
            // image.
            invoiceNumber.text = response.denpyoNo
            val pickUpInfo = response.pickUpInfo
            pickupDateText.text = pickUpInfo.date
            pickupTimeText.text = pickUpInfo.time
            pickupNameText.text = getString(R.string.order_name_tail, pickUpInfo.name)
            // Postal code and address are shown on two lines.
            pickupAddressText.text = "${pickUpInfo.zip}\n${pickUpInfo.address}"
            pickupTelText.text = pickUpInfo.tel
        }

        // Set after the branches so the button exists for every way, and it opens the how-to
        // screen for the same way code.
        howToButton.setOnClickListener {
            analyticsManager?.run {
                logTapEvent(buildTapBundle(AnalyticsScreenNameType.RETURN_CODE.screenName, AnalyticsParameterName.RETURN_WAY_CONFIRM.label))
            }
            startActivity(ReturnWayHowToActivity.createIntent(requireContext(), returnWay))
        }
    }

    // 先頭の "," までを取り除いてから Base64 デコードする
    fun decodeBase64Image(base64Str: String): Bitmap {
        // indexOf returns -1 when there is no comma, so substring(0) keeps the whole string; for
        // "abc,XYZ" only "XYZ" is decoded.
        val encodeByte = Base64.decode(base64Str.substring(base64Str.indexOf(",") + 1), Base64.DEFAULT)
        // Offset 0 and the full size decode every decoded byte into one bitmap.
        return BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.size)
    }

    companion object {
        private const val ARGS_RETURN_ID = "return_id"
        /**
         * Stores the id under ARGS_RETURN_ID. A fragment made through the plain constructor has no
         * arguments, so its returnId is empty.
         */
        fun newInstance(returnId: String): ReturnStatusWaitingFragment {
            val instance = ReturnStatusWaitingFragment()
            val args = Bundle()
            args.putString(ARGS_RETURN_ID, returnId)
            instance.arguments = args
            return instance
        }
    }

}
