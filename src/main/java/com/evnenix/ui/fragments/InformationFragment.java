/*
 * Loads information items from InformationService and stores them locally. It then shows every
 * stored item, split across two tabbed lists, and can open one matching item on its own. onAttach
 * injects the service and reads the detail arguments. onCreateView binds the views, makes a new
 * subscription group and builds the tabs. onResume starts a fetch while the evnenix list is empty.
 * The fetch saves the server list, reloads all stored rows, and hands them to showInformations on
 * the main thread, which fills both adapters. Selection from either list or from the automatic
 * match ends in onInformationSelected.
 */
package com.evnenix.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.evnenix.CrossRentalApp;
import com.evnenix.R;
import com.evnenix.data.analytics.AnalyticsManager;
import com.evnenix.data.analytics.AnalyticsParameterName;
import com.evnenix.data.analytics.AnalyticsScreenNameType;
import com.evnenix.data.api.services.InformationService;
import com.evnenix.data.db.dto.InformationDto;
import com.evnenix.data.db.model.Information;
import com.evnenix.data.karte.KarteViewName;
import com.evnenix.data.karte.KarteViewTitle;
import com.evnenix.helper.SharedPreferenceHelper;
import com.evnenix.ui.activities.InformationDetailActivity;
import com.evnenix.ui.activities.WebViewActivity;
import com.evnenix.ui.adapters.InformationAdapter;
import com.evnenix.ui.adapters.InformationPagerAdapter;
import com.evnenix.util.FormatUtil;

import io.karte.android.tracking.Tracker;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.app.AppObservable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Shows information items in two tabs, own at index 0 and evnenix at index 1. It also opens one
 * item automatically when created with a detail type and id, and reloads on swipe refresh.
 */
public class InformationFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, InformationAdapter.InformationSelectedListener {

    /**
     * Set by the inject call in onAttach and used only by fetchInformations.
     */
    @Inject
    InformationService informationService;

