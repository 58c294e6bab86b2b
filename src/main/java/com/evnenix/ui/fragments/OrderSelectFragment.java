/*
 * Shows the order confirmation list for a rental and submits it. The order items, a rental-max
 * flag and a coordinate id come from the arguments set by newInstance. On each resume it starts
 * whichever network loads have not yet produced a result: addresses, delivery dates followed by
 * delivery times, and an availability check of the SKUs. Each result feeds the OrderListAdapter on
 * the main thread. Submitting fetches a CSRF token, builds a header with the advertising id and
 * sends the rental with the selected address, date and time; on success it sends one DMP event per
 * SKU and logs the order. Short-lived loads live in subscriptions, which onPause clears, while the
 * submission lives in rentalSubscriptions, which is released only with the view.
 */
package com.evnenix.ui.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.evnenix.CrossRentalApp;
import com.evnenix.R;
import com.evnenix.data.analytics.AnalyticsEventType;
import com.evnenix.data.analytics.AnalyticsManager;
import com.evnenix.data.analytics.AnalyticsParameterName;
import com.evnenix.data.analytics.AnalyticsScreenNameType;
import com.evnenix.data.api.responses.Address;
import com.evnenix.data.api.responses.CodeName;
import com.evnenix.data.api.responses.CommonResponse;
import com.evnenix.data.api.responses.CsrfToken;
import com.evnenix.data.api.responses.Delivery;
import com.evnenix.data.api.responses.DeliveryTimeCode;
import com.evnenix.data.api.responses.OrderItem;
import com.evnenix.data.api.responses.RentalCheckResponse;
import com.evnenix.data.api.responses.StyleItem;
import com.evnenix.data.api.services.AddressService;
import com.evnenix.data.api.services.CsrfTokenService;
import com.evnenix.data.api.services.DeliveryDateService;
import com.evnenix.data.api.services.DeliveryTimeService;
import com.evnenix.data.api.services.RentalCheckService;
import com.evnenix.data.api.services.RentalExecService;
import com.evnenix.data.dmp.DmpActionType;
import com.evnenix.data.dmp.DmpRequest;
import com.evnenix.data.dmp.DmpSchemaType;
import com.evnenix.data.dmp.DmpSendService;
import com.evnenix.data.karte.KarteViewName;
import com.evnenix.data.karte.KarteViewTitle;
import com.evnenix.helper.ProgressHelper;
import com.evnenix.helper.SharedPreferenceHelper;
import com.evnenix.ui.adapters.OrderListAdapter;
import com.evnenix.ui.error.ErrorDialogFragment;

import io.karte.android.tracking.Tracker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.app.AppObservable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Acts both as the adapter's listener (primary and secondary actions, date and time changes) and
 * as the error dialog's callbacks, so taps in either place come back to this fragment.
 */
public class OrderSelectFragment extends BaseFragment implements OrderListAdapter.OrderAdapterListener, ErrorDialogFragment.ErrorCallbacks {

    public static final String TAG = OrderSelectFragment.class.getSimpleName();

    /**
     * An interface that should be implemented by an activity in which this fragment
     * is presented. The interface should provide callbacks for user interaction and selection
     * completion.
     */
    public interface OnOrderSelectListener {
        /**
         * Called from onDateChanged and onDateTimeChanged with the adapter's current selection.
         */
        void onDeliveryDaySelected(CodeName codeName);
        void onDeliveryTimeSelected(CodeName codeName);
        /**
         * Called from onPositive, and only when no SKU was flagged unavailable.
         */
        void onSelectionComplete();
        /**
         * Receives the loaded address list when the user asks to change the address.
         * onPrimaryAction skips this call until addresses have loaded.
         */
        void onAddressesRequested(ArrayList<Address> addresses);
        void onRentalCompleted();
        /**
         * Called after each address load with the first address, which becomes the default
         * delivery address.
         */
        void onAddressChosen(Address address);
    }

