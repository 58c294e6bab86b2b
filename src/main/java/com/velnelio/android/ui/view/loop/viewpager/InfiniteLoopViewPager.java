package com.velnelio.android.ui.view.loop.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.legacy.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

public class InfiniteLoopViewPager extends ViewPager {

    /**
     * Forwards events with the virtual position converted to a real one. Scroll state and offsets
     * pass through unchanged.
     */
    private class InternalOnPageChangeListener implements OnPageChangeListener {

        private final OnPageChangeListener delegate;

        public InternalOnPageChangeListener(OnPageChangeListener delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            delegate.onPageScrollStateChanged(state);
        }

        @Override
        public void onPageSelected(int position) {
            delegate.onPageSelected(getRealPosition(position));
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            delegate.onPageScrolled(getRealPosition(position), positionOffset, positionOffsetPixels);
        }
    }

    private Map<OnPageChangeListener, InternalOnPageChangeListener> listenerMap = new HashMap<>();

    private FragmentPagerAdapter pagerAdapter;

    /**
     * Index of the current fake view pager cell (current center view pager cell)
     */
    private int currentPosition;

    public InfiniteLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Use this for receiving page change updates
     *
     * @param listener OnPageChangeListener
     */
    @Override
    public void addOnPageChangeListener(OnPageChangeListener listener) {
        // The wrapper is kept per original listener so that it can be removed later. Adding the
        // same listener again replaces the stored wrapper, but the earlier wrapper stays
        // registered.
        listenerMap.put(listener, new InternalOnPageChangeListener(listener));
        super.addOnPageChangeListener(listenerMap.get(listener));
    }

    /**
     * @return FragmentPagerAdapter
     */
    @Override
    public PagerAdapter getAdapter() {
        // Returns the stored adapter, not the one the ViewPager itself holds.
        return this.pagerAdapter;
    }

    /**
     * @return current absolute position in a virtually infinite adapter
     */
    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Ignores the given adapter and clears the adapter of the view pager.
     *
     * @param adapter adapter
     */
    @Deprecated
    @Override
    public void setAdapter(PagerAdapter adapter) {
        // The argument is discarded, and the pager is left with no adapter.
        super.setAdapter(null);
    }

    @Override
    public void setCurrentItem(int item) {
        // item is a real position. It becomes the nearest virtual position before it reaches
        // ViewPager.
        super.setCurrentItem(moveToNearestPosition(item));
    }

    /**
     * Override to remove added listener.
     *
     * @param listener OnPageChangeListener
     */
    @Override
    public void removeOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // For a listener that was never added, the lookup gives null and null is passed on.
        super.removeOnPageChangeListener(listenerMap.remove(listener));
    }

    /**
     * 가장 가까운 position 으로 이동한다.
     *
     * @param item position
     * @return 가장 가까운 position
     */
    public int moveToNearestPosition(int item) {
        int nearestPosition = computeNearestPosition(item);
        // currentPosition is updated before returning, so the next call measures from the new
        // position.
        setCurrentPosition(nearestPosition);
        return nearestPosition;
    }

    private int getCircularDelta(int source, int target) {
        throw null;
    }

    /**
     * Computes the next nearest position of the given virtual position
     *
     * @param target given position in the virtual infinite adapter
     * @return the next nearest position
     */
    private int computeNearestPosition(int target) {
        // Fetch the virtual position in the current cell
        int currentVirtualPosition = getRealPosition(currentPosition);
        // Moves from the current virtual position by the shortest circular distance to the real
        // target.
        return currentPosition + getCircularDelta(currentVirtualPosition, target);
    }


    private int getRealPosition(int position) {
        throw null;
    }

    /**
     * 현재 포지션
     *
     * @param position position
     */
    private void setCurrentPosition(int position) {
        currentPosition = position;
    }
}
