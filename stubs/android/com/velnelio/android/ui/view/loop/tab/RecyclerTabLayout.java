// Stand-in for RecyclerTabLayout (not served by any registry): only the members this app calls.
package com.velnelio.android.ui.view.loop.tab;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A horizontal row of tabs for a ViewPager: one tab per page title of the pager's adapter, the
 * selected one bold with a line under it and scrolled to the middle (SnappyLinearLayoutManager).
 * A tap selects the page; a page change selects the tab.
 */
public class RecyclerTabLayout extends RecyclerView {
    private final SnappyLinearLayoutManager layoutManager;
    private final Paint indicatorPaint = new Paint();
    private final int indicatorHeight;

    public RecyclerTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setWillNotDraw(false);
        layoutManager = new SnappyLinearLayoutManager(context, HORIZONTAL, false);
        layoutManager.setMillisPerInch(100f);
        setLayoutManager(layoutManager);
        TypedArray a = context.obtainStyledAttributes(new int[] {android.R.attr.colorAccent});
        indicatorPaint.setColor(a.getColor(0, Color.BLACK));
        a.recycle();
        indicatorHeight = dp(2);
    }

    public void setupWithViewPager(ViewPager viewPager) {
        RecyclerTabLayoutAdapter adapter = new RecyclerTabLayoutAdapter(viewPager);
        setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The layout manager marks the tab selected as the scroll starts.
                smoothScrollToPosition(position);
            }
        });
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!(getAdapter() instanceof RecyclerTabLayoutAdapter)) return;
        View tab = layoutManager.findViewByPosition(((RecyclerTabLayoutAdapter) getAdapter()).selected);
        if (tab != null) {
            canvas.drawRect(tab.getLeft(), getHeight() - indicatorHeight, tab.getRight(), getHeight(), indicatorPaint);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** The tabs: titles from the pager's adapter, at the positions the pager reports. */
    public static class RecyclerTabLayoutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final ViewPager viewPager;
        private int selected;

        RecyclerTabLayoutAdapter(ViewPager viewPager) {
            this.viewPager = viewPager;
            PagerAdapter pages = viewPager.getAdapter();
            int current = viewPager.getCurrentItem();
            selected = pages != null && current < pages.getCount() ? current : 0;
        }

        public void updateSelectedPosition(int position) {
            if (position == selected) return;
            int previous = selected;
            selected = position;
            notifyItemChanged(previous);
            notifyItemChanged(position);
        }

        @Override
        public int getItemCount() {
            PagerAdapter pages = viewPager.getAdapter();
            return pages == null ? 0 : pages.getCount();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
            text.setPadding(padding, 0, padding, 0);
            text.setGravity(Gravity.CENTER);
            text.setSingleLine();
            text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(text) {
            };
            text.setOnClickListener(v -> {
                int position = holder.getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) viewPager.setCurrentItem(position);
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TextView text = (TextView) holder.itemView;
            PagerAdapter pages = viewPager.getAdapter();
            text.setText(pages == null ? null : pages.getPageTitle(position));
            text.setTypeface(null, position == selected ? Typeface.BOLD : Typeface.NORMAL);
            text.setSelected(position == selected);
        }
    }
}
