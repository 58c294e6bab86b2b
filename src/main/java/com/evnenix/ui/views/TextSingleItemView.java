/*
 * A field variant that inflates a different layout and shows errors by making both the message and
 * the underline visible, hiding both when the input is valid.
 */
package com.evnenix.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import com.evnenix.R;

public class TextSingleItemView extends TextBoxItemView {

    public TextSingleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void inflateLayout() {
        inflater.inflate(R.layout.view_text_single_item, this, true);
    }

    @Override
    public void showError(String s, boolean show) {
        if (show) {
            error.setText(s);
            error.setVisibility(VISIBLE);
            bar.setVisibility(VISIBLE);
        } else {
            error.setVisibility(GONE);
            bar.setVisibility(GONE);
        }
    }
}
