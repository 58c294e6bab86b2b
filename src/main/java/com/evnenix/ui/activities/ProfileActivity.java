/*
 * Hosts a sequence of fragments in R.id.container. ProfileChangeFragment comes first, then the
 * mail change, password change or password completion screen that the callbacks request. Each
 * listener method swaps the fragment through replaceFragment and sets the matching toolbar title.
 * onBackPressed works out the title again from the back stack depth after popping. onMailChanged
 * goes back and then asks the profile fragment, found by its tag, to reload.
 */
package com.evnenix.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnenix.R;
import com.evnenix.data.analytics.AnalyticsManager;
import com.evnenix.data.analytics.AnalyticsParameterName;
import com.evnenix.data.analytics.AnalyticsScreenNameType;
import com.evnenix.ui.fragments.MailChangeFragment;
import com.evnenix.ui.fragments.PasswordChangeCompletionFragment;
import com.evnenix.ui.fragments.PasswordChangeFragment;
import com.evnenix.ui.fragments.ProfileChangeFragment;

/**
 * Allows users to change their email and password
 */
public class ProfileActivity extends BaseActivity implements ProfileChangeFragment.OnProfileChangeListener, MailChangeFragment.OnMailChangeListener, PasswordChangeFragment.OnPasswordListener, PasswordChangeCompletionFragment.OnPasswordChangeCompletionListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private AnalyticsManager analyticsManager;

    public static Intent createIntent(Context context) {
        return new Intent(context, ProfileActivity.class);
    }

    private void handleBackClick(View view) {
        if (analyticsManager != null) {
            Bundle backBundle = analyticsManager.buildTapBundle(AnalyticsScreenNameType.REGISTRATION_INFO.getScreenName(), AnalyticsParameterName.BACK.getLabel());
            analyticsManager.logTapEvent(backBundle);
        }
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);
        analyticsManager = new AnalyticsManager(this);

        setupToolbar(toolbar);

        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the existing one, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, ProfileChangeFragment.newInstance(), ProfileChangeFragment.TAG)
                    .commit();
        }


        toolbar.setNavigationOnClickListener(view -> handleBackClick(view));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onChangePasswordRequested() {
        replaceFragment(PasswordChangeFragment.newInstance(), true);
        setTitle(R.string.title_activity_profile_password);
    }

    @Override
    public void onPasswordChanged2() {
        // 完了
        replaceFragment(PasswordChangeCompletionFragment.newInstance(), false);
    }

    @Override
    public void onPasswordChanged() {
        replaceFragment(ProfileChangeFragment.newInstance(), false);
        setTitle(R.string.title_activity_profile);
    }

    @Override
    public void onChangeAddressRequested() {
        replaceFragment(MailChangeFragment.newInstance(), true);
        setTitle(R.string.title_activity_profile_email);
    }

    @Override
    public void onMailChanged() {
        // Going back first also updates the title. ProfileChangeFragment is then looked up by its
        // TAG and asked to load the user info again; if no fragment with that tag exists, nothing
        // is reloaded.
        onBackPressed();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(ProfileChangeFragment.TAG);
        if (fragment != null && fragment instanceof ProfileChangeFragment) {
            ((ProfileChangeFragment) fragment).loadUserInfo();
        }
    }

    @Override
    public void onBackPressed() {
        // super runs first, so the back stack is already popped when updateTitle counts its
        // entries.
        super.onBackPressed();
        updateTitle();
    }

    private void updateTitle() {
        // With 0 or 1 back stack entries the profile title is shown; with 2 or more, the password
        // title is shown.
        if (getFragmentManager().getBackStackEntryCount() < 2) {
            setTitle(R.string.title_activity_profile);
        } else {
            setTitle(R.string.title_activity_profile_password);
        }
    }

}