    /**
     * Wrapper class for the CSRF token and advertising id.
     */
    private class RentalHeader {
        /**
         * Filled by buildRentalHeader on the io scheduler. advertisingId is null when Play
         * Services cannot supply one.
         */
        String csrfToken;
        String advertisingId;
    }

    private List<OrderItem> orderItems;
    /**
     * Null until the addresses are loaded or set. onResume uses this to decide whether to request
     * addresses again.
     */
    private ArrayList<Address> addresses;
    /**
     * Must be set before submitRental runs, because executeRental reads every address field from
     * it.
     */
    private Address selectedAddress;
    /**
     * Set once the check ends, by success or by error, so a later resume does not repeat it.
     */
    private boolean rentalChecked;
    private OnOrderSelectListener listener;
    private AnalyticsManager analyticsManager;
    private OrderListAdapter adapter;
    /**
     * deliveryDay and deliveryTime are taken from the adapter's selection in the change callbacks,
     * or directly in submitRental for rental-max orders. executeRental sends their codes.
     */
    private CodeName deliveryDay;
    private CodeName deliveryTime;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private Unbinder unbinder;
    /**
     * True when the check returned no SKUs, or fewer SKUs than there are order items. While true,
     * onPositive does not complete the selection.
     */
    private boolean hasUnavailableSkus;
    /**
     * When true, the order is sent as a reservation: delivery dates are not loaded, and the
     * adapter shows an undecided delivery instead.
     */
    private boolean rentalMaxFlag = false;
    private int coordinateId;

    @Inject
    DeliveryDateService deliveryDateService;
    @Inject
    AddressService addressService;
    @Inject
    RentalCheckService rentalCheckService;
    @Inject
    DeliveryTimeService deliveryTimeService;
    @Inject
    RentalExecService rentalExecService;
    @Inject
    CsrfTokenService csrfTokenService;
    @Inject
    DmpSendService dmpSendService;

    // ライフサイクルに結びついているイベントハンドラを破棄
    CompositeSubscription subscriptions;
    /**
     * Holds only the rental submission, which onPause does not clear.
     */
    CompositeSubscription rentalSubscriptions;
    /**
     * Created in onCreateView only when an activity is present. sendDmpEvent reads the user id and
     * uuid from it.
     */
    SharedPreferenceHelper preferenceHelper;

    /**
     * 新インスタンスが必要な時のファクトリーメソッド。
     * @return A new instance of fragment OrderSelectFragment.
     * @param rentalMaxFlag 限界レンタルフラグ
     * @param coordinateId コーディネートID
     */
    public static OrderSelectFragment newInstance(ArrayList<OrderItem> items, boolean rentalMaxFlag, int coordinateId) {
        // These argument keys must match the ones read in onCreateView. Without arguments, no
        // adapter is created.
        OrderSelectFragment fragment = new OrderSelectFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("order_item", items);
        args.putBoolean("rental_max_flag", rentalMaxFlag);
        args.putInt("coordinate_id", coordinateId);
        fragment.setArguments(args);
        return fragment;
    }

