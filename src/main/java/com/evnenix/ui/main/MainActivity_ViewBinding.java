/*
 * Connects MainActivity to the views under a root view: toolbar, drawer, navigation views, title
 * and sort bar, rental and purchase button bars, containers, overlay, pop-up and bot views. The
 * constructor looks each view up and casts it, assigns thirty activity fields, and routes clicks
 * on fifteen views to handler methods through ButterKnife's DebouncingOnClickListener. For every
 * clickable view it also keeps its own reference, because four of them have no activity field and
 * the rest are nulled first. unbind nulls the thirty fields, then detaches each listener; it must
 * follow the constructor and may run only once.
 */
package com.evnenix.ui.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.evnenix.R;
import com.evnenix.ui.common.PopUpView;

import it.sephiroth.android.library.bottomnavigation.BottomNavigation;

public final class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MainActivity target;

  /**
   * The fifteen View fields below hold this binding's own references to each clickable view, kept
   * only so unbind can remove their listeners.
   */
  private View itemTitleLayoutView;

  private View itemSortCloseView;

  private View myBoxCancelButtonView;

  private View returnButtonView;

  private View purchaseButtonView;

  private View noCancelButtonView;

  private View cancelButtonView;

  private View returnStatusButtonView;

  private View overlayView;

  private View botTextLayoutView;

  private View returnCancelCancelButtonView;

  private View selectLadiesView;

  private View selectMensView;

  private View selectKidsView;

  private View botIconView;

  /**
   * Order matters only within each clickable pair: the view is found once, cast into the activity
   * field, saved here, then given its listener.
   */
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Reused scratch variable holding the view currently being wired for clicks.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigation'", BottomNavigation.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.drawer_navigation, "field 'navigationView'", NavigationView.class);
    // The description names both the field and the handler, so a missing id reports both in the
    // thrown IllegalStateException.
    view = Utils.findRequiredView(source, R.id.item_title_layout, "field 'itemTitleLayout' and method 'itemTitleClicked'");
    // castView throws if the view at this id isn't a LinearLayout, so a layout type change fails
    // at bind time.
    target.itemTitleLayout = Utils.castView(view, R.id.item_title_layout, "field 'itemTitleLayout'", LinearLayout.class);
    itemTitleLayoutView = view;
    // The debouncing listener drops clicks that arrive before its posted re-enable runs on the
    // main thread, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemTitleClicked();
      }
    });
    target.itemTitleText = Utils.findRequiredViewAsType(source, R.id.item_title_text, "field 'itemTitleText'", TextView.class);
    target.itemTitleIconImage = Utils.findRequiredViewAsType(source, R.id.item_title_icon_image, "field 'itemTitleIconImage'", ImageView.class);
    // The sort close icon is found, then cast to ImageView before its listener is set.
    view = Utils.findRequiredView(source, R.id.item_sort_close, "field 'itemSortClose' and method 'itemSortCloseClicked'");
    target.itemSortClose = Utils.castView(view, R.id.item_sort_close, "field 'itemSortClose'", ImageView.class);
    itemSortCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemSortCloseClicked();
      }
    });
    // Views bound without a handler only get a field; unbind nulls them but has no listener to
    // remove.
    target.itemSelectLayout = Utils.findRequiredViewAsType(source, R.id.item_select_layout, "field 'itemSelectLayout'", LinearLayout.class);
    target.myBoxButtonLayout = Utils.findRequiredViewAsType(source, R.id.my_box_button_layout, "field 'myBoxButtonLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.my_box_cancel_button, "field 'myBoxCancelButton' and method 'onMyBoxCancelButtonClicked'");
    target.myBoxCancelButton = Utils.castView(view, R.id.my_box_cancel_button, "field 'myBoxCancelButton'", TextView.class);
    myBoxCancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyBoxCancelButtonClicked();
      }
    });
    target.buttonRentalLayout = Utils.findRequiredViewAsType(source, R.id.button_rental_layout, "field 'buttonRentalLayout'", ConstraintLayout.class);
    // The return button's click goes to onRentalButtonClicked, a handler name that differs from
    // the field's, so a rename must change both strings and the call.
    view = Utils.findRequiredView(source, R.id.return_button, "field 'returnButton' and method 'onRentalButtonClicked'");
    target.returnButton = Utils.castView(view, R.id.return_button, "field 'returnButton'", ConstraintLayout.class);
    returnButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRentalButtonClicked();
      }
    });
    target.returnButtonText = Utils.findRequiredViewAsType(source, R.id.return_button_text, "field 'returnButtonText'", TextView.class);
    target.returnStatusCount = Utils.findRequiredViewAsType(source, R.id.return_status_count, "field 'returnStatusCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.purchase_button, "field 'purchaseButton' and method 'onPurchaseButtonClicked'");
    target.purchaseButton = Utils.castView(view, R.id.purchase_button, "field 'purchaseButton'", ConstraintLayout.class);
    purchaseButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPurchaseButtonClicked();
      }
    });
    target.purchaseButtonText = Utils.findRequiredViewAsType(source, R.id.purchase_button_text, "field 'purchaseButtonText'", TextView.class);
    target.shippingRentalLayout = Utils.findRequiredViewAsType(source, R.id.shipping_rental_layout, "field 'shippingRentalLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.no_cancel_button, "field 'noCancelButton' and method 'onNoCancelButtonClicked'");
    target.noCancelButton = Utils.castView(view, R.id.no_cancel_button, "field 'noCancelButton'", TextView.class);
    noCancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNoCancelButtonClicked();
      }
    });
    // Wires the cancel button exactly like the others except for what its handler receives.
    view = Utils.findRequiredView(source, R.id.cancel_button, "field 'cancelButton' and method 'onCancelButtonClicked'");
    target.cancelButton = Utils.castView(view, R.id.cancel_button, "field 'cancelButton'", TextView.class);
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike every other handler here, onCancelButtonClicked receives the clicked view.
        target.onCancelButtonClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.return_status_button, "field 'returnStatusButton' and method 'onReturnStatusButtonClicked'");
    target.returnStatusButton = Utils.castView(view, R.id.return_status_button, "field 'returnStatusButton'", ConstraintLayout.class);
    returnStatusButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReturnStatusButtonClicked();
      }
    });
    target.overlayContainer = Utils.findRequiredViewAsType(source, R.id.overlay_container, "field 'overlayContainer'", FrameLayout.class);
    target.myBoxContainer = Utils.findRequiredViewAsType(source, R.id.my_box_container, "field 'myBoxContainer'", FrameLayout.class);
    // The overlay is stored without a cast, then reused as the view that gets the click listener.
    target.overlay = Utils.findRequiredView(source, R.id.overlay, "field 'overlay' and method 'onOverlayClicked'");
    view = target.overlay;
    overlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOverlayClicked();
      }
    });
    // PopUpView is one of the app's own view classes, so the layout must declare exactly that type
    // at this id.
    target.popUp = Utils.findRequiredViewAsType(source, R.id.pop_up, "field 'popUp'", PopUpView.class);
    target.botLayout = Utils.findRequiredViewAsType(source, R.id.bot_layout, "field 'botLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bot_text_layout, "field 'botTextLayout' and method 'onBotTextClicked'");
    target.botTextLayout = Utils.castView(view, R.id.bot_text_layout, "field 'botTextLayout'", CardView.class);
    botTextLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBotTextClicked();
      }
    });
    target.botText = Utils.findRequiredViewAsType(source, R.id.bot_text, "field 'botText'", TextView.class);
    // The return-cancel button gets only a field; clicks on it aren't routed from here, unlike
    // returnCancelCancelButton below.
    target.returnCancelButton = Utils.findRequiredViewAsType(source, R.id.return_cancel_button, "field 'returnCancelButton'", TextView.class);
    view = Utils.findRequiredView(source, R.id.return_cancel_cancel_button, "field 'returnCancelCancelButton' and method 'onReturnCancelCancelClicked'");
    target.returnCancelCancelButton = Utils.castView(view, R.id.return_cancel_cancel_button, "field 'returnCancelCancelButton'", TextView.class);
    returnCancelCancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReturnCancelCancelClicked();
      }
    });
    // These four views are bound only for clicks, with no activity field, so the reference kept
    // here is the only one unbind can use to detach the listener.
    view = Utils.findRequiredView(source, R.id.select_ladies, "method 'selectLadiesClicked'");
    selectLadiesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectLadiesClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_mens, "method 'selectMenClicked'");
    selectMensView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectMenClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_kids, "method 'selectKidsClicked'");
    selectKidsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectKidsClicked();
      }
    });
    // The bot icon is the last of the fifteen clickable views; its handler is onBotIconClicked.
    view = Utils.findRequiredView(source, R.id.bot_icon, "method 'onBotIconClicked'");
    botIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBotIconClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first turns any second call into the exception above instead of a
    // NullPointerException on the saved views.
    this.target = null;

    // Nulling fields lets the views be released and makes any later access by the activity fail
    // fast.
    target.toolbar = null;
    target.drawerLayout = null;
    target.bottomNavigation = null;
    target.navigationView = null;
    target.itemTitleLayout = null;
    target.itemTitleText = null;
    target.itemTitleIconImage = null;
    target.itemSortClose = null;
    target.itemSelectLayout = null;
    target.myBoxButtonLayout = null;
    target.myBoxCancelButton = null;
    target.buttonRentalLayout = null;
    target.returnButton = null;
    target.returnButtonText = null;
    target.returnStatusCount = null;
    target.purchaseButton = null;
    target.purchaseButtonText = null;
    target.shippingRentalLayout = null;
    target.noCancelButton = null;
    target.cancelButton = null;
    target.returnStatusButton = null;
    target.overlayContainer = null;
    target.myBoxContainer = null;
    target.overlay = null;
    target.popUp = null;
    target.botLayout = null;
    target.botTextLayout = null;
    target.botText = null;
    target.returnCancelButton = null;
    target.returnCancelCancelButton = null;

    // Listeners are detached through the saved references, since the activity fields are already
    // null and four views never had one; this also drops the anonymous listeners' hold on the
    // activity.
    itemTitleLayoutView.setOnClickListener(null);
    itemTitleLayoutView = null;
    itemSortCloseView.setOnClickListener(null);
    itemSortCloseView = null;
    myBoxCancelButtonView.setOnClickListener(null);
    myBoxCancelButtonView = null;
    returnButtonView.setOnClickListener(null);
    returnButtonView = null;
    purchaseButtonView.setOnClickListener(null);
    purchaseButtonView = null;
    noCancelButtonView.setOnClickListener(null);
    noCancelButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    returnStatusButtonView.setOnClickListener(null);
    returnStatusButtonView = null;
    overlayView.setOnClickListener(null);
    overlayView = null;
    botTextLayoutView.setOnClickListener(null);
    botTextLayoutView = null;
    returnCancelCancelButtonView.setOnClickListener(null);
    returnCancelCancelButtonView = null;
    selectLadiesView.setOnClickListener(null);
    selectLadiesView = null;
    selectMensView.setOnClickListener(null);
    selectMensView = null;
    selectKidsView.setOnClickListener(null);
    selectKidsView = null;
    // The bot icon's listener is the last one detached, which clears the binding's final view
    // reference.
    botIconView.setOnClickListener(null);
    botIconView = null;
  }
}
