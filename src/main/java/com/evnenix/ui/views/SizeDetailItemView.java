/*
 * A row with a name and a spec TextView. The constructor inflates view_size_detail_item and binds
 * both fields, and setDetail then sets the label and value text.
 */
package com.evnenix.ui.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnenix.R;

public class SizeDetailItemView extends LinearLayout {

    LayoutInflater inflater;

    @BindView(R.id.detail_name)
    TextView name;

    @BindView(R.id.detail_spec)
    TextView spec;

    public SizeDetailItemView(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
        initView();
    }

    public void setDetail(String label, String data) {
        name.setText(label);
        spec.setText(data);
    }

    /**
     * Called from the constructor; calling it again would inflate a second copy of the row into
     * this view.
     */
    public void initView() {
        inflater.inflate(R.layout.view_size_detail_item, this, true);
        ButterKnife.bind(this);
    }
}
