/*
 * A row with a radio button, a name and an image for one CarrierType. The constructor inflates and
 * binds the layout. bind fills the row, loads the image with Glide and attaches the caller's click
 * listener to the radio button. The checked state is read and set through that radio.
 */
package com.evnenix.ui.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evnenix.R;
import com.evnenix.data.db.model.CarrierType;

public class CarrierItemView extends RelativeLayout {

  @BindView(R.id.carrier_radio) RadioButton carrierRadio;
  @BindView(R.id.carrier_name) TextView carrierName;
  @BindView(R.id.carrier_image) ImageView carrierImage;
  private CarrierType carrierType;

  /**
   * The listener is set on the radio only, so only taps on the radio reach it. Glide loads the
   * image from imageUrl asynchronously, and dontAnimate shows it without a transition.
   */
  public void bind(final CarrierType carrierType, final View.OnClickListener onClickListener) {
    this.carrierType = carrierType;
    carrierRadio.setOnClickListener(onClickListener);
    carrierName.setText(carrierType.name);
    carrierImage.setVisibility(VISIBLE);
    Glide.with(getContext())
        .load(carrierType.imageUrl)
        .dontAnimate()
        .into(carrierImage);
  }

  public CarrierItemView(Context context) {
    super(context);
    init(context);
  }

  /**
   * Inflation must come before ButterKnife.bind, since the bound views exist only after it.
   */
  public void init(Context context) {
    LayoutInflater.from(context).inflate(R.layout.item_carrier, this, true);
    ButterKnife.bind(this);
  }

  public boolean isChecked() {
    return this.carrierRadio.isChecked();
  }
  public CarrierType getCarrier() {
    return this.carrierType;
  }
  public void setChecked(boolean checked) {
    this.carrierRadio.setChecked(checked);
  }
}
