package com.evnenix.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows the first lines of its text, ending in an ellipsis; a tap shows it all, another tap folds
 * it again.
 */
public class ExpandableTextView extends TextView {
    private static final int COLLAPSED_LINES = 3;

    private boolean expanded;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
        setOnClickListener(v -> {
            expanded = !expanded;
            setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        });
    }

    /**
     * Sets the text and shows it folded.
     */
    public void setOriginalText(CharSequence text) {
        expanded = false;
        setMaxLines(COLLAPSED_LINES);
        setText(text);
    }
}
