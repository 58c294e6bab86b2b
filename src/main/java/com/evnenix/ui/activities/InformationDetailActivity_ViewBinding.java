/*
 * Binds InformationDetailActivity's toolbar and its date, title and content TextViews to views
 * found under a root view, and releases them on unbind.
 */
package com.evnenix.ui.activities;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;

public class InformationDetailActivity_ViewBinding implements Unbinder {
    private InformationDetailActivity target;

    public InformationDetailActivity_ViewBinding(InformationDetailActivity target, View source) {
        this.target = target;

        // Every lookup is required: a missing id or a view of another type throws, and the quoted
        // field name is used in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.dateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'dateText'", TextView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
    }

    @Override
    public void unbind() {
        InformationDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields makes a second unbind throw rather than pass.
        this.target = null;

        target.toolbar = null;
        target.dateText = null;
        target.titleText = null;
        target.contentText = null;
    }
}
