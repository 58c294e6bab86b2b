/*
 * Looks up nineteen views of the staff detail fragment's layout and stores them on the fragment,
 * then clears them on unbind. The views include plain text and image views, several RecyclerViews
 * and the project's ExpandableTextView, TagItemView and GridStyleListView types. No listeners are
 * attached, so unbind only has fields to null.
 */
package com.evnenix.ui.staff;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;
import com.evnenix.ui.view.ExpandableTextView;
import com.evnenix.ui.views.GridStyleListView;
import com.evnenix.ui.views.TagItemView;

public final class StaffDetailFragment_ViewBinding implements Unbinder {
  private StaffDetailFragment target;

  /**
   * Every lookup is required and type-checked. Removing or retyping any of these ids in the layout
   * makes construction throw for the named field.
   */
  public StaffDetailFragment_ViewBinding(StaffDetailFragment target, View source) {
    this.target = target;

    target.brandName = Utils.findRequiredViewAsType(source, R.id.brand_name, "field 'brandName'", TextView.class);
    target.staffLayout = Utils.findRequiredViewAsType(source, R.id.staff_layout, "field 'staffLayout'", ConstraintLayout.class);
    target.staffImage = Utils.findRequiredViewAsType(source, R.id.staff_image, "field 'staffImage'", ImageView.class);
    target.staffName = Utils.findRequiredViewAsType(source, R.id.staff_name, "field 'staffName'", TextView.class);
    target.staffBrand = Utils.findRequiredViewAsType(source, R.id.staff_brand, "field 'staffBrand'", TextView.class);
    target.staffHeight = Utils.findRequiredViewAsType(source, R.id.staff_height, "field 'staffHeight'", TextView.class);
    target.detailColor = Utils.findRequiredViewAsType(source, R.id.detail_color, "field 'detailColor'", RecyclerView.class);
    target.newTextView = Utils.findRequiredViewAsType(source, R.id.new_text, "field 'newTextView'", TextView.class);
    target.staffCommentTitle = Utils.findRequiredViewAsType(source, R.id.staff_comment_title, "field 'staffCommentTitle'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", ExpandableTextView.class);
    // The field styleItems reads from id parts, and staffRecommendText below reads from
    // staff_text. The id, not the field name, decides which view is assigned.
    target.styleItems = Utils.findRequiredViewAsType(source, R.id.parts, "field 'styleItems'", RecyclerView.class);
    target.modelWear = Utils.findRequiredViewAsType(source, R.id.model_wear, "field 'modelWear'", RecyclerView.class);
    target.tagsText = Utils.findRequiredViewAsType(source, R.id.tag_text, "field 'tagsText'", TextView.class);
    target.tags = Utils.findRequiredViewAsType(source, R.id.tags, "field 'tags'", TagItemView.class);
    target.staffRecommendText = Utils.findRequiredViewAsType(source, R.id.staff_text, "field 'staffRecommendText'", TextView.class);
    target.staffRecommends = Utils.findRequiredViewAsType(source, R.id.staff_recommends, "field 'staffRecommends'", GridStyleListView.class);
    target.staffCheckText = Utils.findRequiredViewAsType(source, R.id.staff_check_text, "field 'staffCheckText'", TextView.class);
    target.staffChecks = Utils.findRequiredViewAsType(source, R.id.staff_checks, "field 'staffChecks'", GridStyleListView.class);
    target.staffCheckList = Utils.findRequiredViewAsType(source, R.id.staff_check_list, "field 'staffCheckList'", TextView.class);
  }

  @Override
  public void unbind() {
    StaffDetailFragment target = this.target;
    // Guards against a second unbind; after the first call target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brandName = null;
    target.staffLayout = null;
    target.staffImage = null;
    target.staffName = null;
    target.staffBrand = null;
    target.staffHeight = null;
    target.detailColor = null;
    target.newTextView = null;
    target.staffCommentTitle = null;
    target.info = null;
    target.styleItems = null;
    target.modelWear = null;
    target.tagsText = null;
    target.tags = null;
    target.staffRecommendText = null;
    target.staffRecommends = null;
    target.staffCheckText = null;
    target.staffChecks = null;
    target.staffCheckList = null;
  }
}
