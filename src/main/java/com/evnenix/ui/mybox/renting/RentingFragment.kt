/*
 * Shows the rented items passed in through newInstance, either in a RentingAdapter list headed by
 * a banner or, when there are none, in an empty layout. Item and banner taps log analytics events
 * and open detail, plan update, purchase or return screens. When setupReservePopUp is called, the
 * reserve flag decides whether the reserve pop-up is shown with this fragment as its listener or
 * the return screen opens at once. Screen views are sent to Tracker on resume and when the
 * fragment is unhidden.
 */
package com.evnenix.ui.mybox.renting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.github.dalvovel.pikkel.Pikkel
import com.github.dalvovel.pikkel.PikkelDelegate
import com.evnenix.R
import com.evnenix.data.analytics.AnalyticsManager
import com.evnenix.data.analytics.AnalyticsParameterName
import com.evnenix.data.analytics.AnalyticsScreenNameType
import com.evnenix.data.api.responses.RentalItem
import com.evnenix.data.karte.KarteViewName
import com.evnenix.data.karte.KarteViewTitle
import com.evnenix.helper.SharedPreferenceHelper
import com.evnenix.ui.activities.PurchaseActivity
import com.evnenix.ui.activities.StyleItemDetailActivity
import com.evnenix.ui.fragments.BaseFragment
import com.evnenix.ui.listener.OnRentalItemClickListener
import com.evnenix.ui.main.MainActivity
import com.evnenix.ui.mybox.RentalFragment
import com.evnenix.ui.mybox.returning.ReturnActivity
import com.evnenix.ui.plan.update.UpdatePlanActivity
import io.karte.android.tracking.Tracker

/**
 * レンタル品一覧画面 Fragment
 */
class RentingFragment: BaseFragment(), RentalReservePopUpView.OnRentalReservePopUpListener, Pikkel by PikkelDelegate() {

  /**
   * Created in onCreateView and released in onDestroyView, so the bound view fields are valid only
   * between those calls.
   */
  private lateinit var unbinder: Unbinder

  /**
   * Backed by Pikkel state, so it is restored in onCreate and written in onSaveInstanceState,
   * though onCreateView replaces it from the arguments whenever they are present.
   */
  private var rentingItemList by state(arrayListOf<RentalItem>())
  /**
   * Starts true and follows onHiddenChanged; onResume sends a screen view only while it is true.
   */
  private var visibleToUser: Boolean = true
  /**
   * Read from the arguments; setupReservePopUp uses it to choose between the pop-up and the return
   * screen.
   */
  private var hasReserved: Boolean = false
  /**
   * These stay null when no activity is attached at onCreateView, and every use goes through a
   * safe call.
   */
  private var sharedPreferenceHelper: SharedPreferenceHelper? = null
  private var analyticsManager: AnalyticsManager? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Restoring right after super makes the Pikkel-backed list available before onCreateView runs.
    restoreInstanceState(savedInstanceState)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val view = inflater.inflate(R.layout.fragment_renting, container, false)

    // Bind views
    this.unbinder = ButterKnife.bind(this, view)

    activity?.run {
      sharedPreferenceHelper = SharedPreferenceHelper(this)
      analyticsManager = AnalyticsManager(this)
    }

    // 引数のBundleからレンタルアイテム抽出
    arguments?.run {
      // A missing list becomes an empty one, which leads to the empty layout below.
      rentingItemList = getParcelableArrayList(RENTING_ITEM_LIST) ?: arrayListOf()
      hasReserved = getBoolean(RESERVE_FLG)
    }

    // The empty branch attaches no adapter, so neither the banner nor any rows are shown.
    if (rentingItemList.size == 0) {
      itemLayout.visibility = View.GONE
      emptyLayout.visibility = View.VISIBLE
    } else {
      // Set up RecyclerView
      val adapter = RentingAdapter(rentingItemList)
      // The listener properties are set when the fragment is constructed, so they are ready before
      // this call.
      adapter.setItemClickListener(itemClickListener)
      adapter.setBannerClickListener(bannerClickListener)
      recyclerView.layoutManager = LinearLayoutManager(activity)
      recyclerView.adapter = adapter
    }

