/*
 * Shows the stored size conditions in a list and reports the tapped one to the hosting activity,
 * which must implement the nested listener interface. The list is filled from all SizeCondition
 * rows when the view is created, and the toolbar's back arrow asks the host to navigate back. View
 * fields are bound in onCreateView and released in onDestroyView, and the host reference is held
 * from onAttach until onDetach.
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
import com.evnenix.data.db.model.SizeCondition;
import com.evnenix.ui.adapters.SearchLimitSizeAdapter;

public class SearchLimitSizeFragment extends BaseFragment implements AdapterView.OnItemClickListener {
  private Unbinder unbinder;
  private SearchLimitSizeAdapter adapter;
  private OnFragmentInteractionListener listener;

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.list_view)
  ListView listView;

  public SearchLimitSizeFragment() {
    // Required empty public constructor
  }

  /**
   * SearchLimitSizeFragmentを作成する
   * @return 作成したインスタンス
   */
  public static SearchLimitSizeFragment newInstance() {
    SearchLimitSizeFragment fragment = new SearchLimitSizeFragment();
    return fragment;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    try {
      // Casting on attach makes a host that lacks the interface fail immediately, with the
      // activity named in the message, instead of at the first tap.
      listener = (OnFragmentInteractionListener) activity;
    } catch (ClassCastException e) {
      throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_search_limit_size, container, false);
    // The Unbinder is kept so onDestroyView can release the bound fields. Binding must come before
    // the toolbar setup below, which reads those fields.
    unbinder = ButterKnife.bind(this, rootView);

    toolbar.setTitle(R.string.search_limit_size);
    toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
    toolbar.setNavigationOnClickListener((v) -> onBackClicked(v));

    // This ActiveAndroid query runs synchronously and loads every SizeCondition row with no where
    // or order clause, so the list order is whatever the database returns.
    adapter = new SearchLimitSizeAdapter(getActivity(),
      android.R.layout.simple_list_item_1,
      new Select().from(SizeCondition.class).execute());
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(this);

    return rootView;
  }

  /**
   * 前画面に戻るボタンのクリック処理
   * @param v ビュー
   */
  private void onBackClicked(View v) {
    listener.onNavigateBack();
  }

  /**
   * ビューをアンバインドする
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  /**
   * リスナーをnullにする
   */
  @Override
  public void onDetach() {
    super.onDetach();
    listener = null;
  }

  /**
   * 絞込メニューのクリック処理
   * @param parent AdapterView
   * @param view 選択されたView
   * @param position 選択された位置
   * @param id id
   */
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The tapped position indexes straight into the adapter's items, so position 0 passes on the
    // first SizeCondition the query returned.
    listener.onSizeConditionSelected(adapter.getItem(position));
  }

  public interface OnFragmentInteractionListener {
    void onSizeConditionSelected(SizeCondition sizeCondition);
    void onNavigateBack();
  }
}
