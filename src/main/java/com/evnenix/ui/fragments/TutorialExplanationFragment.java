/*
 * Shows one page of the tutorial as a full-size background image. newInstance stores the page
 * index and a drawable resource id in the arguments, onCreate reads them back, and onCreateView
 * loads the image. Each onResume reports the page as a screen view to analytics and to the Karte
 * tracker.
 */
package com.evnenix.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.evnenix.R;
import com.evnenix.data.analytics.AnalyticsManager;
import com.evnenix.data.analytics.AnalyticsScreenNameType;
import com.evnenix.data.karte.KarteViewName;
import com.evnenix.data.karte.KarteViewTitle;

import io.karte.android.tracking.Tracker;

public class TutorialExplanationFragment extends BaseFragment {

    @BindView(R.id.background)
    ImageView background;

    private Unbinder unbinder;

    /**
     * Both default to 0 when no arguments were set; picture is passed as a drawable resource id.
     */
    private int page, picture;

    private AnalyticsManager analyticsManager;

    /**
     * Maps pages 0 to 3 to the four tutorial screen names; any other index reports as TUTORIAL1.
     */
    private String getScreenName() {
        switch (page) {
            case 0:
                return AnalyticsScreenNameType.TUTORIAL1.getScreenName();
            case 1:
                return AnalyticsScreenNameType.TUTORIAL2.getScreenName();
            case 2:
                return AnalyticsScreenNameType.TUTORIAL3.getScreenName();
            case 3:
                return AnalyticsScreenNameType.TUTORIAL4.getScreenName();
            default:
                return AnalyticsScreenNameType.TUTORIAL1.getScreenName();
        }
    }

    /**
     * Values go into the arguments bundle rather than fields, so they are restored when the system
     * recreates the fragment.
     */
    public static TutorialExplanationFragment newInstance(int page, int picture) {

        TutorialExplanationFragment fragment = new TutorialExplanationFragment();
        Bundle args = new Bundle();

        args.putInt("page", page);
        args.putInt("picture", picture);

        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {

            page = getArguments().getInt("page");
            picture = getArguments().getInt("picture");

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_tutorial_explanation, container, false);
        unbinder =  ButterKnife.bind(this, view);

        if (getContext() != null) {
            analyticsManager = new AnalyticsManager(getContext());
        }

        // The resource is shown at once, then Glide loads the same resource center-cropped into
        // the view.
        background.setImageResource(picture);
        Glide.with(TutorialExplanationFragment.this.getActivity())
                .load(picture)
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

        // Logged on every resume, so returning to the page counts again.
        if (analyticsManager != null) {
            analyticsManager.logScreenEvent(getScreenName());
        }

        // A Karte view is sent only for pages 0 to 2; other pages send none, though the analytics
        // event above still fires.
        switch (page) {
            case 0:
                Tracker.view(KarteViewName.TUTORIAL_1.getValue(),
                        KarteViewTitle.TUTORIAL_1.getLabel());
                break;
            case 1:
                Tracker.view(KarteViewName.TUTORIAL_2.getValue(),
                        KarteViewTitle.TUTORIAL_2.getLabel());
                break;
            case 2:
                Tracker.view(KarteViewName.TUTORIAL_3.getValue(),
                        KarteViewTitle.TUTORIAL_3.getLabel());
                break;

        }
    }
}
