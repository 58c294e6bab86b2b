/*
 * Connects the search-limit screen's layout to its fragment. The constructor looks up each
 * required view under the given root, stores the typed views in the fragment's fields, and wires
 * eight click targets to the fragment's handler methods. Six of those targets are layout rows that
 * get a listener but no field. Each clicked view is also kept here so unbind can remove its
 * listener later. unbind nulls the fragment's fields and drops every listener, and a second call
 * throws IllegalStateException.
 */
package com.evnenix.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnenix.R;

public class SearchLimitFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bindings. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private SearchLimitFragment target;

  /**
   * These eight fields keep the clicked views only so unbind can clear their listeners. The
   * fragment itself has no field for the six layout rows.
   */
  private View cancelButtonView;

  private View okButtonView;

  private View categoryLayoutView;

  private View brandLayoutView;

  private View colorLayoutView;

  private View sizeLayoutView;

  private View menBrandLayoutView;

  private View kidsBrandLayoutView;

  public SearchLimitFragment_ViewBinding(final SearchLimitFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception that includes the quoted field description if the id is
    // absent under source or the view is not of the given class. A layout missing any of these ids
    // therefore cannot be bound.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.womenLayout = Utils.findRequiredViewAsType(source, R.id.women_layout, "field 'womenLayout'", LinearLayout.class);
    target.categoryTitle = Utils.findRequiredViewAsType(source, R.id.category_title, "field 'categoryTitle'", TextView.class);
    target.categoryTextView = Utils.findRequiredViewAsType(source, R.id.category_text_view, "field 'categoryTextView'", TextView.class);
    target.brandTitle = Utils.findRequiredViewAsType(source, R.id.brand_title, "field 'brandTitle'", TextView.class);
    target.brandTextView = Utils.findRequiredViewAsType(source, R.id.brand_text_view, "field 'brandTextView'", TextView.class);
    target.colorTitle = Utils.findRequiredViewAsType(source, R.id.color_title, "field 'colorTitle'", TextView.class);
    target.colorTextView = Utils.findRequiredViewAsType(source, R.id.color_text_view, "field 'colorTextView'", TextView.class);
    target.sizeTitle = Utils.findRequiredViewAsType(source, R.id.size_title, "field 'sizeTitle'", TextView.class);
    target.sizeTextView = Utils.findRequiredViewAsType(source, R.id.size_text_view, "field 'sizeTextView'", TextView.class);
    target.menLayout = Utils.findRequiredViewAsType(source, R.id.men_layout, "field 'menLayout'", LinearLayout.class);
    target.menBrandTitle = Utils.findRequiredViewAsType(source, R.id.men_brand_title, "field 'menBrandTitle'", TextView.class);
    target.menBrandTextView = Utils.findRequiredViewAsType(source, R.id.men_brand_text_view, "field 'menBrandTextView'", TextView.class);
    target.kidsLayout = Utils.findRequiredViewAsType(source, R.id.kids_layout, "field 'kidsLayout'", LinearLayout.class);
    target.kidsBrandTitle = Utils.findRequiredViewAsType(source, R.id.kids_brand_title, "field 'kidsBrandTitle'", TextView.class);
    target.kidsBrandTextView = Utils.findRequiredViewAsType(source, R.id.kids_brand_text_view, "field 'kidsBrandTextView'", TextView.class);
    // The button is looked up once as a plain View so the same instance serves both the typed
    // field and the click listener. castView then checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.cancel_button, "field 'cancelButton' and method 'onCancelButtonClicked'");
    target.cancelButton = Utils.castView(view, R.id.cancel_button, "field 'cancelButton'", Button.class);
    cancelButtonView = view;
    // The anonymous listener captures the final target parameter, so while it is attached the view
    // keeps the fragment reachable. The debouncing base class routes the click to doClick and
    // suppresses repeated taps that arrive before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelButtonClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_button, "field 'okButton' and method 'onOkButtonClicked'");
    target.okButton = Utils.castView(view, R.id.ok_button, "field 'okButton'", Button.class);
    okButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOkButtonClicked(v);
      }
    });
    // Layout rows are bound for clicks only: the description names the handler method, and no
    // field is assigned on the target.
    view = Utils.findRequiredView(source, R.id.category_layout, "method 'onCategoryClicked'");
    categoryLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCategoryClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.brand_layout, "method 'onBrandClicked'");
    brandLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBrandClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.color_layout, "method 'onColorClicked'");
    colorLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onColorClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.size_layout, "method 'onSizeClicked'");
    sizeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSizeClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.men_brand_layout, "method 'onMenBrandClicked'");
    menBrandLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenBrandClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.kids_brand_layout, "method 'onKidsBrandClicked'");
    kidsBrandLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onKidsBrandClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling this.target first marks the binding as spent, so any later unbind call hits the null
    // check and throws.
    SearchLimitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment stops holding references into the bound view
    // hierarchy.
    target.toolbar = null;
    target.womenLayout = null;
    target.categoryTitle = null;
    target.categoryTextView = null;
    target.brandTitle = null;
    target.brandTextView = null;
    target.colorTitle = null;
    target.colorTextView = null;
    target.sizeTitle = null;
    target.sizeTextView = null;
    target.menLayout = null;
    target.menBrandTitle = null;
    target.menBrandTextView = null;
    target.kidsLayout = null;
    target.kidsBrandTitle = null;
    target.kidsBrandTextView = null;
    target.cancelButton = null;
    target.okButton = null;

    // Removing each listener breaks the view-to-fragment reference held by the anonymous
    // listeners. The saved view fields are then nulled as well.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    okButtonView.setOnClickListener(null);
    okButtonView = null;
    categoryLayoutView.setOnClickListener(null);
    categoryLayoutView = null;
    brandLayoutView.setOnClickListener(null);
    brandLayoutView = null;
    colorLayoutView.setOnClickListener(null);
    colorLayoutView = null;
    sizeLayoutView.setOnClickListener(null);
    sizeLayoutView = null;
    menBrandLayoutView.setOnClickListener(null);
    menBrandLayoutView = null;
    kidsBrandLayoutView.setOnClickListener(null);
    kidsBrandLayoutView = null;
  }
}