    /**
     * Created in onCreateView only when an activity is present, so every use checks it for null.
     */
    private AnalyticsManager analyticsManager;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.view_pager)
    ViewPager2 viewPager;

    /**
     * Supplies the stored loading time that fetchInformations sends as its since parameter.
     */
    SharedPreferenceHelper preferenceHelper;

    /**
     * Read from the arguments in onAttach and used with detailId to pick an item to open
     * automatically.
     */
    String detailType;

    Long detailId;

    /**
     * Becomes true once the automatic selection pass subscribes, whether or not an item matched.
     * Later reloads therefore never open an item again.
     */
    boolean selectionDone;

    InformationPagerAdapter pagerAdapter;

    /**
     * Tab position 0 in the pager; evnenixAdapter is position 1. setTabTitle relies on this order.
     */
    InformationAdapter ownAdapter;

    InformationAdapter evnenixAdapter;

    /**
     * Holds the running fetches. onPause clears it and onDestroyView unsubscribes it for good, so
     * onCreateView makes a new one for each view.
     */
    CompositeSubscription subscriptions;

    private Unbinder unbinder;

    /**
     * Unboxes detailId. showInformations calls this only after checking detailId is not null.
     */
    private boolean matchesDetailId(Information information) {
        return information.id == detailId.longValue();
    }

    /**
     * The type "announcement" matches items with a web page and "notification" matches items
     * without one. Any other type matches nothing. For example, type "notification" with an item
     * whose hasWebPage is false gives true.
     */
    private boolean matchesDetailType(Information information) {
        boolean isOwnMatched = information.hasWebPage() && detailType.equals("announcement");
        boolean isEvnenixMatched = !information.hasWebPage() && detailType.equals("notification");
        return isOwnMatched || isEvnenixMatched;
    }

    /**
     * Builds two list adapters that both show an empty state and both report taps back to this
     * fragment. They are put in the pager in own, evnenix order.
     */
    private void setupTabs() {
        pagerAdapter = new InformationPagerAdapter(getActivity());
        pagerAdapter.setRefreshListener(this);
        List<InformationAdapter> adapters = new ArrayList<>();
        ownAdapter = new InformationAdapter();
        ownAdapter.setListener(this);
        ownAdapter.setShowEmpty(true);
        evnenixAdapter = new InformationAdapter();
        evnenixAdapter.setListener(this);
        evnenixAdapter.setShowEmpty(true);
        adapters.add(ownAdapter);
        adapters.add(evnenixAdapter);
        pagerAdapter.setItems(adapters);
        viewPager.setAdapter(pagerAdapter);
        // With two pages, a limit of one keeps both pages created while either is shown.
        viewPager.setOffscreenPageLimit(1);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The branch is picked by comparing the tab text with the own-tab string, so it
                // depends on the titles set in setTabTitle. Any other text counts as the evnenix
                // tab.
                CharSequence tabState = tab.getText();
                String title = getString(R.string.information_tab_own);
                if (tabState.equals(title)) {
                    if(analyticsManager != null) {
                        Bundle bundle = analyticsManager.buildTabBundle(AnalyticsScreenNameType.INFO.getScreenName(),
                                AnalyticsParameterName.TAB.getLabel(),
                                AnalyticsParameterName.TAB_INFO_OWN.getLabel());
                        analyticsManager.logTapEvent(bundle);
                    }
                    // The view is sent to Tracker on every selection, even when analyticsManager
                    // is null.
                    Tracker.view(KarteViewName.INFORMATION_TO_YOU.getValue(), KarteViewTitle.INFORMATION_TO_YOU.getLabel());
                } else {
                    if(analyticsManager != null) {
                        Bundle bundle = analyticsManager.buildTabBundle(AnalyticsScreenNameType.INFO.getScreenName(),
                                AnalyticsParameterName.TAB.getLabel(),
                                AnalyticsParameterName.TAB_INFO_EVNENIX.getLabel());
                        analyticsManager.logTapEvent(bundle);
                    }
                    Tracker.view(KarteViewName.INFORMATION_FROM_EVNENIX.getValue(), KarteViewTitle.INFORMATION_FROM_EVNENIX.getLabel());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // attach needs the pager adapter set above. It then labels each tab through setTabTitle by
        // its position.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> setTabTitle(tab, position)).attach();
    }
    /**
     * Position 0 gets the own title and every other position gets the evnenix title.
     */
    private void setTabTitle(TabLayout.Tab tab, int position) {
        String title = position == 0 ? getString(R.string.information_tab_own) : getString(R.string.information_tab_evnenix);
        tab.setText(title);
    }
    /**
     * Routes the list into the two adapters: evnenixAdapter by way of isContentTextEmpty, and
     * ownAdapter by way of isContentUrlEmpty. Errors on these streams are ignored.
     */
    private void showInformations(List<Information> list) {
        // Observable.from over a list runs synchronously, so both adapters are filled on the
        // calling thread before this method returns. An item with both contentText and contentUrl
        // empty lands in both lists. An item with both set lands in neither.
        Observable.from(list)
                .filter(InformationFragment::isContentTextEmpty)
                .toList()
                .subscribe(
                        evnenixAdapter::setItems,
                        InformationFragment::ignoreShowTextError
                );
        Observable.from(list)
                .filter(InformationFragment::isContentUrlEmpty)
                .toList()
                .subscribe(
                        ownAdapter::setItems,
                        InformationFragment::ignoreShowUrlError
                );

        // Runs at most once per fragment instance. When arguments exist, getLong always yields a
        // value, 0 if the key is missing. So the null check only rules out a fragment created
        // without arguments.
        if (selectionDone == false && !TextUtils.isEmpty(detailType) && detailId != null) {
            Observable.from(list)
                    .filter(this::matchesDetailType)
                    .filter(this::matchesDetailId)
                    .doOnSubscribe(this::markSelectionDone)
                    .subscribe(
                            each -> onInformationSelected(each),
                            InformationFragment::ignoreSelectionError
                    );
        }
    }

    /**
     * Returns a boxed Boolean so it fits as an Rx filter function.
     */
    private static Boolean isContentTextEmpty(Information information) {
        return TextUtils.isEmpty(information.contentText);
    }

    private static Boolean isContentUrlEmpty(Information information) {
        return TextUtils.isEmpty(information.contentUrl);
    }

    private static void ignoreShowTextError(final Throwable ignore) {
    }

    private static void ignoreShowUrlError(final Throwable ignore) {
    }

    private static void ignoreSelectionError(final Throwable ignore) {
    }

    /**
     * Completion handler of the fetch; it hides the swipe refresh spinner.
     */
    private void stopRefreshing() {
        pagerAdapter.setRefreshing(false);
    }

    private void markSelectionDone(){
        selectionDone = true;
    }

    /**
     * putLong unboxes id, so a null id throws NullPointerException here. The keys match the ones
     * onAttach reads back.
     */
    public static InformationFragment newInstance(String type, Long id) {
        InformationFragment fragment = new InformationFragment();
        Bundle args = new Bundle();
        args.putString("detail_type", type);
        args.putLong("detail_id", id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sends the formatted loading time as since and binds the request to this fragment. Saving and
     * reloading stay on the io scheduler. flatMap drops the fetched list and emits every stored
     * row, so the screen shows the whole local table rather than only new items. toList gathers
     * the rows and shows them on the main thread. Both error and completion stop the spinner. The
     * subscription joins the group so onPause can cancel it.
     */
    private void fetchInformations() {
        String since = FormatUtil.formatTimestamp(preferenceHelper.getInformationLoading());

        Subscription subscription = AppObservable.bindFragment(InformationFragment.this, informationService.get(since))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(InformationFragment::saveInformations)
                .flatMap(InformationFragment::loadAllInformation)
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::showInformations,
                        this::handleError,
                        this::stopRefreshing
                );
        subscriptions.add(subscription);
    }

    private static void saveInformations(List<Information> list) {
        InformationDto.save(list);
        InformationDto.readAll();
    }

    /**
     * Ignores its argument and returns every stored row from InformationDto.findAll.
     */
    private static Observable<Information> loadAllInformation(List<Information> list) {
        return InformationDto.findAll();
    }

    /**
     * Called from the pager's swipe refresh, registered in setupTabs, and always fetches.
     */
    @Override
    public void onRefresh() {
        fetchInformations();
    }

    /**
     * Shared by taps in either list and by the automatic selection. Items with a web page open
     * WebViewActivity with their url and title; all others open InformationDetailActivity with the
     * whole item.
     */
    @Override
    public void onInformationSelected(Information information) {
        if(analyticsManager != null) {
            Bundle bundle = analyticsManager.buildInfoTitleBundle(AnalyticsScreenNameType.INFO.getScreenName(),
                    AnalyticsParameterName.INFO_CONTENT.getLabel(),
                    information.title);
            analyticsManager.logTapEvent(bundle);
        }
        if (information.hasWebPage()) {
            Context context = getActivity();
            String url = information.contentUrl;
            String title = information.title;
            Intent intent = WebViewActivity.createIntent(context, url, title);
            startActivity(intent);
        } else {
            Context context = getActivity();
            Intent intent = InformationDetailActivity.createIntent(context, information);
            startActivity(intent);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Injection happens here, before onCreateView and onResume can reach informationService.
        CrossRentalApp.from(activity).inject(this);
        if (getArguments() != null) {
            detailType = getArguments().getString("detail_type");
            detailId = getArguments().getLong("detail_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_information, container, false);
        // Views must be bound before setupTabs, which uses tabLayout and viewPager.
        unbinder = ButterKnife.bind(this, view);
        subscriptions = new CompositeSubscription();

        if (getActivity() != null) {
            preferenceHelper = new SharedPreferenceHelper(getActivity());
            //Analyticsインスタンス化
            analyticsManager = new AnalyticsManager(getActivity());
        }
        setupTabs();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // unsubscribe cancels any fetch still running and closes the group.
        subscriptions.unsubscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        // clear cancels running fetches but keeps the group usable for the fetch onResume may add.
        subscriptions.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the screen view on every resume.
        if(analyticsManager != null) {
            analyticsManager.logScreenEvent(AnalyticsScreenNameType.INFO.getScreenName());
        }
        // Fetches only while the evnenix list is empty, so returning to the screen keeps loaded
        // data. Swipe refresh always fetches.
        if (evnenixAdapter.hasItems() == false) {
            fetchInformations();
        }
    }

    @Override
    protected void handleError(Throwable e) {
        super.handleError(e);
        // The completion handler does not run after an error, so the spinner is stopped here too.
        pagerAdapter.setRefreshing(false);
    }
}
