/*
 * Base for picker screens that show search groups in an expandable list and pass the tapped child
 * to the host. A subclass fixes the listener type, layout, title and icon flag through the
 * constructor and supplies groups and onChildSelected. withReserved stores the reserved flag in
 * the arguments, and onCreateView reads it back to choose which groups to show. onAttach checks
 * the host against the listener class, and ButterKnife binds and unbinds the views around the
 * view's life.
 */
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

import com.evnenix.R;
import com.evnenix.data.db.model.SearchChild;
import com.evnenix.data.db.model.SearchGroup;
import com.evnenix.ui.adapters.SearchLimitExpandableAdapter;

import java.util.Collections;
import java.util.List;

/**
 * Lists search groups as expandable groups (the pre-sale ones when reserved) and reports the tapped
 * child to the host activity, which implements the subclass's listener.
 */
public abstract class SearchLimitGroupFragment<L extends SearchLimitGroupFragment.OnNavigateBackListener>
    extends BaseFragment implements ExpandableListView.OnChildClickListener {
  /**
   * Arguments key for the reserved flag, written by withReserved and read in onCreateView.
   */
  private static final String ARGUMENT_KEY = "reserved";

  /**
   * The generic L is erased at runtime, so this class token is what onAttach uses to test and cast
   * the host.
   */
  private final Class<L> listenerType;
  private final int layout;
  private final int title;
  private final boolean showIcon;
  private Unbinder unbinder;
  private SearchLimitExpandableAdapter<SearchGroup> adapter;
  private L listener;

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.expandable_list_view)
  ExpandableListView expandableListView;

  SearchLimitGroupFragment(Class<L> listenerType, int layout, int title, boolean showIcon) {
    this.listenerType = listenerType;
    this.layout = layout;
    this.title = title;
    this.showIcon = showIcon;
  }

  /**
   * The generic return keeps the subclass type, so a subclass factory can return the result of
   * this call without a cast.
   */
  static <F extends SearchLimitGroupFragment<?>> F withReserved(F fragment, boolean reserved) {
    Bundle args = new Bundle();
    args.putBoolean(ARGUMENT_KEY, reserved);
    fragment.setArguments(args);
    return fragment;
  }

  /** The groups to list: the pre-sale ones when reserved. */
  abstract List<? extends SearchGroup> groups(boolean reserved);

  /** Hands the tapped child to the host. */
  abstract void onChildSelected(L listener, SearchChild child);

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // isInstance is false for any host that does not implement L, so the failure surfaces as soon
    // as the fragment attaches.
    if (!listenerType.isInstance(activity)) {
      throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
    }
    listener = listenerType.cast(activity);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(layout, container, false);
    unbinder = ButterKnife.bind(this, rootView);

    toolbar.setTitle(title);
    toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
    toolbar.setNavigationOnClickListener((v) -> listener.onNavigateBack());

    adapter = new SearchLimitExpandableAdapter<>(getActivity(), showIcon);
    // getArguments() is null for a fragment not passed through withReserved, so this line needs
    // withReserved to have run first. The read-only wrapper stops the adapter from changing the
    // subclass's list through this reference.
    adapter.setGroups(Collections.unmodifiableList(groups(getArguments().getBoolean(ARGUMENT_KEY))));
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
    // The adapter's child at these positions is handed to the subclass, which decides which
    // listener method receives it.
    onChildSelected(listener, adapter.getChild(groupPosition, childPosition));
    // Returning true tells the ExpandableListView the click is handled.
    return true;
  }

  public interface OnNavigateBackListener {
    void onNavigateBack();
  }
}
