/*
 * Shared base for the app's screens. onCreate sets up the error helper and an in-app messaging
 * click listener, and the dialog button callbacks are forwarded to that helper. It also stacks
 * fragments in the container view. Lifecycle callbacks drive the Adjust and metaps Analytics SDKs,
 * and interstitial ad spots are shown as soon as they load. Subclasses must call super.onCreate
 * before anything that uses errorHelper, and setTitle needs the action bar that setupToolbar
 * installs.
 */
package com.evnenix.ui.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.adjust.sdk.Adjust;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.evnenix.R;
import com.evnenix.data.messaging.InAppMessagingClickListener;
import com.evnenix.helper.ErrorHelper;
import com.evnenix.ui.fragments.CustomDialogFragment;
import com.metaps.analytics.Analytics;
import com.metaps.analytics.assist.AppSpot;
import com.metaps.analytics.assist.AppSpotConfig;
import com.metaps.analytics.assist.AppSpotListener;
import com.metaps.analytics.assist.AppSpotType;

public abstract class BaseActivity extends AppCompatActivity implements CustomDialogFragment.Callbacks, AppSpotListener {
    /**
     * Null until onCreate; showError, getErrorMessage and the dialog callbacks all dereference it.
     */
    protected ErrorHelper errorHelper;

    private AppSpotConfig appSpotConfig = new AppSpotConfig();

    private InAppMessagingClickListener inAppMessagingClickListener;

    /**
     * Open and close animations are added only when animation is true.
     */
    private FragmentTransaction beginFragmentTransaction(boolean animation) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (animation) {
            ft.setCustomAnimations(R.anim.fragment_open_enter, R.anim.fragment_close_exit);
        }
        return ft;
    }

    @Override
    public void onNegative(Dialog dialog, int requestCode, Bundle args) {
        errorHelper.onErrorDialogFinish(dialog, requestCode, args);
    }

    public String getErrorMessage(Throwable error) {
        return errorHelper.resolveErrorMessage(error);
    }

    /**
     * Does nothing when no view has focus, because the window token is taken from the focused
     * view.
     */
    protected void hideKeyboard() {
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Must run before setTitle, which calls getSupportActionBar without a null check.
     */
    protected void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    protected void showError(Throwable throwable) {
        errorHelper.handleError(throwable);
    }

    /**
     * appKey is a string resource id whose text is passed to the loader. This activity receives
     * the callbacks, so onLoad shows the spot as soon as it arrives.
     */
    public void showAppSpot(int appKey) {
        Analytics.startAppSpotLoading(this, getString(appKey), AppSpotType.INTERSTITIAL, appSpotConfig, this);
    }

    @Override
    public void onShow(AppSpot appSpot) {

    }

    @Override
    public void onDismiss(AppSpot appSpot, DismissReason reason) {

    }

    @Override
    public void onLoad(AppSpot appSpot) {
        appSpot.show(this);
    }

    @Override
    public void onNotLoad(AppSpot appSpot, NotLoadReason reason) {

    }

    @Override
    public void onNotShow(AppSpot appSpot, NotShowReason reason) {

    }

    @Override
    public void onClick(AppSpot appSpot, String s) {

    }

    @Override
    public void onPositive(Dialog dialog, int requestCode, Bundle args) {
        errorHelper.onErrorDialogAction(dialog, requestCode, args);
        if (requestCode == 0) {
            onDialogButtonSelected(requestCode, args);
        }
    }

    /**
     * Uses add, not replace, so the new fragment is stacked over the current one, and the back
     * stack entry lets back remove it. addFragment stacks the same way but records no entry, so
     * back does not undo it.
     */
    public void replaceFragment(Fragment fragment, boolean animation) {
        hideKeyboard();
        beginFragmentTransaction(animation).add(R.id.container, fragment).addToBackStack(null).commit();
    }

    public void replaceFragmentWithTag(Fragment fragment, boolean animation, String tag) {
        hideKeyboard();
        beginFragmentTransaction(animation).add(R.id.container, fragment, tag).addToBackStack(null).commit();
    }

    public void addFragment(Fragment fragment, boolean animation) {
        hideKeyboard();
        beginFragmentTransaction(animation).add(R.id.container, fragment).commit();
    }

    protected void onDialogButtonSelected(int buttonId, Bundle args) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This applies to every request code, so any cancelled child activity closes this screen.
        super.onActivityResult(requestCode, resultCode, data);
        // Close this screen when the started activity was cancelled.
        if (resultCode == RESULT_CANCELED) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (getFragmentManager().getBackStackEntryCount() != 0) {
            getFragmentManager().popBackStack();
        } else {
            hideKeyboard();
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        errorHelper = new ErrorHelper(this);

        // The FirebaseInAppMessaging singleton outlives the activity, so onDestroy removes this
        // listener and sets the field to null so that it is removed only once.
        inAppMessagingClickListener = new InAppMessagingClickListener(BaseActivity.this);
        FirebaseInAppMessaging.getInstance().addClickListener(inAppMessagingClickListener);
    }

    @Override
    protected void onDestroy() {
        if (inAppMessagingClickListener != null) {
            FirebaseInAppMessaging.getInstance().removeClickListener(inAppMessagingClickListener);
            inAppMessagingClickListener = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow that setupToolbar enables is handled as back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The Adjust session pauses and resumes with this activity, while metaps Analytics starts
        // and stops in onStart and onStop.
        Adjust.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Adjust.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Analytics.start(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Analytics.stop(this);
    }

    @Override
    public void setTitle(int resId) {
        getSupportActionBar().setTitle(resId);
    }

    @Override
    public void onNeutral(Dialog dialog, int requestCode, Bundle args) {
        errorHelper.onErrorDialogDismiss(dialog, requestCode, args);
    }
}
