/*
 * Supplies the two hooks of the generic SearchLimitGroupFragment for brands. groups runs the table
 * query behind the list, and onChildSelected turns a tap into a call on the host listener. The
 * listener type, layout, title and a flag go to the base constructor. newInstance sets reserved
 * through withReserved, and that value picks the table to read.
 */
package com.evnenix.ui.fragments;

import com.activeandroid.query.Select;
import com.evnenix.R;
import com.evnenix.data.db.model.Brand;
import com.evnenix.data.db.model.BrandChild;
import com.evnenix.data.db.model.PreBrand;
import com.evnenix.data.db.model.SearchChild;
import com.evnenix.data.db.model.SearchGroup;

import java.util.List;

/**
 * Lists brands as expandable groups (the pre-sale brands when reserved) and reports the tapped
 * child brand to the host activity.
 */
public class SearchLimitBrandFragment extends SearchLimitGroupFragment<SearchLimitBrandFragment.OnFragmentInteractionListener> {

  public SearchLimitBrandFragment() {
    // Brand lists pass true as the final flag; SearchLimitCategoryFragment passes false.
    super(OnFragmentInteractionListener.class, R.layout.fragment_search_limit_brand, R.string.search_limit_brand, true);
  }

  public static SearchLimitBrandFragment newInstance(boolean reserved) {
    return withReserved(new SearchLimitBrandFragment(), reserved);
  }

  @Override
  List<? extends SearchGroup> groups(boolean reserved) {
    // Loads every row of the chosen table with no filter or order clause, so groups appear in the
    // order the database returns them.
    return new Select().from(reserved ? PreBrand.class : Brand.class).execute();
  }

  @Override
  void onChildSelected(OnFragmentInteractionListener listener, SearchChild child) {
    // The cast requires each child under these groups to be a BrandChild; any other SearchChild
    // throws ClassCastException.
    listener.onBrandSelected((BrandChild) child);
  }

  /**
   * Hosts implement this. Extending OnNavigateBackListener also makes them provide the back
   * navigation callback.
   */
  public interface OnFragmentInteractionListener extends OnNavigateBackListener {
    void onBrandSelected(BrandChild brand);
  }
}
