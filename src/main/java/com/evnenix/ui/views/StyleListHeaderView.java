/*
 * Header view for a style list that shows an optional message, a banner image and a row of
 * tappable hashtag chips from a StyleListResponse. The constructor inflates item_style_list_header
 * and binds the child views, so bind can be called right after construction. Banner and tag taps
 * pass through private helpers to an optional OnClickListener set with setOnHeaderClickLisntern;
 * with no listener set, taps do nothing.
 */
package com.evnenix.ui.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evnenix.R;
import com.evnenix.data.api.responses.StyleListResponse;
import com.evnenix.util.FormatUtil;

public class StyleListHeaderView extends LinearLayout {

  public interface OnClickListener {
    void onBannerLink(String linkedUrl);

    void onTagSelected(String tag);
  }

  @BindView(R.id.message) TextView messageText;
  @BindView(R.id.banner) ImageView bannerImage;
  @BindView(R.id.tag_container) ViewGroup tagContainer;
  private final LayoutInflater inflater;
  private StyleListHeaderView.OnClickListener clickListener;

  public StyleListHeaderView(Context context) {
    super(context);
    LayoutInflater.from(context).inflate(R.layout.item_style_list_header, this, true);
    ButterKnife.bind(this);
    this.inflater = LayoutInflater.from(context);
  }

  public void bind(StyleListResponse response) {
    // A missing message hides the text view. When a message is present, visibility is not touched,
    // so the view keeps its layout default.
    if (response.hasMessage()) {
      messageText.setText(response.getMessage());
    } else {
      messageText.setVisibility(GONE);
    }

    if (response.hasBanner()) {
      Glide.with(getContext())
          .load(response.bannerImageUrl)
          .dontAnimate()
          .into(bannerImage);

      // The banner is clickable only when the response also has a link URL; otherwise the image is
      // shown without a handler.
      if (response.hasUrl()) {
        bannerImage.setOnClickListener(v -> onBannerClick(response, v));
      }
    } else {
      bannerImage.setVisibility(GONE);
    }

    if (response.hasTags()) {
      for (String tag : response.tags) {
        // attachToRoot is false so each chip gets the container's layout params but is added
        // explicitly below, one per tag in list order.
        TextView tagTextView = (TextView) inflater.inflate(R.layout.item_list_tag_view, tagContainer, false);
        tagTextView.setText(FormatUtil.formatHash(tag));
        tagTextView.setOnClickListener(v -> onTagClick(tag, v));
        tagContainer.addView(tagTextView);
      }
      tagContainer.setVisibility(VISIBLE);
    } else {
      tagContainer.setVisibility(GONE);
    }
  }

  private void onBannerClick(StyleListResponse response, View view) {
    notifyBannerClick(response.bannerLinkedUrl);
  }

  private void onTagClick(String tag, View view) {
    notifyTagClick(tag);
  }

  /**
   * Receives the banner's linked URL, not a tag, despite the parameter name.
   */
  private void notifyBannerClick(String tag) {
    if (clickListener != null) {
      clickListener.onBannerLink(tag);
    }
  }

  private void notifyTagClick(String tag) {
    if (clickListener != null) {
      clickListener.onTagSelected(tag);
    }
  }

  public void setOnHeaderClickLisntern(OnClickListener onHeaderClickLisntern) {
    this.clickListener = onHeaderClickLisntern;
  }
}
