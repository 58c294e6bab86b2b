package com.velnelio.android.ui.view.loop.viewpager.backport;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewPager whose list of items is virtually infinite, that can be used
 * like the standard ViewPager.
 *
 * <p>setAdapter is disabled since its state is completely managed
 * by the infinite view pager.</p>
 *
 * <p>Please set the adapter using setLoopAdapter(FragmentPagerAdapter, FragmentManager).
 * Any changes to the PagerAdapter must be addressed using
 * this intended setter function alone.</p>
 */
@Deprecated
public class InfiniteLoopViewPager extends ViewPager {

    /**
     * Wrapper class of real page change listener.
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

    /**
     * Shows three copies of the real pages and records each fragment's virtual position by its
     * tag.
     */
    private class InternalFragmentPagerAdapter extends FragmentPagerAdapter {

        private Map<String, Integer> tagToPosition = new HashMap<>();

        public InternalFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Three copies of the real pages. An empty adapter gives 0.
            return pagerAdapter.getCount() * 3;
        }

        @Override
        public int getItemPosition(Object object) {
            // Reports the virtual position recorded at instantiation. After shiftPositions this is
            // the shifted position, so ViewPager relocates the fragment rather than recreating it.
            return tagToPosition.get(((Fragment) object).getTag());
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment item = (Fragment) super.instantiateItem(container, position);
            // Records the latest virtual position for this tag. The copies share a tag, so the
            // last one instantiated wins.
            tagToPosition.put(item.getTag(), position);
            return item;
        }

        @Override
        public Fragment getItem(int position) {
            return pagerAdapter.getItem(getRealPosition(position));
        }

        @Override
        public long getItemId(int position) {
            // All three copies of a page share the real position as their ID. FragmentPagerAdapter
            // tags fragments by ID, so they map to the same fragment.
            return getRealPosition(position);
        }

        /**
         * isEnd moves every position back by one real count, otherwise forward. Example with count
         * 4: position 10 becomes 6.
         */
        public void shiftPositions(boolean isEnd) {
            int d = pagerAdapter.getCount();
            if (isEnd) {
                for (Map.Entry<String, Integer> entry : tagToPosition.entrySet())
                    entry.setValue(entry.getValue() - d);
                currentPosition -= d;
            } else {
                for (Map.Entry<String, Integer> entry : tagToPosition.entrySet())
                    entry.setValue(entry.getValue() + d);
                currentPosition += d;
            }
            // Called after the map and currentPosition change so that getItemPosition already
            // returns the new positions.
            notifyDataSetChanged();
        }
    }

    private InternalFragmentPagerAdapter internalAdapter;
    private Map<OnPageChangeListener, InternalOnPageChangeListener> listenerMap = new HashMap<>();
    private FragmentPagerAdapter pagerAdapter;
    /**
     * Index of the current fake view pager cell (current center view pager cell)
     */
    private int currentPosition = 1073741823;

    public InfiniteLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Use this for receiving page change updates
     */
    @Override
    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listenerMap.put(listener, new InternalOnPageChangeListener(listener));
        super.addOnPageChangeListener(listenerMap.get(listener));
    }

    @Override
    public PagerAdapter getAdapter() {
        return pagerAdapter;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * use setLoopAdapter to initialize the infinite view pager
     */
    @Deprecated
    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(null);
    }

    /**
     * Please specify adapter using InfiniteLoopViewPager#setLoopAdapter
     */
    public void setLoopAdapter(FragmentPagerAdapter adapter, FragmentManager fm) {
        pagerAdapter = adapter;
        // The internal adapter must be in place before setCurrentItem, so the pager already has
        // three times the count of pages.
        super.setAdapter(internalAdapter = new InternalFragmentPagerAdapter(fm));

        // Middle copy. Count 4 gives 6, and count 5 gives 7.
        currentPosition = pagerAdapter.getCount() * 3 / 2;

        super.setCurrentItem(pagerAdapter.getCount() * 3 / 2, false);

        // Registered through the wrapping addOnPageChangeListener. Each setLoopAdapter call adds
        // another such listener.
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == SCROLL_STATE_IDLE) {
                    currentPosition = getCurrentItem();
                    int adapterCount = pagerAdapter.getCount();
                    // Example with count 4 (virtual 0..11): shift forward below 2 and back above
                    // 10, and only once scrolling is idle.
                    if (currentPosition < adapterCount % 2 + adapterCount / 2)
                        // The current position is too close to the first cell of the fake adapter.
                        // The adapter and the current position are shifted away from it.
                        internalAdapter.shiftPositions(false);
                    else if (currentPosition > 2 * adapterCount + adapterCount / 2)
                        // The current position is too close to the last cell of the fake adapter.
                        // The adapter and the current position are shifted away from it.
                        internalAdapter.shiftPositions(true);
                }
            }
        });
    }

    @Override
    public void setCurrentItem(int item) {
        // item is a real position, and it is turned into the nearest virtual one.
        super.setCurrentItem(moveToNearestPosition(item));
    }

    @Override
    public void removeOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // An unknown listener yields null from the map, and null is passed on.
        super.removeOnPageChangeListener(listenerMap.remove(listener));
    }

    public int moveToNearestPosition(int item) {
        int nearestPosition = computeNearestPosition(item);
        setCurrentPosition(nearestPosition);
        return nearestPosition;
    }

    /**
     * computes the circular delta between two positions
     */
    private int getCircularDelta(int source, int target) {
        final int adapterCount = pagerAdapter.getCount();
        int delta = target - source;
        // Wraps the delta into about half a count each way. Count 5, source 4, target 0: -4
        // becomes 1.
        if(delta < -adapterCount / 2)
            delta += adapterCount;
        if(delta > adapterCount / 2)
            delta -= adapterCount;
        return delta;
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

        // target is a real position, and the result is virtual.
        return currentPosition + getCircularDelta(currentVirtualPosition, target);
    }

    /**
     * @param position position in a virtually infinite adapter
     * @return position in a real non-infinite adapter
     */
    private int getRealPosition(int position) {
        int adapterCount = pagerAdapter.getCount();
        // Needs a non-empty adapter, because a count of 0 makes the modulo throw
        // ArithmeticException.
        int offset = adapterCount * 3 / 2;
        // Aligns the middle start with real 0. Count 4: offset 6, and 6 % 4 = 2, so position 6
        // maps to 0.
        int result = (position - offset % adapterCount) % adapterCount;
        // Java's % keeps the sign of the dividend, so negative results are moved into 0..count-1.
        return result < 0 ? (result + adapterCount) : result;
    }

    private void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }
}
