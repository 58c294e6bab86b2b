/*
 * Lays out items in a line and smooth-scrolls to a position at a settable speed, centering the
 * target horizontally and aligning its start vertically. Each smoothScrollToPosition call builds a
 * new LinearSmoothScroller, starts it, then marks the position selected on a RecyclerTabLayout
 * adapter.
 */
package com.velnelio.android.ui.view.loop.tab;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 스크롤시, 가운데 포지션으로 스냅한다.
 */
public class SnappyLinearLayoutManager extends LinearLayoutManager {

    /**
     * Milliseconds per inch of scroll. It stays 0 until setMillisPerInch is called and is read
     * whenever a scroll computes its speed.
     */
    private float millisPerInch;

    public SnappyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return SnappyLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // For example, 100 ms per inch at 400 dpi gives 0.25 ms per pixel.
                return millisPerInch / displayMetrics.densityDpi;
            }

            @Override
            protected int getHorizontalSnapPreference() {
                return SNAP_TO_ANY;
            }

            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }

            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                switch (snapPreference) {
                    case 0:
                        // Case 0 is SNAP_TO_ANY, the horizontal preference, and it centers the
                        // view in the box. A box of 0..1000 and a view of 1200..1300 give 500 - 50
                        // - 1200 = -750, which moves the view to 450..550.
                        return boxStart + (boxEnd - boxStart) / 2 - (viewEnd - viewStart) / 2 - viewStart;
                    default:
                        return super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference);

                }
            }

            @Override
            public int calculateDxToMakeVisible(View view, int snapPreference) {
                return super.calculateDxToMakeVisible(view, snapPreference);
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);

        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Updates the selection as soon as the scroll starts, not when it ends. Other adapters are
        // left alone.
        if (adapter instanceof RecyclerTabLayout.RecyclerTabLayoutAdapter) {
            ((RecyclerTabLayout.RecyclerTabLayoutAdapter) adapter).updateSelectedPosition(position);
        }
    }

    public void setMillisPerInch(float millisPerInch) {
        this.millisPerInch = millisPerInch;
    }
}
