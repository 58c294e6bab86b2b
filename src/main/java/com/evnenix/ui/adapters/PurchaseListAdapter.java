/*
 * Drives a purchase screen as one list: a header at position 0, one toggleable row per rental
 * item, and a footer with the price summary, payment choice and confirm button. Tapping items
 * recomputes a running total and pushes it through a BehaviorSubject. Callers observe that subject
 * and may overwrite the total with calculated values through updatePaymentCalc. The payment choice
 * is held as a carrier code and a card id; setLastPurchase, setPurchaseMethods and
 * setSupportedCarriers pick the default. Confirming hands the items, totals and the resolved
 * carrier and method to the listener.
 */
package com.evnenix.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.R;
import com.evnenix.data.api.responses.LastPurchase;
import com.evnenix.data.api.responses.PaymentCalcResponse;
import com.evnenix.data.api.responses.PurchaseMethod;
import com.evnenix.data.api.responses.RentalItem;
import com.evnenix.data.db.model.CarrierType;
import com.evnenix.ui.common.RentalListItemView;
import com.evnenix.ui.views.CarrierItemView;
import com.evnenix.ui.views.CreditItemView;
import com.evnenix.ui.views.PurchaseFooterView;
import com.evnenix.util.ViewUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class PurchaseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private List<RentalItem> rentalItems = Collections.emptyList();
  private List<PurchaseMethod> purchaseMethods = Collections.emptyList();
  private List<CarrierType> carrierTypes = Collections.emptyList();
  private List<String> supportedCarrierCodes = Collections.emptyList();
  private PurchaseListAdapterListener listener;
  /**
   * Seeded with 0, so getValue() in the footer and on confirm returns 0 before any total arrives.
   */
  private BehaviorSubject<Integer> totalSubject = BehaviorSubject.create(0);
  /**
   * A default instance lets the footer read the tax fields before any calculation is supplied.
   */
  private PaymentCalcResponse paymentCalc = new PaymentCalcResponse();
  private String discountText;
  private boolean editable;
  /**
   * Null until set; getSelectedIndex reports 0 while it is null.
   */
  private Integer selectedIndex;
  /**
   * Once non-null, including the empty placeholder stored for a null argument, it switches off the
   * automatic defaults in setPurchaseMethods and setSupportedCarriers.
   */
  private LastPurchase lastPurchase;
  private String carrierCode;
  private Long subCardId;

  /**
   * Sums priceTax over selected items and emits the sum; selected 1200 and 800 with an unselected
   * 500 emit 2000. It only pushes to the subject, and the footer reads the value when it next
   * rebinds.
   */
  private void updateTotal() {
    int total = 0;
    for (RentalItem item : rentalItems) {
      if (item.select) {
        total += item.priceTax;
      }
    }
    totalSubject.onNext(total);
  }

  private RentalItem getRentalItem(int position) {
    // Position 0 is the header, so adapter position 1 maps to rentalItems index 0.
    return rentalItems.get(position - 1);
  }

  /**
   * Returns null when carrierCode is null or matches no carrier type.
   */
  private CarrierType findSelectedCarrier() {
    for (CarrierType type : carrierTypes) {
      if (type.code.equals(carrierCode)) {
        return type;
      }
    }
    return null;
  }

  /**
   * Matches on subCardId and treats two nulls as equal. While a carrier is chosen, subCardId is
   * null, so this returns the first method without a card id, if there is one.
   */
  private PurchaseMethod findSelectedPurchaseMethod() {
    for (PurchaseMethod method : purchaseMethods) {
      boolean validSubCardId = method.subCardId == null && subCardId == null;
      validSubCardId = validSubCardId || (method.subCardId != null && method.subCardId.equals(subCardId));
      if (validSubCardId) {
        return method;
      }
    }
    return null;
  }

  public Observable<Integer> getTotalObservable() {
    return totalSubject;
  }

  public int getSelectedIndex() {
    return (selectedIndex != null) ? selectedIndex : 0;
  }

  public String getSelectedPricesText() {
    StringBuilder pricesBuilder = new StringBuilder();
    for (RentalItem item : rentalItems) {
      if (item.select) {
        pricesBuilder.append(item.priceTax);
        pricesBuilder.append(",");
      }
    }
    // With items priced 1200 and 800 selected the text is "1200,800" once the trailing comma is
    // removed; with nothing selected it is "0".
    int pos = pricesBuilder.lastIndexOf(",");
    if (pos > 0) {
      pricesBuilder.deleteCharAt(pos);
    }
    if (pricesBuilder.length() == 0) {
      pricesBuilder.append("0");
    }
    return pricesBuilder.toString();
  }


  public void setCarriers(List<CarrierType> carriers) {
    this.carrierTypes = carriers;
    notifyDataSetChanged();
  }

  public void setDiscountText(String discountText) {
    this.discountText = discountText;
    notifyDataSetChanged();
  }

  public void setSelectedIndex(Integer selectedIndex) {
    this.selectedIndex = selectedIndex;
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    // Header and footer surround the items, so 3 items give 5 rows.
    return rentalItems.size() + 1 + 1;
  }

  public void setEditable(boolean editable) {
    // Does not refresh. The header reads editable only when its holder is created; item rows and
    // the footer read it on their next bind.
    this.editable = editable;
  }

  public void setListener(PurchaseListAdapterListener listener) {
    this.listener = listener;
  }

  @Override
  public int getItemViewType(int position) {
    // Positions 1 to rentalItems.size() are item rows, and the position after them is the footer.
    if (position == 0) {
      return ViewType.HEADER.ordinal();
    } else if (position <= rentalItems.size()) {
      return ViewType.STYLE.ordinal();
    }
    return ViewType.FOOTER.ordinal();
  }

  public void setLastPurchase(LastPurchase lastPurchase) {
    // last purchase should be applied only once
    if (this.lastPurchase != null) {
      return;
    }
    // A null argument still stores an empty LastPurchase. Later calls are then ignored, the other
    // setters' defaults are switched off, and the current selection stays.
    if (lastPurchase != null) {
      this.lastPurchase = lastPurchase;
      this.subCardId = lastPurchase.subCardId;
      this.carrierCode = lastPurchase.carrierType;
    } else {
      this.lastPurchase = new LastPurchase();
    }
    notifyDataSetChanged();
  }

  /**
   * Replaces the total that item taps summed. It patches the current paymentCalc in place without
   * refreshing the list.
   */
  public void updatePaymentCalc(int total, int tax, int amountTax, int usePoint) {
    totalSubject.onNext(total);
    paymentCalc.tax = tax;
    paymentCalc.amountTax = amountTax;
    paymentCalc.point = usePoint;
  }

  public void setPaymentCalcResponse(PaymentCalcResponse paymentCalc) {
    this.paymentCalc = paymentCalc;
    notifyDataSetChanged();
  }

  public void setPurchaseMethods(List<PurchaseMethod> purchaseMethods) {
    this.purchaseMethods = purchaseMethods;
    // Defaults to the first method's card only when nothing was restored and no carrier is set. If
    // setSupportedCarriers ran earlier with codes, carrierCode is set and this is skipped; if it
    // runs later, it clears subCardId. So a supported carrier wins either way unless a last
    // purchase was applied first.
    if (lastPurchase == null && carrierCode == null && !purchaseMethods.isEmpty()) {
      this.subCardId = purchaseMethods.get(0).subCardId;
    }
    notifyDataSetChanged();
  }

  public void setRentalItems(List<RentalItem> items) {
    // Stores the list without refreshing. onItemClick later flips select on these same objects.
    this.rentalItems = items;
  }

  public void setSupportedCarriers(List<String> supportedCarrierCodes) {
    this.supportedCarrierCodes = supportedCarrierCodes;
    // Picks the first supported carrier as the default and clears any card default.
    if (lastPurchase == null && !supportedCarrierCodes.isEmpty()) {
      this.subCardId = null;
      this.carrierCode = supportedCarrierCodes.get(0);
    }
    notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof PurchaseItemViewHolder) {
      RentalItem rentalItem = getRentalItem(position);
      ((PurchaseItemViewHolder) holder).bind(rentalItem);
    } else if (holder instanceof PurchaseFooterViewHolder) {
      ((PurchaseFooterViewHolder) holder).bind();
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // View types are enum ordinals, so values()[viewType] maps them back, and STYLE takes the
    // default branch.
    switch (ViewType.values()[viewType]) {
      case HEADER:
        View headerView = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_purchase_header, parent, false);
        return new PurchaseHeaderViewHolder(headerView);
      case FOOTER:
        return new PurchaseFooterViewHolder(new PurchaseFooterView(parent.getContext()));
      default:
        RentalListItemView itemView = new RentalListItemView(parent.getContext());
        return new PurchaseItemViewHolder(itemView);
    }
  }

  public enum ViewType {
    HEADER,
    STYLE,
    FOOTER,
  }

  private final class PurchaseHeaderViewHolder extends RecyclerView.ViewHolder {

    /**
     * The header text is chosen from editable once, here, and later binds do not change it.
     */
    public PurchaseHeaderViewHolder(View itemView) {
      super(itemView);
      ((TextView) itemView).setText(editable ? R.string.purchase_select_header : R.string.purchase_check_header);
    }

  }

  private final class PurchaseItemViewHolder extends RecyclerView.ViewHolder {

    RentalListItemView itemView;

    public PurchaseItemViewHolder(View itemView) {
      super(itemView);
      this.itemView = (RentalListItemView) itemView;
      // The row stays disabled until bind enables it, even though the click listener is attached
      // now.
      this.itemView.setEnabled(false);
      this.itemView.setOnClickListener(this::onItemClick);
    }

    private void onItemClick(View view) {
      // Toggles select on the shared RentalItem, redraws only its check image, then recomputes the
      // total.
      RentalItem rentalItem = getRentalItem(getAdapterPosition());
      rentalItem.select = !rentalItem.select;
      itemView.setSelectImage(rentalItem.select);
      updateTotal();
    }

    public void bind(RentalItem rentalItem) {
      itemView.bindPriceItem(rentalItem, editable);
      itemView.setEnabled(true);
    }
  }

  private final class PurchaseFooterViewHolder extends RecyclerView.ViewHolder {

    PurchaseFooterView footerView;

    public PurchaseFooterViewHolder(View itemView) {
      super(itemView);
      footerView = (PurchaseFooterView) itemView;
      // Carrier rows and card rows report through this one listener, and the clicked view's type
      // decides which field changes.
      footerView.setOnItemClickListener(this::onCarrierClick);
      footerView.setOnNewCardClickListener(this::onNewCardClick);
      footerView.findViewById(R.id.purchase_footer_button).setOnClickListener(this::onConfirmClick);
    }

    private Boolean isSupportedCarrier(CarrierType type) {
      return supportedCarrierCodes.contains(type.code);
    }

    private void onCarrierClick(View view) {
      // Choosing a carrier clears the card id and choosing a card clears the carrier, so the two
      // find methods resolve one choice. The click changes only these fields, not the footer's
      // checked state.
      if (view instanceof CarrierItemView) {
        PurchaseListAdapter.this.carrierCode = ((CarrierItemView) view).getCarrier().code;
        PurchaseListAdapter.this.subCardId = null;
      } else if (view instanceof CreditItemView) {
        PurchaseListAdapter.this.carrierCode = null;
        PurchaseListAdapter.this.subCardId = ((CreditItemView) view).getPurchase().subCardId;
      }
    }

    private void onNewCardClick(View view) {
      if (listener != null) {
        listener.onNewCardRequested();
      }
    }

    private void onConfirmClick(View view) {
      // The button goes through ViewUtil.disableTemporarily before the listener is called.
      ViewUtil.disableTemporarily(view);
      if (listener != null) {
        // Passes every rental item with its select flag, not just the selected ones. Carrier or
        // method may be null when nothing matches.
        listener.onPurchaseConfirmed(rentalItems, totalSubject.getValue(), paymentCalc.tax, paymentCalc.amountTax,
                paymentCalc.point, findSelectedCarrier(), findSelectedPurchaseMethod());
      }
    }

    public void bind() {
      // With total 1100, amountTax 1000 and tax 100, tax here is 900 and noTax is 100. The fifth
      // argument then works back to 1000, which equals amountTax.
      int tax = paymentCalc.amountTax - paymentCalc.tax;
      int noTax = totalSubject.getValue() - paymentCalc.amountTax;
      footerView.setEditable(editable);
      footerView.setPriceSummary(totalSubject.getValue(), tax, noTax,
          paymentCalc.tax, totalSubject.getValue() - noTax, paymentCalc.point);
      footerView.setDiscountText(discountText);

      List<CarrierType> supportedCarriers = new ArrayList();
      // Observable.from over a list emits synchronously, so supportedCarriers is filled before the
      // next line. Carriers whose code is not in supportedCarrierCodes are left out.
      Observable.from(carrierTypes)
              .filter(this::isSupportedCarrier)
              .subscribe(supportedCarriers::add, PurchaseFooterViewHolder::ignoreError);
      footerView.setCarrierAndMethods(supportedCarriers, purchaseMethods);
      // Re-applies the stored choice on each bind, so a selection made by click shows again after
      // a refresh.
      footerView.setCheckedPayment(carrierCode, subCardId);
    }

    private static void ignoreError(Throwable _ignored) {}
  }

  public interface PurchaseListAdapterListener {
    void onNewCardRequested();

    void onPurchaseConfirmed(List<RentalItem> rentalItems, int total, int tax, int amountTax,
        int usePoint, CarrierType carrier, PurchaseMethod method);
  }
}
