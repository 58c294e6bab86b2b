/*
 * Supplies ViewPager2 pages for a style's images, one StyleDetailImageFragment per image carrying
 * its URL, its model height text and its page index. Images are only ever appended, either from
 * plain URLs wrapped as StyleImage or from ready StyleImage objects.
 */
package com.evnenix.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.evnenix.data.api.responses.Style;
import com.evnenix.ui.fragments.StyleDetailImageFragment;

import java.util.ArrayList;
import java.util.List;

public class DetailAdapter extends FragmentStateAdapter {

    private List<Style.StyleImage> images = new ArrayList<>();

    public DetailAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public Fragment createFragment(int position) {
        Style.StyleImage styleImage = this.images.get(position);
        return StyleDetailImageFragment.newInstance(styleImage.imageUrl, styleImage.getModelHeightWithUnits(), position);
    }

    /**
     * Neither add method notifies the adapter, so a caller adding images after the pager is
     * attached must notify it.
     */
    public void addImageUrls(List<String> imageUrls){
        for (String url : imageUrls) {
            this.images.add(new Style.StyleImage(url));
        }
    }

    public void addImages(List<Style.StyleImage> images){
        for (Style.StyleImage styleImage : images) {
            this.images.add(styleImage);
        }
    }

    @Override
    public int getItemCount() {
        return images.size();
    }
}
