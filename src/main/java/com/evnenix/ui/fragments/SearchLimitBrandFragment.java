package com.evnenix.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.activeandroid.query.Select;
import com.evnenix.R;
import com.evnenix.data.db.model.Brand;
import com.evnenix.data.db.model.BrandChild;
import com.evnenix.data.db.model.PreBrand;
import com.evnenix.ui.adapters.SearchLimitExpandableAdapter;

/**
 * Lists brands as expandable groups (the pre-sale brands when reserved) and reports the tapped
 * child brand to the host activity.
 */
public class SearchLimitBrandFragment extends BaseFragment implements ExpandableListView.OnChildClickListener {
  private static final String ARGUMENT_KEY = "reserved";

  private Unbinder unbinder;
  private SearchLimitExpandableAdapter<Brand> adapter;
  private OnFragmentInteractionListener listener;

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.expandable_list_view)
  ExpandableListView expandableListView;

  public static SearchLimitBrandFragment newInstance(boolean reserved) {
    SearchLimitBrandFragment fragment = new SearchLimitBrandFragment();
    Bundle args = new Bundle();
    args.putBoolean(ARGUMENT_KEY, reserved);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    try {
      listener = (OnFragmentInteractionListener) activity;
    } catch (ClassCastException e) {
      throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_search_limit_brand, container, false);
    unbinder = ButterKnife.bind(this, rootView);

    toolbar.setTitle(R.string.search_limit_brand);
    toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
    toolbar.setNavigationOnClickListener((v) -> listener.onNavigateBack());

    adapter = new SearchLimitExpandableAdapter<>(getActivity(), true);
    adapter.setGroups(new Select().from(getArguments().getBoolean(ARGUMENT_KEY) ? PreBrand.class : Brand.class).execute());
    expandableListView.setAdapter(adapter);
    expandableListView.setOnChildClickListener(this);

    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override
  public void onDetach() {
    super.onDetach();
    listener = null;
  }

  @Override
  public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
    listener.onBrandSelected((BrandChild) adapter.getChild(groupPosition, childPosition));
    return true;
  }

  public interface OnFragmentInteractionListener {
    void onBrandSelected(BrandChild brand);
    void onNavigateBack();
  }
}
