/*
 * ImageView that takes one side from its measure spec and derives the other by a ratio from styled
 * attributes, ignoring the spec modes.
 */
package com.evnenix.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.evnenix.R;

public class FixedRatioImageView extends ImageView {
    private final boolean widthFixed;
    private final float ratio;

    public FixedRatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixedRatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ratingViewAttrs, defStyleAttr, 0);
        try {
            // Index 1 gives the ratio, with a default of 1.0. Index 0 picks the fixed side, and
            // its default of 0 fixes the width.
            ratio = a.getFloat(1, 1.0f);
            widthFixed = a.getInt(0, 0) == 0;
        } finally {
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);

        if (widthFixed) {
            // With the width fixed at 300 and a ratio of 0.75, the height is (int) 225.0 = 225;
            // any fraction is truncated.
            setMeasuredDimension(measuredWidth, (int) (measuredWidth * ratio));
        } else {
            setMeasuredDimension((int) (measuredHeight * ratio), measuredHeight);
        }
    }
}
