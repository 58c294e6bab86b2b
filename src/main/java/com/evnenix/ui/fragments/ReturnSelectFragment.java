/*
 * Lets the user tick rental items and pick a return way, then passes the choice to the hosting
 * activity through ReturnSelectListener. onCreateView reads the items from the RENTAL argument and
 * fills the adapter with them and with the stored return ways, leaving out the invoice and bring
 * ways. onResume fetches the addresses and the collection dates and times, once each, and the
 * adapter's callbacks hand these lists to the activity. The activity's picks come back through
 * setAddress and setDateTime. Ticks are tracked in selectedItems, and the next view confirms only
 * when at least one item and a return way are set.
 */
package com.evnenix.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.activeandroid.query.Select;
import com.evnenix.CrossRentalApp;
import com.evnenix.R;
import com.evnenix.data.analytics.AnalyticsManager;
import com.evnenix.data.analytics.AnalyticsParameterName;
import com.evnenix.data.analytics.AnalyticsScreenNameType;
import com.evnenix.data.api.responses.Address;
import com.evnenix.data.api.responses.CodeName;
import com.evnenix.data.api.responses.CollectDate;
import com.evnenix.data.api.responses.CollectDateResponse;
import com.evnenix.data.api.responses.CollectTime;
import com.evnenix.data.api.responses.RentalItem;
import com.evnenix.data.api.services.AddressService;
import com.evnenix.data.api.services.CollectDateService;
import com.evnenix.data.db.model.ReturnWay;
import com.evnenix.data.karte.KarteViewName;
import com.evnenix.data.karte.KarteViewTitle;
import com.evnenix.ui.adapters.ReturnListAdapter;
import com.evnenix.ui.common.RentalListItemView;
import com.evnenix.ui.mybox.returning.way.ReturnWayType;

