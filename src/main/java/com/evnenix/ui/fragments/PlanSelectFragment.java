/*
 * Shows three plan cards (light, basic, premium), lets the user pick one, and hands the choice to
 * the hosting activity through OnPlanSelectListener as a filled-in ContractStatus. The factory
 * methods pack the origin, a back-button flag and a status into the arguments. onCreateView
 * unpacks them, and setupPlanViews configures the cards and the secondary button for either a new
 * registration or a plan change. Card taps and the initial selection both go through onPlanClick.
 * The confirm button either submits at once or first shows a confirmation dialog, whose positive
 * answer comes back through onPositive.
 */
package com.evnenix.ui.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evnenix.R;
import com.evnenix.data.analytics.AnalyticsManager;
import com.evnenix.data.analytics.AnalyticsParameterName;
import com.evnenix.data.analytics.AnalyticsScreenNameType;
import com.evnenix.data.karte.KarteViewName;
import com.evnenix.data.karte.KarteViewTitle;
import com.evnenix.data.parcels.ContractStatus;
import com.evnenix.data.type.PlanType;
import com.evnenix.data.type.TransitionFromType;
import com.evnenix.helper.SharedPreferenceHelper;
import com.evnenix.ui.views.PlanDetailView;
import com.evnenix.util.FormatUtil;

import io.karte.android.tracking.Tracker;

import java.util.Calendar;

public class PlanSelectFragment extends BaseFragment implements PlanDetailView.OnPlanDetailClickListener {

    private static final String VISIBLE_BUTTON = "visible_button";

    public static final String TAG = PlanSelectFragment.class.getSimpleName();

    /**
     * Ties the confirmation dialog to this fragment's onPositive; the same value is passed to
     * setRequestCode and setTargetFragment and checked in onPositive, so they must stay equal.
     */
    private static final int PLAN_CHANGE_REQUEST_CODE = 1900;
    private static final String FROM = "from";

    @BindView(R.id.light_plan) PlanDetailView lightPlan;
    @BindView(R.id.basic_plan) PlanDetailView basicPlan;
    @BindView(R.id.premium_plan) PlanDetailView premiumPlan;
    @BindView(R.id.ok_select_plan) Button okSelectPlan;
    @BindView(R.id.none_select_plan) Button noneSelectButton;
    @BindView(R.id.annotation_bottom) TextView annotationBottom;

    private OnPlanSelectListener listener;
    private TransitionFromType transitionFrom;
    private ContractStatus contractStatus;
    private AnalyticsManager analyticsManager;
    private Unbinder unbinder;
    /**
     * Mirrors hasPreviousBack and is read only in the NEW_REGISTRATION half of the secondary
     * button's visibility test.
     */
    private boolean visibleButton;
    private SharedPreferenceHelper preferenceHelper;

    public static PlanSelectFragment newInstance(TransitionFromType from, boolean hasPreviousBack){
        // Starts from an empty ContractStatus, which submitPlanSelection later fills with plan,
        // note and updatable flag (plus a contract number for new registrations).
        return newInstanceWithStatus(from, hasPreviousBack, new ContractStatus());
    }

