/*
 * Shows a read-only summary of the chosen rental items, return way, collection date, time and
 * address, and submits the return when the confirm view is tapped. newInstance packs these values
 * into arguments, and onCreateView reads them back; onCreateView also builds the preference
 * helper, analytics manager and the two subscription groups that the later steps use. submitReturn
 * sends the item ids and the return way code to ReturnExecService. On success, handleReturnResult
 * sends one DMP event per item, logs analytics, and tells the hosting activity through
 * ReturnCheckListener when the response marks the transition complete.
 */
package com.evnenix.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evnenix.CrossRentalApp;
import com.evnenix.R;
import com.evnenix.data.analytics.AnalyticsManager;
import com.evnenix.data.analytics.AnalyticsParameterName;
import com.evnenix.data.api.responses.Address;
import com.evnenix.data.api.responses.CodeName;
import com.evnenix.data.api.responses.RentalItem;
import com.evnenix.data.api.responses.TransitionResponse;
import com.evnenix.data.api.services.ReturnExecService;
import com.evnenix.data.db.model.ReturnWay;
import com.evnenix.data.dmp.DmpActionType;
import com.evnenix.data.dmp.DmpRequest;
import com.evnenix.data.dmp.DmpSchemaType;
import com.evnenix.data.dmp.DmpSendService;
import com.evnenix.data.karte.KarteViewName;
import com.evnenix.data.karte.KarteViewTitle;
import com.evnenix.helper.ProgressHelper;
import com.evnenix.helper.SharedPreferenceHelper;
import com.evnenix.ui.adapters.ReturnListAdapter;

