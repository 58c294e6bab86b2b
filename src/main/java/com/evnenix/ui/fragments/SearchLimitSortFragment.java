/*
 * Lists every stored sort condition and hands the tapped one to the host activity, which must
 * implement the nested listener interface. The list and toolbar are set up in onCreateView.
 * Tapping the back arrow first logs a close tap for the sort screen through the analytics manager,
 * when one exists, and then asks the host to navigate back. Bindings are released in
 * onDestroyView, and the host reference is dropped in onDetach.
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
import com.evnenix.data.analytics.AnalyticsManager;
import com.evnenix.data.analytics.AnalyticsParameterName;
import com.evnenix.data.analytics.AnalyticsScreenNameType;
import com.evnenix.data.db.model.SortCondition;
import com.evnenix.ui.adapters.SearchLimitSortAdapter;

public class SearchLimitSortFragment extends BaseFragment implements AdapterView.OnItemClickListener {

  private Unbinder unbinder;
  private SearchLimitSortAdapter adapter;
  private OnFragmentInteractionListener listener;

  /**
   * Created in onCreateView only when an activity is available; otherwise it stays null, and its
   * use in onBackClicked checks for that.
   */
  private AnalyticsManager analyticsManager;

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.list_view)
  ListView listView;

  public SearchLimitSortFragment() {
    // Required empty public constructor
  }

  /**
   * SearchLimitSortFragmentを作成する
   * @return 作成したインスタンス
   */
  public static SearchLimitSortFragment newInstance() {
    SearchLimitSortFragment fragment = new SearchLimitSortFragment();
    return fragment;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    try {
      // Casting on attach makes a host without the interface fail at once, with the activity named
      // in the message.
      listener = (OnFragmentInteractionListener) activity;
    } catch (ClassCastException e) {
      throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_search_limit_sort, container, false);
    unbinder = ButterKnife.bind(this, rootView);

    if (getActivity() != null) {
      analyticsManager = new AnalyticsManager(getActivity());
    }

    toolbar.setTitle(R.string.search_sort);
    toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
    toolbar.setNavigationOnClickListener((v) -> onBackClicked(v));

    // The adapter gets every SortCondition row from a synchronous, unfiltered and unordered
    // ActiveAndroid query, and row positions follow that result order.
    adapter = new SearchLimitSortAdapter(getActivity(),
      android.R.layout.simple_list_item_1,
      new Select().from(SortCondition.class).execute());
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(this);

    return rootView;
  }

  /**
   * 前画面に戻るボタンのクリック処理
   * @param v ビュー
   */
  private void onBackClicked(View v) {
    if (analyticsManager != null) {
      // The tap event is tagged with the sort screen's name and the close label, and it is logged
      // before the host is asked to navigate back.
      final Bundle bundle = analyticsManager.buildTapBundle(AnalyticsScreenNameType.SORT.getScreenName(), AnalyticsParameterName.CLOSE.getLabel());
      analyticsManager.logTapEvent(bundle);
    }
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

  @Override
  public void onResume() {
    super.onResume();
  }

  /**
   * リストのクリック処理
   * @param parent AdapterView
   * @param view 選択されたView
   * @param position 選択された位置
   * @param id id
   */
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Maps the tapped row to its SortCondition by adapter position and passes it to the host.
    listener.onSortConditionSelected(adapter.getItem(position));
  }

  public interface OnFragmentInteractionListener {
    void onSortConditionSelected(SortCondition sortCondition);
    void onNavigateBack();
  }
}
