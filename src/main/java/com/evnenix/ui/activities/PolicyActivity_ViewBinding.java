/*
 * Binds PolicyActivity's toolbar and version fields and attaches debounced click listeners to its
 * four link views, then reverses all of it in unbind. Each view is looked up with
 * Utils.findRequiredView, which fails with the quoted description if the layout lacks the id. The
 * views that get listeners are held in fields so that unbind can detach them.
 */
package com.evnenix.ui.activities;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnenix.R;

public class PolicyActivity_ViewBinding implements Unbinder {
    private PolicyActivity target;

    private View userPolicyView;

    private View privacyPolicyView;

    private View commercialPolicyView;

    private View licensePolicyView;

    public PolicyActivity_ViewBinding(final PolicyActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
        view = Utils.findRequiredView(source, R.id.user_policy, "method 'clickUserPolicy'");
        userPolicyView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled this
        // one, so a quick double tap opens the page once. The handlers take no View, so v is not
        // passed on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickUserPolicy();
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy_policy, "method 'clickPrivacyPolicy'");
        privacyPolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickPrivacyPolicy();
            }
        });
        view = Utils.findRequiredView(source, R.id.commercial_policy, "method 'clickCommercialPolicy'");
        commercialPolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickCommercialPolicy();
            }
        });
        // license_policy is routed to clickVersionPolicy, which opens VersionActivity.
        view = Utils.findRequiredView(source, R.id.license_policy, "method 'clickVersionPolicy'");
        licensePolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickVersionPolicy();
            }
        });
    }

    @Override
    public void unbind() {
        PolicyActivity target = this.target;
        // Calling unbind twice throws because the first call sets target to null. Listeners are
        // removed and fields cleared so neither object keeps the other's views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.version = null;

        userPolicyView.setOnClickListener(null);
        userPolicyView = null;
        privacyPolicyView.setOnClickListener(null);
        privacyPolicyView = null;
        commercialPolicyView.setOnClickListener(null);
        commercialPolicyView = null;
        licensePolicyView.setOnClickListener(null);
        licensePolicyView = null;
    }
}
