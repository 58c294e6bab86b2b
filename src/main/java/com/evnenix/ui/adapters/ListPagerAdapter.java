/*
 * Pager adapter for the style list screen: page 0 is the full style list, and pages 1 to n show
 * one brand each from the brands list. Pager positions are offset by one from brand indexes, so
 * with three brands getCount is 4 and position 2 shows brands.get(1). The getBrandId and
 * getBrandName helpers take a brand index, not a pager position.
 */
package com.evnenix.ui.adapters;

import android.content.res.Resources;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evnenix.R;
import com.evnenix.data.db.model.BrandMaster;
import com.evnenix.ui.fragments.BrandStyleListFragment;
import com.evnenix.ui.fragments.StyleListFragment;

import java.util.List;

/** スタイル一覧のpagerを管理するアダプター
 * スタイル一覧画面上部のタブのTitleと内容を管理
 * スタイル一覧， ブランド1，ブランド2，…
 */
public class ListPagerAdapter extends FragmentPagerAdapter {
  private static final int[] TAB_TITLE_IDS = {R.string.tab_style_list};
  private Resources resources;
  private List<BrandMaster> brands;
  
  public ListPagerAdapter(FragmentManager fm, Resources resources, List<BrandMaster> brands) {
    super(fm);
    this.resources = resources;
    this.brands = brands;
  }
  
  /**
   * Takes a brand index and yields null for one past the end.
   */
  private Fragment getBrandFragment(int position) {
    if (position < brands.size()) {
      return BrandStyleListFragment.newInstance(brands.get(position));
    } else {
      return null;
    }
  }
  
  @Override
  public int getCount() {
    // スタイル一覧と各ブランドページ
    return 1 + brands.size();
  }
  
  @Override
  public CharSequence getPageTitle(int position) {
    if (position == 0) {
      // Only reached with position 0, the single entry in TAB_TITLE_IDS.
      return resources.getString(TAB_TITLE_IDS[position]);
    } else {
      return brands.get(position - 1).brandName;
    }
  }
  
  @Override
  public Fragment getItem(int position) {
    if (position == 0) {
      return StyleListFragment.newInstance();
    } else if(position <= brands.size()) {
      return getBrandFragment(position-1);
    } else {
      return null;
    }
  }
  
  public int getBrandCount() {
    return brands.size();
  }
  
  public String getBrandId(int index) {
    // Out-of-range indexes, negative ones included, give an empty string instead of throwing.
    if (index >= 0 && index < brands.size()) {
      return brands.get(index).id.toString();
    } else {
      return "";
    }
  }
  
  public String getBrandName(int index) {
    if (index >= 0 && index < brands.size()) {
      return brands.get(index).brandName;
    } else {
      return "";
    }
  }
}
