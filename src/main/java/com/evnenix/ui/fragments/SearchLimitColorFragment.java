/*
 * Shows a toolbar with a back arrow and a list of all stored Color rows, loaded with one
 * ActiveAndroid select when the view is created, and passes the tapped row to the host activity.
 * The host must implement OnFragmentInteractionListener: onAttach casts it and onDetach drops it,
 * so the toolbar and item callbacks reach it only while attached. ButterKnife binds the views in
 * onCreateView, and onDestroyView clears them through the Unbinder returned by that call.
 */
package com.evnenix.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.activeandroid.query.Select;
import com.evnenix.R;
import com.evnenix.data.db.model.Color;
import com.evnenix.ui.adapters.SearchLimitColorAdapter;

/**
 * Lists every Color row and reports the tapped row to the host activity.
 */
public class SearchLimitColorFragment extends BaseFragment implements AdapterView.OnItemClickListener {
  private Unbinder unbinder;
  private SearchLimitColorAdapter adapter;
  private OnFragmentInteractionListener listener;

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.list_view)
  ListView listView;

  public static SearchLimitColorFragment newInstance() {
    return new SearchLimitColorFragment();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    try {
      // The failed cast is rethrown with the activity's name, so a host without the interface
      // fails when the fragment attaches rather than on the first tap.
      listener = (OnFragmentInteractionListener) activity;
    } catch (ClassCastException e) {
      throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_search_limit_color, container, false);
    unbinder = ButterKnife.bind(this, rootView);

    toolbar.setTitle(R.string.search_limit_color);
    toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
    toolbar.setNavigationOnClickListener((v) -> listener.onNavigateBack());

    // The select runs on the thread that calls onCreateView and loads every row at once; the list
    // keeps the order the query returns.
    adapter = new SearchLimitColorAdapter(getActivity(),
      R.layout.item_search_limit_color,
      new Select().from(Color.class).execute());
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(this);

    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // unbinder is set only in onCreateView, so this depends on a view having been created before
    // onDestroyView runs.
    unbinder.unbind();
  }

  @Override
  public void onDetach() {
    super.onDetach();
    listener = null;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // No header views are added to this ListView, so position maps straight to the adapter's row.
    listener.onColorSelected(adapter.getItem(position));
  }

  public interface OnFragmentInteractionListener {
    void onColorSelected(Color color);
    void onNavigateBack();
  }
}