    public OrderSelectFragment() {
        // 空のコンストラクタが必要
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Injection happens before the cast, so the services are set even if the cast then fails.
        // The ClassCastException is rethrown with a message naming the activity.
        CrossRentalApp.from(activity).inject(this);
        try {
            listener = (OnOrderSelectListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnOrderSelectListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // 指定されたレイアウトを使用しフラグメントのインターフェイスを「膨らます」
        View view = inflater.inflate(R.layout.fragment_order_check, container, false);
        // Binds recyclerView before setupRecyclerView uses it. The unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        if (getActivity() != null) {
            preferenceHelper = new SharedPreferenceHelper(getActivity());
            analyticsManager = new AnalyticsManager(getActivity());
        }
        // New composites are created each time the view is built, because onDestroyView
        // unsubscribes the old ones and an unsubscribed CompositeSubscription cancels anything
        // added to it later.
        subscriptions = new CompositeSubscription();
        rentalSubscriptions = new CompositeSubscription();

        if (getArguments() != null) {
            orderItems = getArguments().getParcelableArrayList("order_item");
            rentalMaxFlag = getArguments().getBoolean("rental_max_flag");
            coordinateId = getArguments().getInt("coordinate_id");
            // The adapter exists only when arguments were supplied. onResume and the selection
            // callbacks use it without a null check.
            setupRecyclerView();
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Unsubscribing ends both groups for good, including a rental submission still in flight.
        subscriptions.unsubscribe();
        rentalSubscriptions.unsubscribe();
    }



    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // clear cancels the pending loads but keeps the composite usable, so onResume can add new
        // ones. Any result not yet stored is requested again on resume.
        subscriptions.clear();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (analyticsManager != null) {
            analyticsManager.logScreenEvent(AnalyticsScreenNameType.ORDER_CONTENT.getScreenName());
        }
        Tracker.view(KarteViewName.CONFIRM_RENTAL_ORDER.getValue(), KarteViewTitle.CONFIRM_RENTAL_ORDER.getLabel());

        // 1回きりのネットワーク呼び出し
        if (addresses == null) {
            loadAddresses();
        }

        // ネットワーク呼び出し
        if (rentalMaxFlag) {
            // Rental-max orders have no delivery date to choose, so the adapter is put into its
            // undecided state instead of loading dates.
            adapter.setUndecidedDelivery();
        } else {
            // A delivery already on the adapter means the dates loaded before the pause, so only a
            // missing one starts a new load.
            if (adapter.getDelivery() == null) {
                loadDeliveryDates();
            }
        }
        if (!rentalChecked) {
            checkRental();
        }

    }

    @Override
    public void handleError(Throwable e) {
        super.handleError(e);
    }

    @Override
    public void onFirstButtonClick(Dialog dialog) {
        // The first button of the error dialog only closes it.
        dialog.dismiss();
    }

    /**
     * ユーザーが、限界レンタル申請ボタンをクリック
     */
    @Override
    public void onSecondButtonClick(Dialog dialog) {
        // Opens the reservation page in a browser, then dismisses the dialog.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://wp01.rental.example/rentalreserve/")));
        dialog.dismiss();

    }

    /**
     * ユーザーが、レンタル申請ボタンをクリック
     */
    @Override
    public void onSecondaryAction() {

        // Rental-max submissions log a reserve confirmation event, and normal ones log a tap on
        // the order confirm button.
        if (analyticsManager != null) {
            if (rentalMaxFlag) {
                analyticsManager.logEvent(AnalyticsEventType.CONFIRM_RENTAL_RESERVE.getValue());
            } else {
                Bundle bundle = analyticsManager
                        .buildTapBundle(AnalyticsScreenNameType.ORDER_CONTENT.getScreenName(), AnalyticsParameterName.ORDER_CONFIRM.getLabel());
                analyticsManager.logTapEvent(bundle);
            }
        }
        // The submission runs whether or not analytics is available.
        submitRental();
    }

    /**
     * ユーザーが、住所変更ボタンをクリック
     */
    @Override
    public void onPrimaryAction() {

        // Does nothing until the addresses have been loaded or set.
        if (listener != null && addresses != null) {
            listener.onAddressesRequested(addresses);
        }
    }

    /**
     * レンタル希望日の変更
     */
    @Override
    public void onDateChanged() {
        if (listener != null) {
            // The selection is stored only while an activity is attached. deliveryDay.name goes
            // into the analytics bundle, so the adapter must have a selected date at this point.
            deliveryDay = adapter.getSelectedDate();

            if (analyticsManager != null) {
                Bundle bundle = analyticsManager
                        .buildDayBundle(AnalyticsScreenNameType.ORDER_CONTENT.getScreenName(), AnalyticsParameterName.DELIVERY_DAY.getLabel(), deliveryDay.name);
                analyticsManager.logTapEvent(bundle);
            }

            listener.onDeliveryDaySelected(deliveryDay);
        }
    }

    /**
     * レンタル希望時間が変更されました
     */
    @Override
    public void onDateTimeChanged() {
        if (listener != null) {
            // Same flow as onDateChanged, applied to the time slot.
            deliveryTime = adapter.getSelectedTime();
            if (analyticsManager != null) {
                Bundle bundle = analyticsManager
                        .buildTimeBundle(AnalyticsScreenNameType.ORDER_CONTENT.getScreenName(), AnalyticsParameterName.DELIVERY_TIME.getLabel(), deliveryTime.name);
                analyticsManager.logTapEvent(bundle);
            }

            listener.onDeliveryTimeSelected(deliveryTime);
        }
    }

    /**
     * 子によってダイアログが消え去ろうとしています。
     * @param dialog ダイアログ
     * @param id リクエストコード
     * @param meta 追加ペイロード
     */
    @Override
    public void onPositive(Dialog dialog, int id, Bundle meta) {
        // Both dialogs this fragment shows target it with request code 100, so this runs after
        // either the empty-address notice or the rental-check message. In both cases the selection
        // completes only when no SKU was flagged unavailable.
        super.onPositive(dialog, id, meta);
        if (!hasUnavailableSkus && listener != null) {
            listener.onSelectionComplete();
        }
    }

    /**
     * 与えられた住所でレンタル受け渡し先住所をセットします。
     * @param address アドレス
     */
    public void setSelectedAddress(Address address) {
        this.selectedAddress = address;
        // Updates both the field that executeRental reads and the adapter row that shows the
        // address.
        adapter.setAddress(address);
    }

    /**
     * このレンタルのための住所のリストをセットします。
     * @param addresses アドレスリスト
     */
    public void setAddresses(List<Address> addresses) {
        // Copies the list into a new ArrayList. Because the field is then non-null, onResume does
        // not reload the addresses.
        this.addresses = new ArrayList<Address>(addresses);
    }

    /** =================================================
     *           private helper functions
     *  =================================================
     */

    /**
     * レンタル確認画面のためのRecyclerViewのセットアップ
     */
    private void setupRecyclerView() {
        adapter = new OrderListAdapter();
        adapter.setListener(this);
        adapter.setCheckItems(orderItems, rentalMaxFlag);
        adapter.setPhase(OrderListAdapter.OrderPhase.SELECT);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * 取得したコードでレンタル日時を選択
     */
    private void applyDeliveryTime(DeliveryTimeCode code) {
        // Preselects the date and time codes returned by the server. This changes the adapter only
        // and does not itself set deliveryDay or deliveryTime.
        adapter.selectDateByCode(code.deliveryDate);
        adapter.selectTimeByCode(code.deliveryTime);
    }

    /**
     * レンタルリクエストのヘッダーオブジェクトを構築します。
     */
    private OrderSelectFragment.RentalHeader buildRentalHeader(CsrfToken token) {
        OrderSelectFragment.RentalHeader header = new OrderSelectFragment.RentalHeader();
        header.csrfToken = token.csrfToken;
        // Called on the io scheduler inside submitRental, because fetching the advertising id
        // blocks.
        header.advertisingId = fetchAdvertisingId();
        return header;
    }

    /**
     * 与えられたSKUIDをレンタル予約リクエストを構築し、Observableを返します。
     */
    private Observable<CommonResponse> executeRental(String skuIds, String method, OrderSelectFragment.RentalHeader header) {
        // Reads selectedAddress, deliveryDay and deliveryTime at call time, so all three must be
        // non-null. The literal true is a fixed argument, and coordinateId comes from the fragment
        // arguments.
        return rentalExecService.get(
                header.csrfToken,
                header.advertisingId,
                skuIds,
                selectedAddress.addressId,
                selectedAddress.name1,
                selectedAddress.name2,
                selectedAddress.zip,
                selectedAddress.pref,
                selectedAddress.city,
                selectedAddress.address,
                selectedAddress.building,
                selectedAddress.tel,
                deliveryDay.code,
                deliveryTime.code,
                true,
                method,
                coordinateId
        );
    }

    /**
     * プログレスダイアログを表示します。
     */
    private void showProgress() {
        ProgressHelper.showProgress(getFragmentManager(), R.string.registration_progress);
    }

    /**
     * プログレスダイアログを非表示にします。
     */
    private void hideProgress() {
        ProgressHelper.dismissProgress(getFragmentManager());
    }

    /**
     * ユーザインターフェイスを誤りを区別して表示します。
     */
    private void handleRentalError(Throwable error) {
        // Logs a reserve-denied or a rental-denied event to match the order method. It then passes
        // the error to errorHelper with this fragment as the ErrorCallbacks, so dialog taps can
        // return through onFirstButtonClick and onSecondButtonClick.
        if (analyticsManager != null) {
            if (rentalMaxFlag) {
                analyticsManager.logEvent(AnalyticsEventType.DENIED_RENTAL_RESERVE.getValue());
            } else {
                analyticsManager.logEvent(AnalyticsEventType.DENIED_RENTAL.getValue());
            }
        }
        errorHelper.handleErrorWithCallbacks(error, this);
    }

    /**
     * レンタルチェック済みとしてマークします。
     */
    private void markRentalChecked() {
        rentalChecked = true;
    }

    /**
     * レンタルの成功に比較的些細なUIの更新を処理します。
     */
    private void onRentalSuccess(CommonResponse response) {

        // Sends one DMP event per order item, keyed by the item's SKU id.
        for (OrderItem item : orderItems) {
            sendDmpEvent(String.valueOf(item.sku.id));
        }

        StringBuilder brandNames = new StringBuilder();
        for (OrderItem item : orderItems) {
            brandNames.append(item.brandName).append(",");
        }
        // Drops the trailing comma: for brands A and B the builder holds "A,B," and becomes "A,B".
        // orderItems is non-empty here because submitRental returns early on an empty list.
        brandNames = new StringBuilder(brandNames.substring(0, brandNames.length() - 1));

        StringBuilder itemNames = new StringBuilder();
        for (OrderItem item : orderItems) {
            itemNames.append(item.name).append(",");
        }
        itemNames = new StringBuilder(itemNames.substring(0, itemNames.length() - 1));

        if (analyticsManager != null) {
            analyticsManager.logCompletedOrder(brandNames.toString(), itemNames.toString());
        }
        if (listener != null) {
            // The activity is told last, after the DMP events and the analytics log have been
            // sent.
            listener.onRentalCompleted();
        }
    }

    /**
     * 住所を読み込んだ時に何を行うかを知るための内部ロジックです。
     */
    private void onAddressesLoaded(ArrayList<Address> loadedAddresses) {
        addresses = loadedAddresses;
        // An empty list shows a dialog that cannot be cancelled, and its OK button leads to
        // onPositive.
        if (addresses.isEmpty()) {
            new CustomDialogFragment.Builder()
                    .setMessage(R.string.error_rental_address_empty)
                    .setPositiveButton(android.R.string.ok)
                    .setRequestCode(100)
                    .setTargetFragment(100, this)
                    .setCancelable(false)
                    .setDismissWhenBackground(false)
                    .build().show(getFragmentManager(), null);
        } else {
            // The first address becomes the default only while an activity is attached. Otherwise
            // selectedAddress stays unset, although addresses is now non-null and will not be
            // reloaded on resume.
            if (listener != null) {
                adapter.setAddress(addresses.get(0));
                selectedAddress = addresses.get(0);
                listener.onAddressChosen(selectedAddress);
            }
        }
    }

    /**
     * デリバリを読み込んだ時に何を行うかを知るための内部ロジック。
     */
    private void onDeliveryLoaded(Delivery deliveryResponse) {
        // Delivery times are requested only after the dates are on the adapter, so
        // applyDeliveryTime has dates to select from.
        adapter.setDelivery(deliveryResponse);
        loadDeliveryTimes();
    }

    /**
     * レンタルチェックの結果を反映し、メッセージがあればダイアログで表示します。
     * @param checkResponse チェックレスポンス
     */
    private void onRentalChecked(RentalCheckResponse checkResponse) {

        // An empty response shows nothing and leaves hasUnavailableSkus at its previous value.
        if (checkResponse.isEmpty()) {
            return;
        }

        // Example with three order items: a response listing two SKUs, or none, sets the flag, and
        // a response listing three clears it. The listed SKUs are then marked unavailable in the
        // adapter.
        hasUnavailableSkus = !checkResponse.hasSkus() || checkResponse.skus.length < orderItems.size();
        if (checkResponse.hasSkus()) {
            adapter.markUnavailable(Arrays.asList(checkResponse.skus));
        }
        if (checkResponse.hasMessage()) {
            // Shows the server's message as text in a dialog that targets this fragment with
            // request code 100, so OK leads to onPositive.
            new CustomDialogFragment.Builder()
                    .setMessageText(checkResponse.message)
                    .setPositiveButton(android.R.string.ok)
                    .setRequestCode(100)
                    .setTargetFragment(100, this)
                    .setCancelable(false)
                    .setDismissWhenBackground(false)
                    .build().show(getFragmentManager(), null);
        }
    }

    /**
     * ユーザーの住所の読み込みを行う処理を開始します。
     */
    private void loadAddresses() {
        OrderSelectFragment fragment = this;
        // bindFragment delivers results only while the fragment is attached. Results are handled
        // on the main thread, and errors go to handleError.
        Subscription subscription = AppObservable.bindFragment(this, addressService.get())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (addresses) -> {
                            // The cast assumes the service emits an ArrayList.
                            fragment.onAddressesLoaded((ArrayList<Address>) addresses);
                        },
                        fragment::handleError
                );
        subscriptions.add(subscription);
    }

    /**
     * 利用可能なレンタル配達日をロードする処理を開始します。
     */
    private void loadDeliveryDates() {
        OrderSelectFragment fragment = this;
        Subscription subscription = AppObservable.bindFragment(this, deliveryDateService.get())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (deliveryResponse) -> {
                            fragment.onDeliveryLoaded(deliveryResponse);
                        },
                        fragment::handleError
                );
        subscriptions.add(subscription);

    }

