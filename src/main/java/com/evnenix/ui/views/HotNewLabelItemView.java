/*
 * Hosts the popular and new label images and a spacer, all inflated from view_hot_new_label_item
 * directly into this layout.
 */
package com.evnenix.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnenix.R;

public class HotNewLabelItemView extends RelativeLayout {

    @BindView(R.id.popular)
    ImageView popular;
    @BindView(R.id.newly)
    ImageView newly;
    @BindView(R.id.space_view)
    View space;

    LayoutInflater layoutInflater;

    public HotNewLabelItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutInflater = LayoutInflater.from(context);
        initView();
    }

    public void initView() {
        layoutInflater.inflate(R.layout.view_hot_new_label_item, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Fields are bound in onFinishInflate, not after the inflate in the constructor. They
        // therefore stay null until the framework calls this callback, which Android does when the
        // view is inflated from XML.
        ButterKnife.bind(this);
    }

    public void setHideConfig(boolean hide){
        // no-op
    }
}
