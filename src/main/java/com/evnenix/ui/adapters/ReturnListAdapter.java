/*
 * Lists rentals being returned between a header and a confirmation footer, in one of two modes set
 * by hasLoadedRentals. loadRentals enters check mode: it appends only the selected items from a
 * larger list and binds them as reserve rows. setRentalItems replaces the list and switches to
 * full mode, which binds rows with an index and the select listener and attaches the footer's date
 * and delivery handlers. Return ways, carrier, place and address feed the footer, whose clicks
 * become ReturnAdapterListener calls.
 */
package com.evnenix.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.R;
import com.evnenix.data.api.responses.Address;
import com.evnenix.data.api.responses.CodeName;
import com.evnenix.data.api.responses.RentalItem;
import com.evnenix.data.db.model.ReturnWay;
import com.evnenix.ui.common.RentalListItemView;
import com.evnenix.ui.mybox.returning.way.ReturnWayItemView;
import com.evnenix.ui.views.ReturnConfirmView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class ReturnListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private List<RentalItem> rentalItems = new ArrayList<>();
  private List<ReturnWay> returnWays = new ArrayList<>();
  private RentalListItemView.OnRentalSelectClickListener rentalSelectListener;
  private Address address;
  private CodeName carrier;
  private CodeName place;
  /**
   * False after loadRentals and true after setRentalItems; the header text, row binding and footer
   * setup all follow it.
   */
  private boolean hasLoadedRentals;
  private ReturnAdapterListener listener;


  private RentalItem getRentalItem(int pos) {
    // Position 0 is the header, so position 1 reads index 0.
    return rentalItems.get(pos - 1);
  }

  public void setAddress(Address address) {
    this.address = address;
    notifyDataSetChanged();
  }

  public void setCarrierAndPlace(CodeName carrier, CodeName place) {
    this.carrier = carrier;
    this.place = place;
    notifyDataSetChanged();
  }

  public void setListener(ReturnAdapterListener listener) {
    this.listener = listener;
  }

  public void setRentalSelectListener(RentalListItemView.OnRentalSelectClickListener rentalListener) {
    this.rentalSelectListener = rentalListener;
  }

  public void setRentalItems(List<RentalItem> rentalItems) {
    this.rentalItems = rentalItems;
    this.hasLoadedRentals = true;
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    // Header and footer surround the rentals, so an empty list still shows both.
    return rentalItems.size() + 2;
  }

  public void addReturnWay(ReturnWay returnWay) {
    // Adds to whichever list is current, including one handed to setReturnWays. FooterViewHolder
    // compares against its own copy, so the addition is still noticed.
    this.returnWays.add(returnWay);
    notifyDataSetChanged();
  }

  public void setReturnWays(List<ReturnWay> returnWays) {
    this.returnWays = returnWays;
    notifyDataSetChanged();
  }

  @Override
  public int getItemViewType(int position) {
    if (position == 0) {
      return ViewType.HEADER.ordinal();
    } else if (position <= rentalItems.size()) {
      // These ordinals differ from PurchaseListAdapter's, but onCreateViewHolder maps them back
      // with values(), so only this class's enum order matters.
      return ViewType.STYLE.ordinal();
    }
    return ViewType.FOOTER.ordinal();
  }

  private static Boolean isItemSelected(RentalItem item) {
    return item.select;
  }

  public void loadRentals(List<RentalItem> allItems) {
    // Appends to the current rentalItems instead of replacing it, so a second call adds the
    // selected items again. The current list must accept add. The synchronous Observable fills it
    // before the refresh.
    this.hasLoadedRentals = false;
    Observable.from(allItems)
        .filter(ReturnListAdapter::isItemSelected)
        .subscribe(this::addRentalItem, ReturnListAdapter::ignoreError);
    notifyDataSetChanged();
  }

  private static void ignoreError(Throwable _ignored) {}

  private void addRentalItem(RentalItem item) {
    rentalItems.add(item);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof StyleViewHolder) {
      // Passes the adapter position as the index, so the first rental gets 1, not 0.
      RentalItem rentalItem = getRentalItem(position);
      ((StyleViewHolder) holder).bind(rentalItem, position, rentalSelectListener);
    } else if (holder instanceof HeaderViewHolder) {
      ((HeaderViewHolder) holder).bind();
    } else if (holder instanceof FooterViewHolder) {
      ((FooterViewHolder) holder).bind();
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    switch (ViewType.values()[viewType]) {
      case HEADER:
        return new HeaderViewHolder(createHeaderView(parent));
      case FOOTER:
        return new FooterViewHolder(createConfirmView(parent));
      default:
        return new StyleViewHolder(createRentalView(parent));
    }
  }

  private View createConfirmView(ViewGroup parent) {
    return new ReturnConfirmView(parent.getContext());
  }

  private View createHeaderView(ViewGroup parent) {
    return LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_return_list_header, parent, false);
  }

  private View createRentalView(ViewGroup parent) {
    return new RentalListItemView(parent.getContext());
  }

  public enum ViewType {
    STYLE,
    HEADER,
    FOOTER
  }

  private class StyleViewHolder extends RecyclerView.ViewHolder {

    private RentalListItemView itemView;

    public StyleViewHolder(View itemView) {
      super(itemView);
      this.itemView = (RentalListItemView) itemView;
    }

    public void bind(RentalItem rentalItem, int index, RentalListItemView.OnRentalSelectClickListener rentalListener) {
      if (hasLoadedRentals) {
        // Full mode binds with the index and the select listener; check mode draws a reserve row
        // without them.
        itemView.bindRentalItem(rentalItem, true, index, rentalListener, false);
      } else {
        itemView.bindReserveItem(rentalItem, false);
      }
    }
  }

  private class HeaderViewHolder extends RecyclerView.ViewHolder {
    public HeaderViewHolder(View itemView) {
      super(itemView);
    }

    public void bind() {
      // Header text and visibility follow the current mode on every bind.
      ((TextView) itemView.findViewById(R.id.return_text)).setText(hasLoadedRentals ? R.string.return_header :
          R.string.return_check_header);
      ((TextView) itemView.findViewById(R.id.return_pay_text)).setVisibility(hasLoadedRentals ? View.VISIBLE :
          View.GONE);
    }
  }

  public class FooterViewHolder extends RecyclerView.ViewHolder {

    private ReturnConfirmView confirmView;
    // The return ways and mode the footer was last set up with.
    private List<ReturnWay> shownWays;
    private boolean shownLoaded;

    public FooterViewHolder(View itemView) {
      super(itemView);
      confirmView = (ReturnConfirmView) itemView;
      // Return-way rows and the other-way button are hooked once per holder. The date and delivery
      // handlers wait for full mode in bind.
      confirmView.setOnItemClickListener(this::onReturnWayClick);
      confirmView.setOnOtherWayClickListener(this::onConfirmClick);
    }

    private void onReturnWayClick(View view) {
      if (view instanceof ReturnWayItemView) {
        // Clicks from other views, or ways that come back null, are ignored.
        ReturnWay way = ((ReturnWayItemView) view).getReturnWay();
        if (way != null) {
          listener.onReturnWaySelected(way);
        }
      }
    }

    private void onCancelClick(View view) {
      notifyRequestCheck();
    }

    private void onRequestClick(View view) {
      notifyCheckCancelled();
    }

    private void onConfirmClick(View view) {
      notifyReturnConfirmed();
    }

    public void bind() {
      // Return ways, clickability and the date and delivery handlers are set again only when the
      // ways or hasLoadedRentals changed, so a way the user checked stays checked.
      if (!returnWays.equals(shownWays) || hasLoadedRentals != shownLoaded) {
        // The copy matters because addReturnWay mutates returnWays in place. Holding the same
        // reference would make equals always true and miss new ways. On the first bind shownWays
        // is null, so setup always runs.
        shownWays = new ArrayList<>(returnWays);
        shownLoaded = hasLoadedRentals;
        confirmView.setReturnWays(returnWays, hasLoadedRentals);
        confirmView.setClickable(hasLoadedRentals);
        if (hasLoadedRentals) {
          // The date click goes through onCancelClick to onRequestCheck, and the delivery click
          // through onRequestClick to onCheckCancelled. These handlers are attached only in full
          // mode.
          confirmView.setOnDateClickListener(this::onCancelClick);
          confirmView.setOnDeliveryClickListener(this::onRequestClick);
        }
      }
      // Delivery info is refreshed on each bind.
      confirmView.setDeliveryInfo(carrier, place, address, hasLoadedRentals);
    }
  }

  private void notifyCheckCancelled() {
    // Each notify helper does nothing while no listener is set.
    if (listener != null) {
      listener.onCheckCancelled();
    }
  }

  private void notifyRequestCheck() {
    if (listener != null) {
      listener.onRequestCheck();
    }
  }

  private void notifyReturnConfirmed() {
    if (listener != null) {
      listener.onReturnConfirmed();
    }
  }

  /**
   * Footer callbacks; onReturnWaySelected receives the way taken from the tapped row.
   */
  public interface ReturnAdapterListener {

    void onRequestCheck();

    void onReturnWaySelected(ReturnWay returnWay);

    void onReturnConfirmed();

    void onCheckCancelled();
  }
}
