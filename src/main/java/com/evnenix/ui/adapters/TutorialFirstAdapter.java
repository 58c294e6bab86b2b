/*
 * Supplies the four tutorial pages for a ViewPager2. Pages 0 to 2 are explanation fragments given
 * their page index and image, and page 3 is the finish fragment with the last image.
 * FragmentStateAdapter asks createFragment for positions from 0 to getItemCount() - 1, so the
 * count and the switch cases must stay in step.
 */
package com.evnenix.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.evnenix.R;
import com.evnenix.ui.fragments.TutorialExplanationFragment;
import com.evnenix.ui.fragments.TutorialFinishFragment;

public class TutorialFirstAdapter extends FragmentStateAdapter {

    public TutorialFirstAdapter(FragmentActivity fragment) {
        super(fragment);
    }

    @Override
    public int getItemCount() {
        // Must equal the number of positions handled in createFragment; a larger count would reach
        // the null return.
        return 4;
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                // Each explanation page receives its own index together with its image.
                return TutorialExplanationFragment.newInstance(0, R.drawable.tutorial1);
            case 1:
                return TutorialExplanationFragment.newInstance(1, R.drawable.tutorial2);
            case 2:
                return TutorialExplanationFragment.newInstance(2, R.drawable.tutorial3);
            case 3:
                return TutorialFinishFragment.newInstance(R.drawable.tutorial4);
        }

        return null;
    }
}
