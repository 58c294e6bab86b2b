/*
 * Inflates the rental banner layout into itself, binds its child views and decides once, at
 * construction, whether the banner is shown, using three values read through
 * SharedPreferenceHelper. Taps on the close and upgrade controls go to the listener set afterwards
 * through setOnRentalBannerClickListener.
 */
package com.evnenix.ui.mybox.renting

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.bumptech.glide.Glide
import com.evnenix.R
import com.evnenix.data.type.PlanType
import com.evnenix.helper.SharedPreferenceHelper

class RentalBannerView(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

  init {
    // Passing true attaches the inflated views to this RelativeLayout, and ButterKnife.bind must
    // follow so the @BindView ids can be found among them.
    LayoutInflater.from(context).inflate(R.layout.view_rental_banner, this, true)
    ButterKnife.bind(this)

    // Visibility is set only here, so a later change to these values affects only banners built
    // afterwards; all three must hold, e.g. a LIGHT plan with the banner flag off stays hidden.
    val sharedPreferenceHelper = SharedPreferenceHelper(context)

    // マイボックスバナー表示/非表示
    bannerLayout.visibility =
      if (sharedPreferenceHelper.isMyBoxBanner() && sharedPreferenceHelper.isRentalMax() && sharedPreferenceHelper.getPlanType() === PlanType.LIGHT) View.VISIBLE else View.GONE

    // 画像設定
    Glide.with(context)
      .load(R.drawable.rental_banner)
      .clone()
      .into(bannerImage)
  }

  /**
   * Each call replaces both handlers; with a null listener, close still hides the banner.
   */
  fun setOnRentalBannerClickListener(listener: OnRentalBannerClickListener?) {

    // 閉じるボタン
    close.setOnClickListener {
      listener?.onCloseClicked()
      // The banner hides itself after notifying, so the listener does not need to.
      bannerLayout.visibility = View.GONE
    }

    // プラン変更ボタン
    updateButton.setOnClickListener {
      listener?.onUpgradeClicked()
    }
  }

  interface OnRentalBannerClickListener {
    fun onCloseClicked()
    fun onUpgradeClicked()
  }

  @BindView(R.id.banner_layout) lateinit var bannerLayout: RelativeLayout
  @BindView(R.id.banner_image) lateinit var bannerImage: ImageView
  @BindView(R.id.close) lateinit var close: ImageView
  @BindView(R.id.update_button) lateinit var updateButton: TextView
}