import io.karte.android.tracking.Tracker;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.app.AppObservable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ReturnCheckFragment extends BaseFragment implements ReturnListAdapter.ReturnAdapterListener {

  @Inject DmpSendService dmpSendService;
  @BindView(R.id.recycler_view) RecyclerView recyclerView;
  @BindView(R.id.return_confirm) TextView returnConfirm;

  private List<RentalItem> rentalItems;
  private CodeName date;
  private CodeName time;

  private Unbinder unbinder;
  private Address address;

  private AnalyticsManager analyticsManager;

  private ReturnCheckListener listener;
  @Inject ReturnExecService returnExecService;
  private CompositeSubscription subscriptions;
  private CompositeSubscription returnSubscriptions;
  private ReturnWay returnWay;
  /**
   * Created in onCreateView; sendReturnDmpEvent reads the user id and uuid from it, so DMP events
   * can only be sent once the view exists.
   */
  SharedPreferenceHelper sharedPreferenceHelper;

  private void showProgress() {
    ProgressHelper.showProgress(getFragmentManager(), R.string.registration_progress);
  }

  private void hideProgress() {
    ProgressHelper.dismissProgress(getFragmentManager());
  }

  /**
   * The keys PARTS, WAY, DATE, TIME and ADDRESS must match the ones onCreateView reads back.
   */
  public static ReturnCheckFragment newInstance(ArrayList<RentalItem> items, ReturnWay returnWay,
      CodeName date, CodeName time, Address address) {

    ReturnCheckFragment fragment = new ReturnCheckFragment();
    Bundle args = new Bundle();
    args.putParcelableArrayList("PARTS", items);
    args.putParcelable("WAY", returnWay);
    args.putParcelable("DATE", date);
    args.putParcelable("TIME", time);
    args.putParcelable("ADDRESS", address);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Only reached from submitReturn, which returns early on an empty list, so each trimmed builder
   * below ends in a comma it can drop.
   */
  private void handleReturnResult(TransitionResponse response) {

    for (RentalItem item : rentalItems) {
      sendReturnDmpEvent(String.valueOf(item.id));
    }

    StringBuilder brandName = new StringBuilder();

    for (RentalItem item : rentalItems) {
      brandName.append(item.brandName).append(",");
    }
    // Drops the trailing comma: brand names A and B build "A,B," and become "A,B".
    String brandNames = brandName.substring(0, brandName.length() - 1);
    StringBuilder itemNameList = new StringBuilder();

    for (RentalItem item : rentalItems) {
      itemNameList.append(item.itemName).append(",");
    }

    String itemNames = itemNameList.substring(0, itemNameList.length() - 1);

    if (analyticsManager != null) {
      analyticsManager.logEcommercePurchase(AnalyticsParameterName.SALES_RETURN.getLabel(),
          AnalyticsManager.Companion.getValue());

      analyticsManager.logApplyReturn(returnWay.name);

      analyticsManager.logCompletedReturn(brandNames, itemNames);
    }

    // The activity is told only when the server reports the transition complete; listener is null
    // after onDetach, so a late response is dropped.
    if (response.tranComplete && listener != null) {
      listener.onReturnWayConfirmed(returnWay);
    }
  }

  private void submitReturn() {
    // An empty list sends nothing and keeps the substring below from getting an end of -1.
    if (rentalItems.size() == 0) return;
    StringBuilder items = new StringBuilder();
    for (RentalItem item : rentalItems) {
      items.append(item.id).append(",");
    }
    // Item ids 12 and 34 build "12,34," and give the parameter "12,34".
    String param = items.substring(0, items.length() - 1);

    // Only the id list, the return way code and the true flag are passed; every other argument is
    // null. Progress shows on subscribe and is dismissed on both success and error, and results
    // are handled on the main thread.
    Subscription subscription = AppObservable.bindFragment(this,
        returnExecService.get(param, returnWay.code, null, null, null, null, null,
            null, null, null, null, null, true, null))
        .doOnSubscribe(() -> showProgress())
        .doOnTerminate(() -> hideProgress())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(response -> ReturnCheckFragment.this.handleReturnResult(response),
            ReturnCheckFragment.this::handleError);
    // Kept in returnSubscriptions, which only onDestroyView acts on, so a pause does not drop it.
    returnSubscriptions.add(subscription);
  }

  /**
   * Adapter callbacks that need no action on this summary screen are left empty.
   */
  @Override public void onRequestCheck() {

  }

  /**
   * Gives the adapter every argument so it can draw the summary, then relabels the confirm view,
   * whose layout is shared with the select screen, with the return-procedure text.
   */
  private void setupRecyclerView() {
    ReturnListAdapter adapter = new ReturnListAdapter();
    adapter.loadRentals(rentalItems);
    adapter.addReturnWay(returnWay);
    adapter.setCarrierAndPlace(date, time);
    adapter.setAddress(address);
    adapter.setListener(this);

    recyclerView.setAdapter(adapter);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    returnConfirm.setText(R.string.return_procedure);
  }

  /**
   * Builds one DMP action record for a returned item, stamped with the current time, the stored
   * user id and the uuid. It is posted on the io scheduler, and both outcomes go to empty
   * handlers.
   */
  public void sendReturnDmpEvent(String itemId) {

    Long timestamp = System.currentTimeMillis();

    DmpRequest dmpRequest =
        new DmpRequest(timestamp, "APP", DmpSchemaType.ACTION.getValue(),
            "Android", DmpActionType.RETURN.getValue(),
            String.valueOf(sharedPreferenceHelper.getUserId()), sharedPreferenceHelper.getUuid(), "",
            itemId);

    rx.Subscription subscription = AppObservable.bindFragment(this, dmpSendService.get(dmpRequest.toMap()))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(ReturnCheckFragment::onDmpSuccess, ReturnCheckFragment::onDmpError);
    // Held in subscriptions, which onPause clears, so an event still pending at pause is
    // cancelled.
    subscriptions.add(subscription);
  }

  private static void onDmpSuccess(String response) {

  }

  private static void onDmpError(Throwable throwable) {

  }

  @Override public void onReturnWaySelected(ReturnWay way) {

  }

  @Override public void onReturnConfirmed() {

  }

  @Override public void onCheckCancelled() {

  }

  /**
   * Injection runs here, before onCreateView, so both services are set before any tap can submit.
   * The cast makes a host activity that does not implement ReturnCheckListener fail as soon as it
   * attaches.
   */
  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
    CrossRentalApp.from(activity).inject(this);
    try {
      listener = (ReturnCheckListener) activity;
    } catch (ClassCastException e) {
      throw new ClassCastException(activity.toString() + " must implement ReturnCheckListener");
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_return_select, container, false);
    unbinder = ButterKnife.bind(this, view);

    sharedPreferenceHelper = new SharedPreferenceHelper(getActivity());

    analyticsManager = new AnalyticsManager(getActivity());

    // Both groups are recreated for each view because onDestroyView unsubscribes them, and an
    // unsubscribed CompositeSubscription cancels anything added to it afterwards.
    subscriptions = new CompositeSubscription();
    returnSubscriptions = new CompositeSubscription();

    // Without arguments the fields stay null and the list is not set up.
    if (getArguments() != null) {
      rentalItems = getArguments().getParcelableArrayList("PARTS");
      returnWay = getArguments().getParcelable("WAY");
      date = getArguments().getParcelable("DATE");
      time = getArguments().getParcelable("TIME");
      address = getArguments().getParcelable("ADDRESS");
      setupRecyclerView();
    }

    return view;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
    subscriptions.unsubscribe();
    returnSubscriptions.unsubscribe();
  }

  @Override public void onDetach() {
    super.onDetach();
    listener = null;
  }

  @OnClick(R.id.return_confirm) public void onConfirmClicked() {
    submitReturn();
  }

  @Override public void onPause() {
    super.onPause();
    // clear, unlike unsubscribe, leaves the group usable for events sent after the screen resumes.
    subscriptions.clear();
  }

  @Override public void onResume() {
    super.onResume();
    // Records a view of this screen with the Karte tracker on every resume.
    Tracker.view(KarteViewName.RETURN_CONFIRM.getValue(),
        KarteViewTitle.RETURN_CONFIRM.getLabel());
  }

  @Override public void handleError(Throwable t) {
    super.handleError(t);
  }

  /**
   * Must be implemented by the hosting activity, as onAttach enforces.
   */
  public interface ReturnCheckListener {
    void onReturnWayConfirmed(ReturnWay way);
  }
}