    public static PlanSelectFragment newInstanceWithStatus(TransitionFromType from, boolean hasPreviousBack, ContractStatus status){
        PlanSelectFragment fragment = new PlanSelectFragment();
        Bundle bundle = new Bundle();
        // The enum is stored by ordinal and rebuilt with values()[ordinal] in onCreateView, so the
        // TransitionFromType constant order must not change between the two.
        bundle.putInt(FROM, from.ordinal());
        bundle.putBoolean(VISIBLE_BUTTON, hasPreviousBack);
        bundle.putParcelable(ContractStatus.TAG, status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement the listener; otherwise the cast fails and is
            // rethrown with a message naming the activity.
            listener = (OnPlanSelectListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnPlanSelectListener");
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_plan_select, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views and click listeners.
        unbinder = ButterKnife.bind(this, root);

        // Without an attached activity both helpers stay null; the analytics calls below check for
        // that, while setupPlanViews and onSelectPlanClicked use preferenceHelper directly.
        if (getActivity() != null){
            preferenceHelper = new SharedPreferenceHelper(getActivity());
            analyticsManager = new AnalyticsManager(getActivity());
        }

        if (getArguments() != null){
            // An ordinal outside the enum's range throws ArrayIndexOutOfBoundsException here.
            transitionFrom = TransitionFromType.values()[getArguments().getInt(FROM)];
            contractStatus = getArguments().getParcelable(ContractStatus.TAG);
            visibleButton = getArguments().getBoolean(VISIBLE_BUTTON);

            setupPlanViews();
        }

        return root;
    }

    private void setupPlanViews() {
        lightPlan.bindPlan(PlanType.BASIC, this);

        // For a new registration all three cards are shown, and only the light card is told that
        // LIGHT is chosen, rather than all three through onPlanClick.
        if (transitionFrom == TransitionFromType.NEW_REGISTRATION) {
            lightPlan.bindPlan(PlanType.LIGHT, this);
            basicPlan.bindPlan(PlanType.BASIC, this);
            premiumPlan.bindPlan(PlanType.PREMIUM, this);

            lightPlan.updateSelection(PlanType.LIGHT);
            noneSelectButton.setText(R.string.plan_select_button_no_registration);
            annotationBottom.setVisibility(View.GONE);
        } else {
            // For a plan change, the card that matches the future plan stored in preferences is
            // hidden so it cannot be chosen again; for example, a future BASIC hides the basic
            // card and leaves light and premium visible.
            PlanType currentPlan = preferenceHelper.getFuturePlanType();
            lightPlan.setVisibility(currentPlan == PlanType.LIGHT ? View.GONE : View.VISIBLE);
            lightPlan.bindPlan(PlanType.LIGHT, this);
            basicPlan.setVisibility(currentPlan == PlanType.BASIC ? View.GONE : View.VISIBLE);
            basicPlan.bindPlan(PlanType.BASIC, this);
            premiumPlan.setVisibility(currentPlan == PlanType.PREMIUM ? View.GONE : View.VISIBLE);
            premiumPlan.bindPlan(PlanType.PREMIUM, this);

            noneSelectButton.setVisibility(View.VISIBLE);
            noneSelectButton.setText(R.string.plan_select_button_back);
            annotationBottom.setVisibility(View.VISIBLE);

            // Initial selection avoids the pending and scheduled plan: a pending or scheduled
            // LIGHT selects BASIC, and anything else selects LIGHT.
            if (contractStatus.getPendingPlan() == PlanType.LIGHT || currentPlan == PlanType.LIGHT) {
              // Going through onPlanClick passes the same type to all three cards.
              onPlanClick(PlanType.BASIC);
            } else {
              onPlanClick(PlanType.LIGHT);
            }
        }
        // && binds tighter than ||, so the button shows for PLAN_CHANGE always, and for
        // NEW_REGISTRATION only when visibleButton is true; any other origin hides it, overriding
        // the visibility set earlier in the else branch.
        noneSelectButton.setVisibility(transitionFrom == TransitionFromType.NEW_REGISTRATION && visibleButton ||
                       transitionFrom == TransitionFromType.PLAN_CHANGE ? View.VISIBLE : View.GONE);
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The same button declines registration on the new-registration path and means back on every
     * other path; each branch logs its own tap label first.
     */
    @OnClick(R.id.none_select_plan) void onNoRegistrationClicked(){
        if (transitionFrom == TransitionFromType.NEW_REGISTRATION) {
            if (analyticsManager != null)
                analyticsManager.logTapEvent(analyticsManager.buildTapBundle(AnalyticsScreenNameType.PLAN_SELECT.getScreenName(), AnalyticsParameterName.NO_REGISTRATION_HERE.getLabel()));
            if (listener != null) {
                listener.onNoRegistration();
            }
        } else {
            if (analyticsManager != null)
                analyticsManager.logTapEvent(analyticsManager.buildTapBundle(AnalyticsScreenNameType.PLAN_SELECT.getScreenName(), AnalyticsParameterName.BACK.getLabel()));
            if (listener != null) listener.onBackPressed2();
        }
    }

    @OnClick(R.id.ok_select_plan) void onSelectPlanClicked(){
        // When the preference asks for an alert, submission waits for the dialog, which cannot be
        // cancelled or dismissed in the background; its positive button reaches onPositive below
        // with PLAN_CHANGE_REQUEST_CODE.
        if (preferenceHelper.isChangePlanAlert()) {
            new CustomDialogFragment.Builder()
                                    .setTitle(R.string.subscription_39_alert_title)
                                    .setMessage(R.string.subscription_39_alert_message)
                                    .setPositiveButton(R.string.subscription_39_alert_ok)
                                    .setNegativeButton(R.string.subscription_39_alert_cancel)
                                    .setRequestCode(PLAN_CHANGE_REQUEST_CODE).setTargetFragment(PLAN_CHANGE_REQUEST_CODE, this)
                                    .setCancelable(false)
                                    .setDismissWhenBackground(false)
                                    .build()
                                    .show(getFragmentManager(), null);
        } else {
            submitPlanSelection();
        }
    }

    @Override public void onPositive(Dialog dialog, int requestCode, Bundle dialogResult) {
        if (requestCode == PLAN_CHANGE_REQUEST_CODE){
            submitPlanSelection();
        } else {
            // Results for other request codes are left to BaseFragment.
            super.onPositive(dialog, requestCode, dialogResult);
        }
    }

    private void submitPlanSelection() {
        if (analyticsManager != null)
            analyticsManager.logTapEvent(analyticsManager.buildTapBundle(AnalyticsScreenNameType.PLAN_SELECT.getScreenName(),
                                                                         AnalyticsParameterName.PLAN_SELECT_TRANSITION.getLabel()));

        // The light card is checked first, then basic, and PREMIUM is the fallback, so if no card
        // reports a selection the result is PREMIUM.
        PlanType selectedPlan = lightPlan.isPlanSelected() ? PlanType.LIGHT : (basicPlan.isPlanSelected() ? PlanType.BASIC : PlanType.PREMIUM);
        contractStatus.setPlan(selectedPlan);

        if (transitionFrom == TransitionFromType.NEW_REGISTRATION){
            // A new registration without the cancelled flag becomes updatable with the
            // subscription note; with the flag set it is stored as a non-updatable paying member.
            if (!preferenceHelper.isCanceledFlg()){
                contractStatus.setUpdatable(true);
                contractStatus.setNote(getString(R.string.plan_select_status_subscription_39));
            } else {
                contractStatus.setUpdatable(false);
                contractStatus.setNote(getString(R.string.plan_select_status_paying_member));
            }

            // The contract number is the date one month from now; Calendar.add clamps the day, so
            // a day 31 followed by a 30-day month gives day 30.
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.MONTH, 1);
            contractStatus.setContractNumber(FormatUtil.formatDateSpaced(calendar.getTime()));
        } else {
            // Plan changes are always stored as non-updatable with the paying-member note.
            contractStatus.setUpdatable(false);
            contractStatus.setNote(getString(R.string.plan_select_status_paying_member));
        }

        if (listener != null) listener.onPlanSelected(contractStatus);
    }

    /**
     * Passes the chosen type to every card; the cards call this through the listener given in
     * bindPlan, and setupPlanViews calls it to set the initial choice.
     */
    @Override public void onPlanClick(PlanType planType) {
        lightPlan.updateSelection(planType);
        basicPlan.updateSelection(planType);
        premiumPlan.updateSelection(planType);
    }

    @Override public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen logs the screen view and the Karte
        // view again.
        if (analyticsManager != null) analyticsManager.logScreenEvent(AnalyticsScreenNameType.PLAN_SELECT.getScreenName());
        Tracker.view(KarteViewName.SELECT_PLAN.getValue(), KarteViewTitle.SELECT_PLAN.getLabel());
    }

    /**
     * Implemented by the host activity; onBackPressed2 is called from the secondary button on
     * plan-change paths.
     */
    public interface OnPlanSelectListener {
        void onPlanSelected(ContractStatus contractStatus);
        void onNoRegistration();
        void onBackPressed2();
    }
}
