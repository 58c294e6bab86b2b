/*
 * Shows the cancellation reasons and optional free text chosen earlier, and sends the plan
 * cancellation once the user confirms it in a dialog. The confirm button opens a dialog with
 * request code 1003, and its positive answer comes back through onPositive, which starts
 * sendCancellation. That method fetches a CSRF token, posts the reason codes and free text with
 * it, and on success completeCancellation records analytics, stores the cancelled state locally
 * and notifies the host activity. onAttach must run first, because it injects the services, binds
 * the listener and creates the preference helper that later steps use.
 */
package com.evnenix.ui.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.evnenix.CrossRentalApp;
import com.evnenix.R;
import com.evnenix.data.analytics.AnalyticsEventType;
import com.evnenix.data.analytics.AnalyticsManager;
import com.evnenix.data.analytics.AnalyticsParameterName;
import com.evnenix.data.analytics.AnalyticsScreenNameType;
import com.evnenix.data.analytics.MetapsAnalyticsCategoryType;
import com.evnenix.data.analytics.MetapsAnalyticsNameType;
import com.evnenix.data.api.responses.CommonResponse;
import com.evnenix.data.api.responses.CsrfToken;
import com.evnenix.data.api.services.CsrfTokenService;
import com.evnenix.data.api.services.RegisterCancelService;
import com.evnenix.data.db.model.CancelReason;
import com.evnenix.data.karte.KarteAttribute;
import com.evnenix.data.karte.KarteMemberType;
import com.evnenix.data.karte.KarteViewName;
import com.evnenix.data.karte.KarteViewTitle;
import com.evnenix.data.type.LoginType;
import com.evnenix.helper.SharedPreferenceHelper;
import com.evnenix.util.ViewUtil;
import com.metaps.analytics.Analytics;

import io.karte.android.tracking.Tracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.app.AppObservable;
import rx.subscriptions.Subscriptions;

public class CancellationConfirmFragment extends BaseFragment {

    private OnCancellationConfirmListener listener;

    /**
     * Starts as an empty list so the loops in onCreateView, sendCancellation and buildSelectsMap
     * run zero times when no arguments were set.
     */
    List<CancelReason> cancelReasons = Collections.emptyList();

    @BindView(R.id.reason_layout)
    LinearLayout reasonLayout;
    @BindView(R.id.confirm_button)
    Button confirm;
    @BindView(R.id.free_text_view)
    TextView freeTextView;

    @Inject
    CsrfTokenService csrfTokenService;
    @Inject
    RegisterCancelService registerCancelService;

    SharedPreferenceHelper preferenceHelper;

    /**
     * Never null: it starts as an empty subscription and is replaced by each sendCancellation
     * call.
     */
    Subscription subscription = Subscriptions.empty();

    /**
     * Free text from the arguments; it may be null or empty, which hides freeTextView, and it is
     * passed unchanged as a request parameter.
     */
    String otherText;

    private Unbinder unbinder;

    /**
     * Created in onCreateView only when an activity is present, which is why every use checks for
     * null.
     */
    private AnalyticsManager analyticsManager;

    /**
     * The host activity must implement this; onAttach casts the activity and fails otherwise.
     */
    public interface OnCancellationConfirmListener {
        void onCancellationConfirmed();
    }

    /**
     * Runs only after the server accepted the cancellation. Analytics go out first, then the login
     * type is set to CANCEL and plan data is cleared, and the host is notified last so it sees the
     * stored state.
     */
    private void completeCancellation(ArrayList<String> codes) {
        if (analyticsManager != null) {
            analyticsManager.logApplyCancelContract(codes);
        }

        Adjust.trackEvent(new AdjustEvent("ADJUST_EVENT_TOKEN"));
        Analytics.trackEvent(MetapsAnalyticsCategoryType.REGISTRATION.getCategory(), MetapsAnalyticsNameType.OUT_OF_MEMBER.getEventName(), 1);

        Map<String, String> values = new HashMap<>();
        values.put(KarteAttribute.MEMBER_TYPE.getValue(), KarteMemberType.CANCELLATION.getValue());
        Tracker.setVisitorValues(values);

        preferenceHelper.setLoginType(LoginType.CANCEL);
        preferenceHelper.clearPlanData();

        // listener is cleared in onDetach, so a response that arrives after detaching skips the
        // callback.
        if(listener != null) {
            listener.onCancellationConfirmed();
        }
    }

    /**
     * The reason codes are copied before the request so the success callback can log them. The
     * token request is bound to this fragment, flatMap chains the cancel request onto the token it
     * emits, and a failure at either step goes to handleError.
     */
    private void sendCancellation() {
        final ArrayList<String> codes = new ArrayList<>();
        for (int i = 0; i < cancelReasons.size(); i++) {
            codes.add(cancelReasons.get(i).code);
        }
        subscription = AppObservable.bindFragment(this, csrfTokenService.get())
                                               .flatMap(csrfToken -> requestCancellation(csrfToken))
                                               .subscribe(commonResponse -> onCancellationSucceeded(codes, commonResponse), this::handleError);
    }

