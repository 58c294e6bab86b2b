/*
 * ButterKnife binding that wires LoginActivity to its layout. The constructor looks up each view
 * by id, fails if one is missing or has the wrong type, stores it in the activity's field and, for
 * tappable views, sets a debouncing click listener that calls the matching handler. Views that
 * only take clicks are kept in this object's own fields so unbind can remove their listeners.
 * unbind clears every field and listener and may be called only once.
 */
package com.evnenix.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnenix.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as already released.
   */
  private LoginActivity target;

  private View closeView;

  private View loginSkipView;

  private View backView;

  private View selectLoginView;

  private View registrationView;

  private View loginButtonView;

  private View forgetView;

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // string names the field in that message.
    target.registrationLayout = Utils.findRequiredViewAsType(source, R.id.registration_layout, "field 'registrationLayout'", ConstraintLayout.class);
    View view;
    // One lookup serves both the close field and its click handler, and the view is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'backButtonClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its queued re-enable has run on
    // the main thread, so a rapid double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backButtonClicked(p0);
      }
    });
    target.loginLayout = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'loginLayout'", ConstraintLayout.class);
    target.bottomComment = Utils.findRequiredViewAsType(source, R.id.bottom_comment, "field 'bottomComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_skip, "field 'loginSkip' and method 'loginSkipClicked'");
    target.loginSkip = Utils.castView(view, R.id.login_skip, "field 'loginSkip'", ConstraintLayout.class);
    loginSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginSkipClicked(p0);
      }
    });
    target.skipComment = Utils.findRequiredViewAsType(source, R.id.skip_comment, "field 'skipComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'Clicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    target.mail = Utils.findRequiredViewAsType(source, R.id.mail, "field 'mail'", EditText.class);
    target.pass = Utils.findRequiredViewAsType(source, R.id.pass, "field 'pass'", EditText.class);
    target.checkMail = Utils.findRequiredViewAsType(source, R.id.check_mail, "field 'checkMail'", TextView.class);
    target.checkPass = Utils.findRequiredViewAsType(source, R.id.check_pass, "field 'checkPass'", TextView.class);
    target.link = Utils.findRequiredViewAsType(source, R.id.link, "field 'link'", TextView.class);
    target.loginLogo = Utils.findRequiredViewAsType(source, R.id.login_logo, "field 'loginLogo'", ImageView.class);
    target.imageBackground = Utils.findRequiredViewAsType(source, R.id.image_background, "field 'imageBackground'", ImageView.class);
    // The select, registration, login and forget buttons have no activity fields; only their
    // listeners are set.
    view = Utils.findRequiredView(source, R.id.select_login_button, "method 'selectLoginButtonClicked'");
    selectLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectLoginButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.registration_button, "method 'registrationButtonClicked'");
    registrationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registrationButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_button, "method 'loginButtonClicked'");
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // loginButtonClicked takes no parameter, so the clicked view is not passed on.
        target.loginButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.forget, "method 'forgetPasswordClicked'");
    forgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPasswordClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registrationLayout = null;
    target.close = null;
    target.loginLayout = null;
    target.bottomComment = null;
    target.loginSkip = null;
    target.skipComment = null;
    target.back = null;
    target.mail = null;
    target.pass = null;
    target.checkMail = null;
    target.checkPass = null;
    target.link = null;
    target.loginLogo = null;
    target.imageBackground = null;

    // Removing the listeners means the views no longer reach the activity through the handlers,
    // which capture the target.
    closeView.setOnClickListener(null);
    closeView = null;
    loginSkipView.setOnClickListener(null);
    loginSkipView = null;
    backView.setOnClickListener(null);
    backView = null;
    selectLoginView.setOnClickListener(null);
    selectLoginView = null;
    registrationView.setOnClickListener(null);
    registrationView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    forgetView.setOnClickListener(null);
    forgetView = null;
  }
}
