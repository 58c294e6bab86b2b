/*
 * Cancellation reason form. It reads every CancelReason row from the local database and makes one
 * checkbox per row. It also shows an introduction and a prompt for free text. The next button
 * needs at least one checked box and a non-empty custom reason. If either is missing it shows a
 * dialog; otherwise it passes the checked reasons and the text to the host activity. The host must
 * implement OnMonthlyCancellationListener, which onAttach enforces.
 */
package com.evnenix.ui.fragments;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.activeandroid.query.Select;
import com.evnenix.R;
import com.evnenix.data.analytics.AnalyticsEventType;
import com.evnenix.data.analytics.AnalyticsManager;
import com.evnenix.data.analytics.AnalyticsParameterName;
import com.evnenix.data.analytics.AnalyticsScreenNameType;
import com.evnenix.data.db.model.CancelReason;
import com.evnenix.data.karte.KarteViewName;
import com.evnenix.data.karte.KarteViewTitle;

import io.karte.android.tracking.Tracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MonthlyCancellationFragment extends BaseFragment {
    @BindView(R.id.intro)
    TextView intro;
    @BindView(R.id.check_layout)
    LinearLayout checkLayout;
    @BindView(R.id.custom_reason)
    EditText customReason;
    @BindView(R.id.free_text)
    TextView freeText;
    @BindView(R.id.next)
    Button next;
    private Unbinder unbinder;
    private OnMonthlyCancellationListener listener;
    private AnalyticsManager analyticsManager;
    /**
     * Built in the same loop as the query result, so the box at index i always belongs to the
     * reason at index i in cancelReasons.
     */
    List<CheckBox> checkBoxes;
    /**
     * Starts as an empty list so it is never null before onCreateView replaces it with the query
     * result.
     */
    List<CancelReason> cancelReasons = Collections.emptyList();

    public static MonthlyCancellationFragment newInstance() {
        MonthlyCancellationFragment fragment = new MonthlyCancellationFragment();
        return fragment;
    }

    @OnClick(R.id.next)
    void nextButtonClicked() {
        if(analyticsManager != null) {
            Bundle bundle = analyticsManager.buildTapBundle(AnalyticsScreenNameType.PLAN_CANCELLATION_REASON.getScreenName(),
                    AnalyticsParameterName.PLAN_CANCELLATION_NEXT.getLabel());
            analyticsManager.logTapEvent(bundle);
        }
        // Becomes true if any one box is checked.
        boolean checked = false;
        for (int i = 0; i < checkBoxes.size(); i++) {
            if (checkBoxes.get(i).isChecked()) {
                checked = true;
            }

        }
        // Both conditions are required. For example, one box checked with empty text, or text with
        // no box checked, each shows the dialog and returns. The dialog can only be closed with
        // OK.
        if (!checked || TextUtils.isEmpty(customReason.getText())) {
            // Without a fragment manager nothing is shown, but the method still returns without
            // notifying the host.
            if (getFragmentManager() != null) {
                new CustomDialogFragment.Builder().setMessageText(getString(R.string.monthly_cancellation_dialog_comment))
                        .setPositiveButton(android.R.string.ok)
                        .setRequestCode(500)
                        .setTargetFragment(500, this)
                        .setCancelable(false)
                        .setDismissWhenBackground(false)
                        .build()
                        .show(getFragmentManager(), null);
            }
            return;
        }

        // Collects the reasons at the checked indices, in database order.
        ArrayList<CancelReason> selectedItems = new ArrayList<>();
        for (int i = 0; i < checkBoxes.size(); i++) {
            CancelReason each = cancelReasons.get(i);
            if (checkBoxes.get(i).isChecked()) {
                selectedItems.add(each);
            }
        }
        // listener is set between onAttach and onDetach, the only time the button can be tapped.
        listener.onCancelRequested(selectedItems, customReason.getText().toString());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            this.listener = (OnMonthlyCancellationListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnMonthlyCancellationListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created once per fragment instance here, rather than once per view.
        if (getActivity() != null) {
            //Analyticsインスタンス化
            analyticsManager = new AnalyticsManager(getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_monthly_cancellation, container, false);
        unbinder = ButterKnife.bind(this, view);

        // API 24 and later take an explicit legacy mode flag; older versions use the one-argument
        // form.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intro.setText(Html.fromHtml(getString(R.string.monthly_cancellation_intro), Html.FROM_HTML_MODE_LEGACY));
            freeText.setText(Html.fromHtml(getString(R.string.monthly_cancellation_other_opinion), Html.FROM_HTML_MODE_LEGACY));
        } else {
            intro.setText(Html.fromHtml(getString(R.string.monthly_cancellation_intro)));
            freeText.setText(Html.fromHtml(getString(R.string.monthly_cancellation_other_opinion)));
        }

        // The query runs synchronously on the calling thread.
        cancelReasons = new Select().from(CancelReason.class).execute();
        checkBoxes = new ArrayList<>();
        for (CancelReason each : cancelReasons) {
            // Inflated with checkLayout as parent so its layout parameters apply, but added by
            // hand so it can also be kept in checkBoxes.
            CheckBox checkBox = (CheckBox) inflater.inflate(R.layout.item_withdraw_checkbox, checkLayout, false);
            checkBox.setText(each.name);
            checkLayout.addView(checkBox);
            checkBoxes.add(checkBox);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs both the screen and the view event on every resume, and Tracker records the view
        // each time as well.
        if(analyticsManager != null) {
            analyticsManager.logScreenEvent(AnalyticsScreenNameType.PLAN_CANCELLATION_REASON.getScreenName());
            analyticsManager.logEvent(AnalyticsEventType.VIEW_PLAN_CANCELLATION_REASON.getValue());
        }
        Tracker.view(KarteViewName.CANCELLATION_REASON.getValue(), KarteViewTitle.CANCELLATION_REASON.getLabel());

    }

    /**
     * Implemented by the host activity; it gets the checked reasons and the custom text.
     */
    public interface OnMonthlyCancellationListener {
        void onCancelRequested(ArrayList<CancelReason> cancelReasons, String customReason);
    }
}
