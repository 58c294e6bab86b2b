/*
 * Shows one saved payment card with its number and expiry, plus delete, edit and home check
 * controls. The three constructors chain to one that inflates the layout and binds the children,
 * so the view can be built in code or from XML. bindMethod picks which controls appear from the
 * card's planPaymentFlg and the editing mode. The three setters attach click handlers to those
 * controls.
 */
package com.evnenix.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnenix.R;
import com.evnenix.data.api.responses.PurchaseMethod;
import com.evnenix.util.FormatUtil;

public class PaymentCardItemView extends LinearLayout {
  @BindView(R.id.card_delete) ImageView cardDelete;
  @BindView(R.id.card_number_head) TextView cardNumberHead;
  @BindView(R.id.card_number) TextView cardNumber;
  @BindView(R.id.card_limit_head) TextView cardLimitHead;
  @BindView(R.id.card_limit) TextView cardLimit;
  @BindView(R.id.card_edit) ImageView cardEdit;
  @BindView(R.id.payment_card_layout) RelativeLayout paymentCardLayout;
  @BindView(R.id.payment_button_layout) LinearLayout paymentButtonLayout;
  @BindView(R.id.home_check) ImageView homeCheck;

  public PaymentCardItemView(Context context) {
    this(context, null);
  }

  public PaymentCardItemView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PaymentCardItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutInflater.from(context).inflate(R.layout.view_payment_card_item, this, true);
    ButterKnife.bind(this);
  }

  /**
   * With planPaymentFlg set, the button row is hidden and the home check shows only while editing;
   * delete and edit are not touched. With the flag clear, the home check is hidden, and delete,
   * edit and the button row show only while editing. INVISIBLE keeps each control's space in the
   * row.
   */
  public void bindMethod(PurchaseMethod method, boolean editing) {
    cardNumber.setText(method.cardNo);
    // The expiry is built from year and month by FormatUtil.formatSlash.
    cardLimit.setText(FormatUtil.formatSlash(method.limitYear, method.limitMonth));
    if (method.planPaymentFlg) {
      paymentButtonLayout.setVisibility(INVISIBLE);
      homeCheck.setVisibility(editing ? VISIBLE : INVISIBLE);
    } else {
      homeCheck.setVisibility(INVISIBLE);
      // View.setOnClickListener makes a view clickable again, so setDeleteClickListener has to run
      // before bindMethod for this flag to hold.
      cardDelete.setClickable(editing);
      cardDelete.setVisibility(editing ? VISIBLE : INVISIBLE);
      cardEdit.setVisibility(editing ? VISIBLE : INVISIBLE);
      paymentButtonLayout.setVisibility(editing ? VISIBLE : INVISIBLE);
    }
  }

  /**
   * The listener gets only the tapped view, so the caller must track which card this row shows.
   */
  public void setDeleteClickListener(View.OnClickListener listener) {
    cardDelete.setOnClickListener(listener);
  }

  public void setEditClickListener(View.OnClickListener listener) {
    cardEdit.setOnClickListener(listener);
  }

  public void setHomeClickListener(View.OnClickListener listener) {
    homeCheck.setOnClickListener(listener);
  }
}
