/*
 * Connects PointActivity's four view fields and two click handlers to the inflated layout, and
 * undoes that in unbind. The constructor fails at once through Utils.findRequiredView when an id
 * is absent, putting the quoted description in the error. The two clickable views are kept in
 * fields so that unbind can detach their listeners.
 */
package com.evnenix.ui.activities;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnenix.R;

public class PointActivity_ViewBinding implements Unbinder {
  private PointActivity target;

  private View stageFigureView;

  private View stagePointFigureView;

  public PointActivity_ViewBinding(final PointActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.stageText = Utils.findRequiredViewAsType(source, R.id.stage_text, "field 'stageText'", TextView.class);
    target.pointText = Utils.findRequiredViewAsType(source, R.id.point_text, "field 'pointText'", TextView.class);
    target.nextPointText = Utils.findRequiredViewAsType(source, R.id.next_point_text, "field 'nextPointText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stage_figure, "method 'onStageFigureClicked'");
    stageFigureView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled this one,
    // so a quick double tap calls onStageFigureClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStageFigureClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stage_point_figure, "method 'onStagePointFigureClicked'");
    stagePointFigureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStagePointFigureClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PointActivity target = this.target;
    // A second unbind throws, because the first one set target to null; clearing the fields
    // afterwards drops the activity's references to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.stageText = null;
    target.pointText = null;
    target.nextPointText = null;

    stageFigureView.setOnClickListener(null);
    stageFigureView = null;
    stagePointFigureView.setOnClickListener(null);
    stagePointFigureView = null;
  }
}
