/*
 * Looks up the rental screen's views in a given root view, stores them in the fragment's fields,
 * and sends taps on the login button to the fragment. unbind undoes all of this. Each lookup is
 * required, so the constructor must run after the layout is inflated. A missing id fails with an
 * exception that names the field. unbind may be called only once.
 */
package com.evnenix.ui.mybox;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evnenix.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds RentalFragment's views and click handlers.
 */
public final class RentalFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private RentalFragment target;

  /**
   * Kept only so unbind can detach the click listener, because the fragment has no field for the
   * login button.
   */
  private View view_login_button;

  public RentalFragment_ViewBinding(final RentalFragment target, View source) {
    this.target = target;

    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.loginLayout = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'loginLayout'", RelativeLayout.class);
    target.loginImage = Utils.findRequiredViewAsType(source, R.id.login_image, "field 'loginImage'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager2.class);
    target.popUpTitle = Utils.findRequiredViewAsType(source, R.id.popup_title, "field 'popUpTitle'", TextView.class);
    target.popUpComment = Utils.findRequiredViewAsType(source, R.id.popup_comment, "field 'popUpComment'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    // Looked up without a cast, because only a listener is attached to this view.
    view = Utils.findRequiredView(source, R.id.login_button, "method 'loginButtonClicked$app_productRelease'");
    view_login_button = view;
    // ButterKnife's debouncing listener drops taps that arrive before it re-enables itself after
    // the first one, so a quick double tap calls the login handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginButtonClicked$app_productRelease(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RentalFragment target = this.target;
    // unbind clears target first, so a second call hits this check and throws instead of working
    // on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.loginLayout = null;
    target.loginImage = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.popUpTitle = null;
    target.popUpComment = null;
    target.cardView = null;
    // Removing the listener drops the anonymous class's reference to the fragment, which the
    // button would otherwise keep holding.
    view_login_button.setOnClickListener(null);
    view_login_button = null;
  }
}
