/*
 * Shows the delivery confirmation panel of an order: date and time choices, the recipient's name,
 * address and phone, and a confirm button. The constructor inflates the layout and binds its child
 * views. After that, setDeliveryInfo fills the choices and switches each field between an editable
 * spinner and read-only text, based on the order phase and the reserve flag. Callers receive date
 * and time picks as list positions, and confirm and profile taps through click listeners.
 * setClickable turns the interactive parts on or off together.
 */
package com.evnenix.ui.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnenix.R;
import com.evnenix.data.api.responses.Address;
import com.evnenix.data.api.responses.CodeName;
import com.evnenix.data.api.responses.Delivery;
import com.evnenix.ui.adapters.OrderListAdapter;
import com.evnenix.util.ViewUtil;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class OrderConfirmView extends LinearLayout {
  @BindView(R.id.confirm_date_spinner) Spinner dateSpinner;
  @BindView(R.id.confirm_time_spinner) Spinner timeSpinner;
  @BindView(R.id.confirm_date_text) TextView confirmDateText;
  @BindView(R.id.confirm_time_text) TextView confirmTimeText;

  @BindView(R.id.confirm_profile) RelativeLayout confirmProfile;
  @BindView(R.id.confirm_name) TextView confirmName;
  @BindView(R.id.confirm_address) TextView confirmAddress;
  @BindView(R.id.confirm_phone) TextView confirmPhone;

  @BindView(R.id.order_confirm) Button orderConfirm;

  @BindView(R.id.address_navigate) ImageView addressNavigate;

  @BindView(R.id.order_info_text) TextView orderInfoText;
  @BindView(R.id.reserve_text) TextView reserveText;

  /**
   * Kept from construction so initLayout can inflate into this view.
   */
  LayoutInflater inflater;

  public OrderConfirmView(Context context) {
    super(context);
    inflater = LayoutInflater.from(context);
    // The bound fields stay null until this runs, so every other method relies on the constructor
    // having finished it.
    initLayout();
  }

  /**
   * Passes the tapped view to ViewUtil.disableTemporarily before forwarding the click to the
   * listener.
   */
  private static void dispatchClick(View.OnClickListener listener, View v) {
    ViewUtil.disableTemporarily(v);
    listener.onClick(v);
  }

  /**
   * 選択肢の表示名を受け取る
   *
   * @param c 選択肢
   * @return 表示名
   */
  private static String extractName(CodeName c) {
    return c.name;
  }

  /**
   * Fills the adapter with the display names of list in order, so spinner position i matches list
   * element i, and the selection callbacks report that position. target is then located with
   * indexOf, which relies on CodeName.equals; a null or absent target gives -1 and leaves the
   * spinner on its default first item.
   */
  private void populateSpinner(Spinner spinner, List<CodeName> list, CodeName target) {
    ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.view_spinner_delivery_item);
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    // Observable.from emits synchronously here, so the adapter is full before setAdapter runs. An
    // error while mapping goes to ignoreError and stops the names that follow from being added.
    Observable.from(list)
        .map(OrderConfirmView::extractName)
        .subscribe(adapter::add, OrderConfirmView::ignoreError);
    spinner.setAdapter(adapter);

    int index = list.indexOf(target);
    if (index >= 0 && index < list.size()) {
      spinner.setSelection(index);
    }
  }

  private static void ignoreError(Throwable throwable) {
    /* Ignore */
  }

  /**
   * Each call refreshes the whole panel. When delivery is non-null, both of its lists must be
   * non-empty, because get(0) throws on an empty list. A null delivery or address leaves the
   * choices or address shown earlier in place, but the visibility rules below still apply.
   */
  public void setDeliveryInfo(Delivery delivery, CodeName date, CodeName time, Address address, OrderListAdapter.OrderPhase phase, boolean reserve) {
    if (delivery != null) {
      populateSpinner(dateSpinner, delivery.dates, date);
      populateSpinner(timeSpinner, delivery.times, time);
      // The read-only labels show the first entry of each list.
      confirmDateText.setText(delivery.dates.get(0).name);
      confirmTimeText.setText(delivery.times.get(0).name);
    }

    if (address != null) {
      setAddress(address);
    }

    // Only the SELECT phase counts as editable. Every other phase shows text instead of spinners
    // and hides the navigation icon.
    boolean enabled = phase == OrderListAdapter.OrderPhase.SELECT;

    // Spinner表示制御
    dateSpinner.setVisibility(enabled && !reserve ? VISIBLE : GONE);
    timeSpinner.setVisibility(enabled && !reserve ? VISIBLE : GONE);
    // テキスト表示制御
    confirmDateText.setVisibility(enabled && !reserve ? GONE : VISIBLE);
    confirmDateText.setTextColor(reserve ? ContextCompat.getColor(getContext(), R.color.text_light_black) : ContextCompat.getColor(getContext(), R.color.text_black));
    confirmTimeText.setVisibility(enabled && !reserve ? GONE : VISIBLE);
    confirmTimeText.setTextColor(reserve ? ContextCompat.getColor(getContext(), R.color.text_light_black) : ContextCompat.getColor(getContext(), R.color.text_black));

    // ナビマーク表示制御
    addressNavigate.setVisibility(enabled ? VISIBLE : INVISIBLE);

    // reserve switches both the info message and whether the reserve notice is shown.
    orderInfoText.setText(reserve ? getContext().getString(R.string.order_deliver_reserve_info) : getContext().getString(R.string.order_deliver_info));
    reserveText.setVisibility(reserve ? VISIBLE : GONE);
  }

  /**
   * With attachToRoot set to true, the layout's views become children of this LinearLayout, and
   * ButterKnife then binds them. A second call would add a second copy of the layout.
   */
  public void initLayout() {
    inflater.inflate(R.layout.view_order_confirm, this, true);
    ButterKnife.bind(this);
  }

  /**
   * Reports the position chosen in the dates list given to setDeliveryInfo. Android may also call
   * it for the initial or programmatic selection. Calling this again replaces the earlier
   * listener.
   */
  public void setDateSpinnerListener(Action1<Integer> onSelected) {
    dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        onSelected.call(i);
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {
      }
    });
  }

  /**
   * Routes each tap through dispatchClick, so the button is handed to ViewUtil before the listener
   * runs.
   */
  public void setOrderConfirmListener(View.OnClickListener listener) {
    orderConfirm.setOnClickListener(v -> dispatchClick(listener, v));
  }

  /**
   * Unlike the confirm button, profile taps go straight to the listener.
   */
  public void setProfileClickListener(View.OnClickListener listener) {
    confirmProfile.setOnClickListener(listener);
  }

  /**
   * Same as the date hook, but for positions in the times list.
   */
  public void setTimeSpinnerListener(Action1<Integer> onSelected) {
    timeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        onSelected.call(i);
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {
      }
    });
  }

  /**
   * The name is inserted into the order_name_tail format string, and the postal code and street
   * address are shown on two lines.
   */
  public void setAddress(Address address) {
    confirmName.setText(getContext().getString(R.string.order_name_tail, address.getName()));
    confirmAddress.setText(address.getZip() + "\n" + address.getAddress());
    confirmPhone.setText(address.getTel());
  }

  /**
   * Overrides View.setClickable to toggle the spinners and the profile area. It does not call
   * super, so this layout's own clickable flag and the confirm button stay as they are.
   */
  @Override
  public void setClickable(boolean enabled) {
    dateSpinner.setClickable(enabled);
    timeSpinner.setClickable(enabled);
    dateSpinner.setClickable(enabled);
    confirmProfile.setClickable(enabled);
  }
}
