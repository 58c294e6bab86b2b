/*
 * Binds the sixteen views of StyleDetailFragment's detail screen and nulls each of them in unbind.
 * These are text labels, three recycler lists, a tag view and three grid lists, each list mostly
 * paired with a heading text. Every lookup is required, so the constructor throws if any id is
 * missing or holds a view of another class. The fragment must not touch these fields after unbind,
 * since they are all null by then.
 */
package com.evnenix.ui.coordinate.detail;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;
import com.evnenix.ui.views.GridStyleListView;
import com.evnenix.ui.views.TagItemView;

public final class StyleDetailFragment_ViewBinding implements Unbinder {
  private StyleDetailFragment target;

  public StyleDetailFragment_ViewBinding(StyleDetailFragment target, View source) {
    this.target = target;

    target.brandName = Utils.findRequiredViewAsType(source, R.id.brand_name, "field 'brandName'", TextView.class);
    // detailColor is a RecyclerView even though its name suggests a single color view, so the
    // detail_color id must point at a list.
    target.detailColor = Utils.findRequiredViewAsType(source, R.id.detail_color, "field 'detailColor'", RecyclerView.class);
    target.newText = Utils.findRequiredViewAsType(source, R.id.new_text, "field 'newText'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    // styleItems is bound from the parts id, so the field name and the layout id differ. Renaming
    // either side must keep this pairing.
    target.styleItems = Utils.findRequiredViewAsType(source, R.id.parts, "field 'styleItems'", RecyclerView.class);
    target.modelWear = Utils.findRequiredViewAsType(source, R.id.model_wear, "field 'modelWear'", RecyclerView.class);
    target.tagsText = Utils.findRequiredViewAsType(source, R.id.tag_text, "field 'tagsText'", TextView.class);
    // tags and the three grid lists below use the app's own view classes, and the cast checks
    // those classes. Replacing the layout element with a plain RecyclerView or another view breaks
    // binding.
    target.tags = Utils.findRequiredViewAsType(source, R.id.tags, "field 'tags'", TagItemView.class);
    target.recommendsText = Utils.findRequiredViewAsType(source, R.id.recommends_text, "field 'recommendsText'", TextView.class);
    target.recommends = Utils.findRequiredViewAsType(source, R.id.recommends, "field 'recommends'", GridStyleListView.class);
    target.staffRecommendText = Utils.findRequiredViewAsType(source, R.id.staff_recommends_text, "field 'staffRecommendText'", TextView.class);
    target.staffRecommends = Utils.findRequiredViewAsType(source, R.id.staff_recommends, "field 'staffRecommends'", GridStyleListView.class);
    target.checksText = Utils.findRequiredViewAsType(source, R.id.checks_text, "field 'checksText'", TextView.class);
    target.checks = Utils.findRequiredViewAsType(source, R.id.checks, "field 'checks'", GridStyleListView.class);
    // staffCheckList is a TextView, not a list, unlike the checks grid bound just above it.
    target.staffCheckList = Utils.findRequiredViewAsType(source, R.id.staff_check_list, "field 'staffCheckList'", TextView.class);
  }

  @Override
  public void unbind() {
    StyleDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of clearing again.
    this.target = null;

    // Every field bound in the constructor must also be cleared here. A field left out keeps a
    // view reference past unbind.
    target.brandName = null;
    target.detailColor = null;
    target.newText = null;
    target.title = null;
    target.info = null;
    target.styleItems = null;
    target.modelWear = null;
    target.tagsText = null;
    target.tags = null;
    target.recommendsText = null;
    target.recommends = null;
    target.staffRecommendText = null;
    target.staffRecommends = null;
    target.checksText = null;
    target.checks = null;
    target.staffCheckList = null;
  }
}