    /**
     * 利用可能なレンタル配達時間をロードする処理を開始します。
     */
    private void loadDeliveryTimes() {
        OrderSelectFragment fragment = this;
        Subscription subscription = AppObservable.bindFragment(this, deliveryTimeService.get())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (timeCodeResponse) -> {
                            // logDeliveryTimeError ignores any error, so the date and time are
                            // simply left unselected.
                            fragment.applyDeliveryTime(timeCodeResponse);
                        },
                        OrderSelectFragment::logDeliveryTimeError
                );
        subscriptions.add(subscription);
    }

    /**
     * ユーザの選択したレンタル配達に応じてレンタルを送信する処理を開始します。
     */
    private void submitRental() {

        // An empty order sends nothing. The early return also keeps the comma trimming below from
        // running on an empty builder.
        if (orderItems.size() == 0) {
            return;
        }

        StringBuilder skuIds = new StringBuilder();
        for (OrderItem item : orderItems) {
            skuIds.append(item.sku.id).append(",");
        }
        // Example: SKU ids 12 and 34 give "12,34,", which is trimmed to "12,34".
        skuIds = new StringBuilder(skuIds.substring(0, skuIds.length() - 1));

        String orderMethod = rentalMaxFlag ? StyleItem.OrderMethod.RESERVE.name() : StyleItem.OrderMethod.RENTAL.name();

        // Rental-max orders read the date and time straight from the adapter, because no delivery
        // dates were loaded for them and the change callbacks may never have run.
        if (rentalMaxFlag) {
            deliveryDay = adapter.getSelectedDate();
            deliveryTime = adapter.getSelectedTime();
        }

        OrderSelectFragment fragment = this;
        String finalOrderMethod = orderMethod.toString();
        String finalSkuIds = skuIds.toString();
        // The chain receives the token, builds the header on the io scheduler, then calls
        // executeRental on the main thread, where the selection fields are read. The progress
        // dialog appears on subscribe and is hidden on completion or error.
        Subscription subscription = AppObservable.bindFragment(this, csrfTokenService.get())
                .observeOn(Schedulers.io())
                .map(fragment::buildRentalHeader)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(
                        (header) -> {
                            Observable<CommonResponse> observable = fragment.executeRental(
                                    finalSkuIds,
                                    finalOrderMethod,
                                    (RentalHeader) header);
                            return observable;
                        }
                )
                .doOnSubscribe(fragment::showProgress)
                .doOnTerminate(fragment::hideProgress)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (response) -> {
                            // Success goes to onRentalSuccess, and failure goes to
                            // handleRentalError.
                            fragment.onRentalSuccess((CommonResponse) response);
                        },
                        fragment::handleRentalError
                );
        // Kept apart from subscriptions, which onPause clears, so a pause does not drop the order.
        rentalSubscriptions.add(subscription);
    }

    /**
     * Fetches the device's advertising id.
     *
     * @return 広告ID
     */
    public String fetchAdvertisingId() {
        try {
            AdvertisingIdClient.Info idInfo = null;
            // Blocks until Play Services answers. Any of the three caught failures ends in a null
            // return.
            idInfo = AdvertisingIdClient.getAdvertisingIdInfo(getActivity());
            return idInfo.getId();
        } catch (IOException | GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException ignoredPlayServices) {
        }
        return null;
    }

    private static void logDeliveryTimeError (Throwable error) {
        // Fail silently
    }

    /**
     * 注文アイテムのレンタル可否をチェックする処理を開始します。
     */
    public void checkRental() {
        // Builds the same comma-separated SKU list as submitRental, for example "12,34".
        StringBuilder skuIds = new StringBuilder();
        for (OrderItem item : orderItems) {
            skuIds.append(item.sku.id).append(",");
        }
        String finalSkuIds = skuIds.substring(0, skuIds.length() - 1);

        OrderSelectFragment fragment = this;
        // finallyDo marks the check done after success or error, so onResume does not run it
        // again. The response is handled on the main thread.
        Subscription subscription = AppObservable.bindFragment(this, rentalCheckService.get(finalSkuIds))
                .finallyDo(fragment::markRentalChecked)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (checkResponse) -> {
                            fragment.onRentalChecked((RentalCheckResponse) checkResponse);
                        },
                        fragment::handleError
                );
        subscriptions.add(subscription);
    }

    /**
     * DMPにデータを送信
     * @param skuId SKU ID
     */
    public void sendDmpEvent(String skuId) {

        // The event time is the current time in epoch milliseconds.
        Long event = System.currentTimeMillis();

        // The user id and uuid come from preferenceHelper, so it must already exist when this
        // runs.
        DmpRequest dmpRequest = new DmpRequest(event, "APP", DmpSchemaType.ACTION.getValue(),
                "Android", DmpActionType.RENTAL.getValue(), String.valueOf(preferenceHelper.getUserId()),
                preferenceHelper.getUuid(), "", skuId);

        // Sent on the io scheduler, and onDmpSent and onDmpError discard the outcome. Because the
        // send is added to subscriptions, a pause cancels any send still pending.
        Subscription subscription = AppObservable.bindFragment(this, dmpSendService.get(dmpRequest.toMap()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OrderSelectFragment::onDmpSent, OrderSelectFragment::onDmpError);
        subscriptions.add(subscription);
    }

    private static void onDmpSent(String response) {

    }

    private static void onDmpError(Throwable throwable) {

    }
}
