/*
 * Plugs category data into the generic SearchLimitGroupFragment. groups chooses the pre-sale or
 * the regular category table from the reserved flag that newInstance sets through withReserved.
 * onChildSelected forwards a tapped child to the host listener. The base receives the listener
 * type, layout, title and a flag.
 */
package com.evnenix.ui.fragments;

import com.activeandroid.query.Select;
import com.evnenix.R;
import com.evnenix.data.db.model.Category;
import com.evnenix.data.db.model.CategoryChild;
import com.evnenix.data.db.model.PreCategory;
import com.evnenix.data.db.model.SearchChild;
import com.evnenix.data.db.model.SearchGroup;

import java.util.List;

/**
 * Lists categories as expandable groups (the pre-sale categories when reserved) and reports the
 * tapped child category to the host activity.
 */
public class SearchLimitCategoryFragment extends SearchLimitGroupFragment<SearchLimitCategoryFragment.OnFragmentInteractionListener> {

  public SearchLimitCategoryFragment() {
    // Category lists pass false as the final flag, where SearchLimitBrandFragment passes true.
    super(OnFragmentInteractionListener.class, R.layout.fragment_search_limit_category, R.string.search_limit_category, false);
  }

  public static SearchLimitCategoryFragment newInstance(boolean reserved) {
    return withReserved(new SearchLimitCategoryFragment(), reserved);
  }

  @Override
  List<? extends SearchGroup> groups(boolean reserved) {
    // Returns every row of the chosen table, unfiltered and unordered, in whatever order the
    // database yields.
    return new Select().from(reserved ? PreCategory.class : Category.class).execute();
  }

  @Override
  void onChildSelected(OnFragmentInteractionListener listener, SearchChild child) {
    // Each child must be a CategoryChild for this cast; any other SearchChild makes it throw
    // ClassCastException.
    listener.onCategoryChildSelected((CategoryChild) child);
  }

  /**
   * Host activities implement this, which also requires the back navigation callback inherited
   * from OnNavigateBackListener.
   */
  public interface OnFragmentInteractionListener extends OnNavigateBackListener {
    void onCategoryChildSelected(CategoryChild category);
  }
}
