/*
 * Configures the inherited EditText through setupZipInput: hint and input type, a seven-character
 * cap, a search action key and caller-supplied listeners.
 */
package com.evnenix.ui.views;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public class ZipTextBoxItemView extends TextBoxItemView {

    public ZipTextBoxItemView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public void setupZipInput(String hint, int type, TextView.OnEditorActionListener onEditorActionListener,
                              TextWatcher textWatcher) {
        super.setHintAndInputType(hint, type);
        // setFilters replaces any filters already on the field with this single length cap, so
        // longer typed or pasted input is cut to seven characters.
        final InputFilter[] fArray = new InputFilter[1];
        fArray[0] = new InputFilter.LengthFilter(7);
        text.setFilters(fArray);
        text.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        text.setOnEditorActionListener(onEditorActionListener);
        text.addTextChangedListener(textWatcher);
    }
}