import io.karte.android.tracking.Tracker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import rx.android.app.AppObservable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class ReturnSelectFragment extends BaseFragment implements ReturnListAdapter.ReturnAdapterListener, RentalListItemView.OnRentalSelectClickListener {

  public static final String TAG = ReturnSelectFragment.class.getSimpleName();

  @Inject AddressService addressService;
  @Inject CollectDateService collectDateService;
  @BindView(R.id.recycler_view) RecyclerView recyclerView;
  @BindView(R.id.return_confirm) TextView returnConfirm;

  private ReturnListAdapter adapter;
  private CompositeSubscription subscriptions;
  private Unbinder unbinder;

  private AnalyticsManager analyticsManager;

  private List<RentalItem> rentalItems;

  /**
   * All three stay null until their first load succeeds; onResume and the adapter callbacks test
   * for null to tell whether the data has arrived.
   */
  private ArrayList<CodeName> dates;
  private ArrayList<CodeName> times;
  private ArrayList<Address> addresses;

  private ReturnWay returnWay;
  private ReturnSelectListener listener;

  /**
   * Created in the constructor rather than with the view, so ticks are kept when the view is
   * rebuilt.
   */
  private ArrayList<RentalItem> selectedItems;

  public ReturnSelectFragment() {
    selectedItems = new ArrayList<>();
  }
  public static ReturnSelectFragment newInstance(ArrayList<RentalItem> items) {

    ReturnSelectFragment fragment = new ReturnSelectFragment();
    Bundle args = new Bundle();
    args.putParcelableArrayList("RENTAL", items);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Reads every stored ReturnWay and removes those whose code is the invoice or bring code. It
   * uses the iterator's remove so the list can shrink during the loop.
   */
  private List<ReturnWay> loadReturnWays() {
    List<ReturnWay> list = new Select().from(ReturnWay.class).execute();

    for (Iterator<ReturnWay> iter = list.iterator(); iter.hasNext(); ) {
      ReturnWay way = iter.next();
      if (way.code.equals(ReturnWayType.INVOICE.getCode())
          || way.code.equals(ReturnWayType.BRING.getCode())) {
        iter.remove();
      }
    }

    return list;
  }

  private void setupRecyclerView() {
    adapter = new ReturnListAdapter();
    adapter.setRentalItems(rentalItems);
    adapter.setReturnWays(loadReturnWays());
    adapter.setListener(this);
    adapter.setRentalSelectListener(this);
    recyclerView.setAdapter(adapter);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    // The confirm view comes from a layout shared with the check screen and is relabelled here
    // with the next text.
    returnConfirm.setText(R.string.return_next);
  }

  /**
   * A tap before the addresses have arrived does nothing.
   */
  @Override public void onCheckCancelled() {
    if (listener != null && addresses != null) listener.onAddressesRequested(addresses);
  }

  /**
   * Does nothing until the dates have loaded; a non-null dates means times is already set as well.
   */
  @Override public void onRequestCheck() {
    if (listener != null && dates != null) listener.onDateTimeRequested(dates, times);
  }

  /**
   * Fills the addresses the delivery row offers. onResume asks again until they have arrived, as
   * onPause cancels a request in flight.
   */
  private void loadAddresses() {
    subscriptions.add(AppObservable.bindFragment(this, addressService.get())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(response -> addresses = response, this::handleError));
  }

  /**
   * Started again from onResume for as long as dates is still null.
   */
  private void loadCollectDates() {
    subscriptions.add(AppObservable.bindFragment(this, collectDateService.get())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onCollectDatesLoaded, this::handleError));
  }

  /**
   * Each collection date becomes a choice. The times are the first date's, as the pickup screen
   * first shows them.
   */
  private void onCollectDatesLoaded(CollectDateResponse response) {
    // For dates D1 and D2, where D1 has times T1 and T2, this gives dates [D1, D2] and times [T1,
    // T2]. An empty response gives two empty lists, which still counts as loaded.
    ArrayList<CodeName> dateList = new ArrayList<>();
    ArrayList<CodeName> timeList = new ArrayList<>();
    for (CollectDate date : response.dates) {
      dateList.add(toCodeName(date.code, date.name));
    }
    if (!response.dates.isEmpty()) {
      for (CollectTime time : response.dates.get(0).times) {
        timeList.add(toCodeName(time.code, time.name));
      }
    }
    // times is assigned before dates because onRequestCheck and onResume test only dates.
    times = timeList;
    dates = dateList;
  }

  private static CodeName toCodeName(String code, String name) {
    CodeName codeName = new CodeName();
    codeName.code = code;
    codeName.name = name;
    return codeName;
  }

  @Override public void onReturnWaySelected(ReturnWay way) {

    // The way is stored only while a listener is attached, so a pick made after onDetach is not
    // kept.
    if (listener != null) {
      returnWay = way;
      listener.onReturnWayChanged(way);
    }
  }

  /**
   * Logs the tap, then passes on the ticked items, or shows the empty-items message if none are
   * ticked. Unlike onNext, it does not require a return way.
   */
  @Override public void onReturnConfirmed() {
    if (analyticsManager != null) {
      Bundle bundle = analyticsManager.buildTapBundle(AnalyticsScreenNameType.RETURN_ITEM.getScreenName(),
              AnalyticsParameterName.RETURN_WAY_INVOICE.getLabel());
      analyticsManager.logTapEvent(bundle);
    }

    if (selectedItems.size() > 0) {
      if (listener != null) listener.onRentalItemsSelected(selectedItems);
    } else {
      Toast.makeText(getActivity(), getString(R.string.error_return_empty), Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void onYamatoLinkClick() {

  }

  @Override
  public void onCancelClick(int position) {

  }

  @Override
  public void onSelectChanged(int position, boolean selected) {
    // Adapter positions run one ahead of rentalItems, so position 1 is rentalItems.get(0).
    // Unticking removes the first element of selectedItems that equals that item.
    if (selected) {
      selectedItems.add(rentalItems.get(position - 1));
    } else {
      selectedItems.remove(rentalItems.get(position - 1));
    }
  }

  @Override
  public void onPickupCancelClick(int position) {

  }

  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);

    // Injection happens here, before onCreateView and onResume use the two services; the cast then
    // requires the host activity to implement ReturnSelectListener.
    CrossRentalApp.from(activity).inject(this);

    try {
      listener = (ReturnSelectListener) activity;
    } catch (ClassCastException e) {
      throw new ClassCastException(activity.toString() + " must implement ReturnSelectListener");
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_return_select, container, false);
    unbinder = ButterKnife.bind(this, view);

    subscriptions = new CompositeSubscription();

    // Without an activity analyticsManager stays null, and every analytics call checks for that.
    if (getActivity() != null) {
      analyticsManager = new AnalyticsManager(getActivity());
    }

    if (getArguments() != null) {
      rentalItems = getArguments().getParcelableArrayList("RENTAL");
    }
    //load rental items
    setupRecyclerView();

    return view;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
    subscriptions.unsubscribe();
  }

  @Override public void onDetach() {
    super.onDetach();
    listener = null;
  }

  @OnClick(R.id.return_confirm) public void onNext() {
    if (analyticsManager != null) {
      Bundle bundle = analyticsManager.buildTapBundle(AnalyticsScreenNameType.RETURN_ITEM.getScreenName(),
              AnalyticsParameterName.NEXT.getLabel());
      analyticsManager.logTapEvent(bundle);
    }
    // Items ticked with a way chosen are sent on. No items shows the empty-items message even when
    // no way is chosen, and items without a way show the missing-way message.
    if (selectedItems.size() > 0 && returnWay != null) {
      if (listener != null) listener.onRentalItemsConfirmed(selectedItems);
    } else if (selectedItems.size() == 0) {
      Toast.makeText(getActivity(), getString(R.string.error_return_empty), Toast.LENGTH_SHORT).show();
    } else {
      Toast.makeText(getActivity(), getString(R.string.error_return_way_empty), Toast.LENGTH_SHORT).show();
    }
  }

  @Override public void onPause() {
    super.onPause();
    // clear, unlike unsubscribe, keeps the group usable for the loads that onResume starts again.
    subscriptions.clear();
  }

  @Override public void onResume() {
    super.onResume();
    if (analyticsManager != null) {
      analyticsManager.logScreenEvent(AnalyticsScreenNameType.RETURN_ITEM.getScreenName());
    }
    Tracker.view(KarteViewName.RETURN_ITEM.getValue(),
        KarteViewTitle.RETURN_ITEM.getLabel());
    // Each list is fetched only while it is still null, so resuming does not reload data that is
    // already held.
    if (addresses == null) loadAddresses();
    if (dates == null) loadCollectDates();
  }

  /**
   * adapter is created in onCreateView, so these setters work only once the view exists.
   */
  public void setAddress(Address address) {
    adapter.setAddress(address);
  }

  public void setDateTime(CodeName date, CodeName time) {
    adapter.setCarrierAndPlace(date, time);
  }

  /**
   * Must be implemented by the hosting activity, as enforced in onAttach; the fragment calls it
   * only while attached.
   */
  public interface ReturnSelectListener {
    void onRentalItemsSelected(ArrayList<RentalItem> items);

    void onReturnWayChanged(ReturnWay returnWay);

    void onAddressesRequested(ArrayList<Address> list);

    void onDateTimeRequested(ArrayList<CodeName> dates, ArrayList<CodeName> times);

    void onRentalItemsConfirmed(ArrayList<RentalItem> items);
  }
}
