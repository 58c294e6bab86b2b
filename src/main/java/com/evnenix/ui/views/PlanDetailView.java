/*
 * Displays one plan as a selectable card with a radio button. bindPlan copies the plan's name,
 * item count, discount, payment type, prices and recommendation text into the views. It also
 * remembers the plan and sends radio taps to the listener along with that plan. updateSelection
 * compares the remembered plan with the caller's selected plan to set the radio and the frame
 * colour, and isPlanSelected reads the radio state back. bindPlan has to run before
 * updateSelection gives a useful result.
 */
package com.evnenix.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnenix.R;
import com.evnenix.data.type.PlanType;
import com.evnenix.util.FormatUtil;

public class PlanDetailView extends RelativeLayout {
  @BindView(R.id.radio_button) RadioButton radioButton;
  @BindView(R.id.plan_frame) FrameLayout planFrame;
  @BindView(R.id.rental_count) TextView rentalCount;
  @BindView(R.id.price_off) TextView priceOff;
  @BindView(R.id.payment_credit) TextView paymentCredit;
  @BindView(R.id.price) TextView price;
  @BindView(R.id.price_with_tax) TextView priceWithTax;
  @BindView(R.id.recommended_point) TextView recommendedPoint;
  @BindView(R.id.recommended_layout) LinearLayout recommendedPointLayout;
  @BindView(R.id.recommended_point_tax) TextView recommendedPointTax;
  @BindView(R.id.payment_carrier) TextView paymentCarrier;

  /**
   * Set by bindPlan. Before that it is null, so updateSelection treats only a null selection as a
   * match.
   */
  private PlanType planType;
  /**
   * Kept for the string lookup in bindPlan.
   */
  private Context context;

  /**
   * プラン選択時のリスナー
   */
  public interface OnPlanDetailClickListener {
    /**
     * プランがクリックされた時
     */
    void onPlanClick(PlanType planType);
  }

  /**
   * Both constructors take attributes, so the view can be inflated from XML; there is no
   * Context-only constructor.
   */
  public PlanDetailView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PlanDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    LayoutInflater.from(context).inflate(R.layout.view_plan_detail, this, true);
    ButterKnife.bind(this);
  }

  /**
   * The clicked view is ignored; the listener receives the plan captured when bindPlan ran.
   */
  private static void dispatchPlanClick(OnPlanDetailClickListener listener, PlanType planType, View v) {
    listener.onPlanClick(planType);
  }

  /**
   * Re-binding replaces the remembered plan and the click listener but does not change the checked
   * state, so a call to updateSelection should follow. It also sets the recommendation block back
   * to VISIBLE, so setRecommendedPointVisibility must be called after this.
   */
  public void bindPlan(final PlanType plan, OnPlanDetailClickListener listener) {
    planType = plan;
    radioButton.setText(plan.nameResId);
    rentalCount.setText(String.valueOf(plan.itemCount));
    // exchangeCount is passed as text into the plan_select_percent_off format.
    priceOff.setText(context.getString(R.string.plan_select_percent_off, String.valueOf(plan.exchangeCount)));
    paymentCredit.setText(plan.paymentType.labelResId);
    // Each price is turned into a digit string before the thousands separator is inserted.
    price.setText(FormatUtil.insertThousandsSeparator(String.valueOf(plan.price)));
    priceWithTax.setText(FormatUtil.insertThousandsSeparator(String.valueOf(plan.taxIncludedPrice)));
    recommendedPoint.setText(plan.recommendedResId);
    recommendedPointLayout.setVisibility(VISIBLE);
    radioButton.setOnClickListener(v -> dispatchPlanClick(listener, plan, v));
  }

  /**
   * Compares the plans by reference. A match checks the radio and paints the frame pink; any other
   * plan unchecks it and paints the frame light gray.
   */
  public void updateSelection(final PlanType selectedPlan) {
    radioButton.setChecked(planType == selectedPlan);
    planFrame.setBackgroundResource(planType == selectedPlan ?
        R.color.background_frame_pink : R.color.background_frame_light_gray);
  }

  /**
   * Reads the radio's own state, which a user tap can change before updateSelection runs.
   */
  public boolean isPlanSelected() {
    return radioButton.isChecked();
  }

  /**
   * Takes View.VISIBLE, INVISIBLE or GONE. bindPlan resets it to VISIBLE.
   */
  public void setRecommendedPointVisibility(int visibility) {
    recommendedPointLayout.setVisibility(visibility);
  }
}
