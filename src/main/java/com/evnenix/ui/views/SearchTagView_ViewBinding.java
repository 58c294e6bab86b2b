/*
 * Binds the eight annotated fields of a SearchTagView to views found by id in the source view. It
 * also makes the more_tag view call target.expandLayout when clicked. The more_tag view is kept in
 * moreTagView so that unbind can remove the click listener as well as null the fields. A second
 * unbind throws IllegalStateException.
 */
package com.evnenix.ui.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnenix.R;

public class SearchTagView_ViewBinding implements Unbinder {
    private SearchTagView target;

    /**
     * Kept separately because unbind must reach the clicked view after the target's moreTag field
     * has been nulled.
     */
    private View moreTagView;

    public SearchTagView_ViewBinding(SearchTagView target, View source) {
        this.target = target;

        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", FrameLayout.class);
        target.priorityTag = Utils.findRequiredViewAsType(source, R.id.priority_tag, "field 'priorityTag'", TagItemView.class);
        target.popularTag = Utils.findRequiredViewAsType(source, R.id.popular_tag, "field 'popularTag'", TagItemView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.moreBackground = Utils.findRequiredViewAsType(source, R.id.more_background, "field 'moreBackground'", FrameLayout.class);

        View view;
        // One lookup serves both the moreTag field and the click handler for expandLayout.
        view = Utils.findRequiredView(source, R.id.more_tag, "field 'moreTag' and method 'expandLayout'");
        target.moreTag = Utils.castView(view, R.id.more_tag, "field 'moreTag'", LinearLayout.class);
        moreTagView = view;
        // The debouncing listener ignores clicks that arrive before its posted reset runs, so a
        // quick double tap toggles expansion only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.expandLayout();
            }
        });

        target.moreText = Utils.findRequiredViewAsType(source, R.id.more_text, "field 'moreText'", TextView.class);
        target.moreImg = Utils.findRequiredViewAsType(source, R.id.more_img, "field 'moreImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        SearchTagView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout = null;
        target.priorityTag = null;
        target.popularTag = null;
        target.title = null;
        target.moreBackground = null;
        target.moreTag = null;
        target.moreText = null;
        target.moreImg = null;

        // Removing the listener ends the view's reference to this binding and its target.
        moreTagView.setOnClickListener(null);
        moreTagView = null;
    }
}