    return view
  }

  override fun onDestroyView() {
    super.onDestroyView()

    // Unbind views
    unbinder.unbind()
  }

  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    // Becoming visible again counts as a new screen view.
    if (!hidden) {
      // Begin view
      Tracker.view(KarteViewName.RENTALBOX_RENTAL.getValue(), KarteViewTitle.RENTALBOX_RENTAL.getLabel())
    }

    visibleToUser = !hidden
  }

  override fun onResume() {
    super.onResume()

    // This cast requires the parent fragment to be a RentalFragment; a view is sent only when both
    // this fragment and the parent are showing.
    val visible = (parentFragment as RentalFragment).isShowing
    if (visibleToUser && visible) {
      // Begin view
      Tracker.view(KarteViewName.RENTALBOX_RENTAL.getValue(), KarteViewTitle.RENTALBOX_RENTAL.getLabel())
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    saveInstanceState(outState)
  }


  //******************************************************************
  // Listeners
  //******************************************************************

  // レンタル品詳細画面ヘ遷移
  private val itemClickListener = object : OnRentalItemClickListener {
    override fun onRentalItemClick(item: RentalItem) {
      // itemId and sku are converted to Long for the analytics bundle and the detail intent.
      analyticsManager?.let { it.logTapEvent(it.buildItemBundle(AnalyticsScreenNameType.MY_BOX.screenName, AnalyticsParameterName.ITEM_CONTENT.label, item.itemId.toLong())) }
      startActivity(StyleItemDetailActivity.createIntent(activity, item.itemId.toLong(), item.sku.toLong(), null, null))
    }
  }


  // マイボックスバナーボタンタップ時の処理
  private val bannerClickListener = object : RentalBannerView.OnRentalBannerClickListener {
    override fun onCloseClicked() {
      analyticsManager?.let { it.logTapEvent(it.buildTapBundle(AnalyticsScreenNameType.MY_BOX.screenName, AnalyticsParameterName.CLOSE_BANNER.label)) }
      // Stores false through setMyBoxBanner; the banner view has already hidden itself in its own
      // close handler.
      sharedPreferenceHelper?.setMyBoxBanner(false)
    }
    override fun onUpgradeClicked() {
      analyticsManager?.let { it.logTapEvent(it.buildTapBundle(AnalyticsScreenNameType.MY_BOX.screenName, AnalyticsParameterName.UPGRADE.label)) }
      context?.let {
        startActivity(UpdatePlanActivity.newIntent(it))
      }
    }
  }


  //******************************************************************
  // Implementation RentalReservePopUpView.OnRentalReservePopUpListener
  //******************************************************************

  // 予約ボタンタップ時の処理
  override fun onReserveClicked2() {
    // The pop-up is hidden before navigating so it is gone when the user comes back.
    rentalReservePopUp.visibility = View.GONE
    context?.run {
      startActivity(MainActivity.newTabIntentOf(this, MainActivity.BottomMenu.RANKING))
    }
  }

  // 返却へ進むボタンタップ時の処理
  override fun onReturnClicked2() {
    rentalReservePopUp.visibility = View.GONE
    context?.run {
      // Passes the full rented list to the return screen.
      startActivity(ReturnActivity.createIntent(this, rentingItemList))
    }
  }

  // オーバーレイタップ時の処理
  override fun onOverlayClicked2() {
    // Tapping the overlay only dismisses the pop-up, with no navigation.
    rentalReservePopUp.visibility = View.GONE
  }


  //******************************************************************
  // Public functions
  //******************************************************************

  // 購入画面へ遷移
  fun startPurchase() {
    // Passes every rented item, not a selection, to the purchase screen.
    startActivity(PurchaseActivity.createIntent(activity, rentingItemList))
  }

  // 予約時の設定
  fun setupReservePopUp() {
    // The listener is registered only when the pop-up is shown, so the callbacks above run only in
    // the reserved case.
    if (hasReserved) {
      rentalReservePopUp.visibility = View.VISIBLE
      rentalReservePopUp.setOnRentalReservePopUpListener(this)
    } else {
      rentalReservePopUp.visibility = View.GONE
      context?.run {
        startActivity(ReturnActivity.createIntent(this, rentingItemList))
      }
    }
  }


  //******************************************************************
  // bind views
  //******************************************************************
  @BindView(R.id.item_layout) internal lateinit var itemLayout: RelativeLayout
  @BindView(R.id.empty_layout) internal lateinit var emptyLayout: NestedScrollView
  @BindView(R.id.recycler_view) internal lateinit var recyclerView: RecyclerView
  /**
   * Hidden or shown only through setupReservePopUp and the three pop-up callbacks.
   */
  @BindView(R.id.renting_reserve_pop_up) internal lateinit var rentalReservePopUp: RentalReservePopUpView


  companion object {
    /**
     * These keys are shared by newInstance, which writes the arguments, and onCreateView, which
     * reads them.
     */
    private const val RENTING_ITEM_LIST = "renting_item_list"
    private const val RESERVE_FLG = "reserve_flg"

    /**
     * Building the fragment through this factory keeps the list and the flag in the arguments,
     * which onCreateView reads each time the view is created.
     */
    fun newInstance(rentingItemList: ArrayList<RentalItem>, reserve: Boolean): RentingFragment {
      return RentingFragment().apply {
        arguments = Bundle().also {
          it.putParcelableArrayList(RENTING_ITEM_LIST, rentingItemList)
          it.putBoolean(RESERVE_FLG, reserve)
        }
      }
    }
  }
}