    /**
     * Builds indexed form keys: reasons with codes "a" and "b" give {"selects[0]"="a",
     * "selects[1]"="b"}, and an empty list gives an empty map. Locale.JAPAN pins the digit format
     * of the index.
     */
    private Map<String, String> buildSelectsMap() {
        Map<String, String> selects = new HashMap<>();
        for (int i = 0; i < cancelReasons.size(); i++) {
            selects.put(
                    String.format(Locale.JAPAN, "selects[%d]", i),
                    cancelReasons.get(i).code
            );
        }
        return selects;
    }

    /**
     * Uses the token from the preceding call, so the cancel request is only sent after a token was
     * received.
     */
    private Observable<CommonResponse> requestCancellation(CsrfToken csrfToken) {
        return registerCancelService.get(
                csrfToken.csrfToken,
                buildSelectsMap(),
                otherText,
                true
        );
    }


    /**
     * The response body is not inspected; any successful emission completes the cancellation.
     */
    private void onCancellationSucceeded(ArrayList<String>codes, CommonResponse commonResponse) {
        completeCancellation(codes);
    }


    /**
     * The keys "cancel_reasons" and "other" must match the ones onCreateView reads back.
     */
    public static CancellationConfirmFragment newInstance(ArrayList<CancelReason> cancelReasons, String otherText) {
        CancellationConfirmFragment fragment = new CancellationConfirmFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("cancel_reasons", cancelReasons);
        args.putString("other", otherText);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.confirm_button)
    void confirmButtonClicked(View button) {
        ViewUtil.disableTemporarily(button);
        // The dialog is shown only when a fragment manager exists. It cannot be cancelled or
        // dismissed in the background, so the user has to pick a button, and request code 1003
        // routes the positive answer to onPositive.
        if (getFragmentManager() != null) {
            CustomDialogFragment.Builder builder = new CustomDialogFragment.Builder();
            builder
                    .setTitle(R.string.cancellation_dialog_title)
                    .setMessage(R.string.cancellation_dialog_message)
                    .setRequestCode(1003)
                    .setTargetFragment(1003, this)
                    .setCancelable(false)
                    .setDismissWhenBackground(false)
                    .setPositiveButton(R.string.cancellation_dialog_ok)
                    .setNegativeButton(R.string.cancellation_dialog_cancel)
                    .build()
                    .show(getFragmentManager(), null);
        }
    }

    @Override
    public void onPositive(Dialog dialog, int requestCode, Bundle data) {
        super.onPositive(dialog, requestCode, data);
        // Only request code 1003 starts the cancellation; any other code stops after the
        // superclass call.
        switch (requestCode) {
            case 1003: {
                if (analyticsManager != null) {
                    Bundle analyticsEventBundle = analyticsManager.buildTapBundle(AnalyticsScreenNameType.PLAN_CANCELLATION_CONFIRM.getScreenName(), AnalyticsParameterName.PLAN_CANCELLATION_CANCEL.getLabel());

                    analyticsManager.logTapEvent(analyticsEventBundle);
                }

                sendCancellation();
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Injection happens here so both services are set before any click can reach
        // sendCancellation.
        CrossRentalApp.from(activity).inject(this);
        try {
            // A host that does not implement the listener causes a ClassCastException whose
            // message names the activity.
            listener = (OnCancellationConfirmListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnCancellationConfirmListener");
        }
        if (getActivity() != null) {
            preferenceHelper = new SharedPreferenceHelper(getActivity());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cancellation_confirm, container, false);
        unbinder = ButterKnife.bind(this, view);

        if (getActivity() != null) {
            analyticsManager = new AnalyticsManager(getActivity());
        }

        if (getArguments() != null) {
            cancelReasons = getArguments().getParcelableArrayList("cancel_reasons");
            otherText = getArguments().getString("other");
        }
        for (CancelReason cancelReason : cancelReasons) {
            TextView textView = (TextView) inflater.inflate(R.layout.item_cancel_reason,
                    reasonLayout,
                    false);
            textView.setText(cancelReason.name);
            // Each reason is inserted before the last three children of reasonLayout, which keeps
            // reasons in order above those fixed views. With three fixed children, the first
            // reason goes to index 0 and the second to index 1, so reasonLayout needs at least
            // three children.
            reasonLayout.addView(textView, reasonLayout.getChildCount() - 3);
        }
        // Null or empty free text hides the view rather than showing a blank line.
        if (!TextUtils.isEmpty(otherText)) {
            freeTextView.setText(otherText);
        } else {
            freeTextView.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields bound in onCreateView; calling it a second time throws.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Logs the screen view and the Karte view each time the fragment resumes, not just once.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (analyticsManager != null) {
            analyticsManager.logScreenEvent(AnalyticsScreenNameType.PLAN_CANCELLATION_CONFIRM.getScreenName());

            analyticsManager.logEvent(AnalyticsEventType.VIEW_PLAN_CANCELLATION_REASON_CHECK.getValue());
        }

        Tracker.view(KarteViewName.CANCELLATION_REASON_CONFIRM.getValue(), KarteViewTitle.CANCELLATION_REASON_CONFIRM.getLabel());
    }
}
