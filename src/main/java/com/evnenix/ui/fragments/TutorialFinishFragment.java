/*
 * Shows the last tutorial page: a full-screen picture given as a drawable resource id, and a start
 * button that records the tap and moves on to the login screen. The factory stores the id in the
 * argument bundle, and onCreate reads it back into pictureResId. onCreateView binds the views,
 * creates the analytics manager when a context exists, and loads the picture. onResume reports the
 * screen view each time the page becomes visible. The button handler logs the tap, opens the login
 * activity and finishes the host activity.
 */
package com.evnenix.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.evnenix.R;
import com.evnenix.data.analytics.AnalyticsManager;
import com.evnenix.data.analytics.AnalyticsParameterName;
import com.evnenix.data.analytics.AnalyticsScreenNameType;
import com.evnenix.data.karte.KarteViewName;
import com.evnenix.data.karte.KarteViewTitle;
import com.evnenix.ui.activities.LoginActivity;
import com.metaps.analytics.Analytics;

import io.karte.android.tracking.Tracker;

public class TutorialFinishFragment extends BaseFragment {
    @BindView(R.id.start)
    Button start;
    @BindView(R.id.background)
    ImageView background;

    private Unbinder unbinder;
    private int pictureResId;
    private AnalyticsManager analyticsManager;

    public TutorialFinishFragment() {
    }

    /**
     * The id travels in the argument bundle, not in a field, because arguments survive fragment
     * re-creation; onCreate reads the same "picture" key.
     */
    public static TutorialFinishFragment newInstance(int resId) {
        TutorialFinishFragment fragment = new TutorialFinishFragment();
        Bundle args = new Bundle();
        args.putInt("picture", resId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, pictureResId stays 0.
        if (getArguments() != null) {
            pictureResId = getArguments().getInt("picture");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view =  inflater.inflate(R.layout.fragment_tutorial_finish, container, false);
        // Fills start and background through the generated binding; the returned unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        if (getContext() != null) {
            analyticsManager = new AnalyticsManager(getContext());
        }

        start.setOnClickListener(this::onStartClicked);
        // The picture is set directly first; Glide then loads the same resource, centre-cropped,
        // into the same view and replaces it once loaded.
        background.setImageResource(pictureResId);
        Glide.with(getActivity()).load(pictureResId)
                .centerCrop()
                .into(background);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent on every resume, so coming back to this page is reported again.
        Tracker.view(KarteViewName.TUTORIAL_4.getValue(), KarteViewTitle.TUTORIAL_4.getLabel());
        // analyticsManager is null when no context was available at view creation, and logging is
        // skipped in that case.
        if (analyticsManager != null) {
            analyticsManager.logScreenEvent(AnalyticsScreenNameType.TUTORIAL4.getScreenName());
        }
    }

    private void onStartClicked(View view) {
        if (analyticsManager != null) {
            final Bundle item = analyticsManager.buildTapBundle(AnalyticsScreenNameType.TUTORIAL4.getScreenName(), AnalyticsParameterName.START_EVNENIX.getLabel());
            analyticsManager.logTapEvent(item);
        }
        Analytics.trackEvent(getString(R.string.metaps_category_tutorial), getString(R.string.metaps_name_read));

        // The host activity is finished after login starts, so pressing back from login does not
        // return to the tutorial.
        startActivity(LoginActivity.createIntent(getActivity(), true));
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
