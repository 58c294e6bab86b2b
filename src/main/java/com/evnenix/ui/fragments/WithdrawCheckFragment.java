/*
 * Runs the withdrawal confirmation step. It shows one checkbox per stored Agreement row, requires
 * every box to be checked, and asks for confirmation in a dialog. It then fetches payment info and
 * sends a deactivate request carrying the agreement codes. onAttach injects both services and
 * requires the host to implement OnWithdrawCheckListener. The dialog's positive answer returns
 * through onPositive with code 1002. On success the login type is reset, plan data is cleared and
 * the listener is told. The running request is held in paymentSubscription and cancelled in
 * onPause.
 */
package com.evnenix.ui.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.activeandroid.query.Select;
import com.evnenix.CrossRentalApp;
import com.evnenix.R;
import com.evnenix.data.analytics.AnalyticsManager;
import com.evnenix.data.analytics.AnalyticsParameterName;
import com.evnenix.data.analytics.AnalyticsScreenNameType;
import com.evnenix.data.api.responses.Payment;
import com.evnenix.data.api.services.DeactivateService;
import com.evnenix.data.api.services.PaymentInfoService;
import com.evnenix.data.db.model.Agreement;
import com.evnenix.data.type.CancelType;
import com.evnenix.data.type.LoginType;
import com.evnenix.helper.SharedPreferenceHelper;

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
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.Subscriptions;

public class WithdrawCheckFragment extends BaseFragment {
    @BindView(R.id.withdraw)
    Button withdraw;
    @BindView(R.id.check_list)
    LinearLayout checkLayout;

    @Inject
    PaymentInfoService paymentInfoService;
    @Inject
    DeactivateService deactivateService;
    SharedPreferenceHelper prefHelper;
    /**
     * Starts as an empty subscription, so onPause can unsubscribe before any request has run.
     */
    Subscription paymentSubscription = Subscriptions.empty();
    List<CheckBox> checkBoxes;
    /**
     * Filled in onCreateView and kept so that buildAgreementParams can send each code later;
     * checkBoxes is built from it in the same order.
     */
    List<Agreement> agreements = Collections.emptyList();
    private Unbinder unbinder;
    private OnWithdrawCheckListener listener;
    private AnalyticsManager analyticsManager;

    public WithdrawCheckFragment() {
    }

    public static WithdrawCheckFragment newInstance() {
        return new WithdrawCheckFragment();
    }

    @Override
    public void onPositive(Dialog dialog, int requestCode, Bundle bundle) {
        super.onPositive(dialog, requestCode, bundle);
        // 1002 matches the request code set on the confirmation dialog in withdrawButtonClicked;
        // positive answers from other dialogs do nothing here.
        if (requestCode == 1002) {
            requestWithdraw();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fills paymentInfoService and deactivateService, which requestWithdraw needs later.
        CrossRentalApp.from(activity).inject(this);
        try {
            // A host that does not implement the interface makes attach fail with a
            // ClassCastException naming the activity.
            listener = (OnWithdrawCheckListener) activity;
        } catch (final ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnWithdrawCheckListener");
        }
        if (getActivity() != null) {
            prefHelper = new SharedPreferenceHelper(getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_withdraw_check, container, false);
        unbinder = ButterKnife.bind(this, view);

        if (getActivity() != null) {
            analyticsManager = new AnalyticsManager(getActivity());
        }

        // Reads every Agreement row from the local database. With no rows, no checkboxes are added
        // and the all-checked test in withdrawButtonClicked passes with nothing to check.
        agreements = new Select().from(Agreement.class).execute();
        checkBoxes = new ArrayList<>();
        for (Agreement agreement : agreements) {
            // The inflater is given checkLayout as the parent, for layout params, but the box is
            // not attached; it is added explicitly on the next lines.
            CheckBox checkBox = (CheckBox) inflater.inflate(R.layout.item_withdraw_checkbox, checkLayout, false);
            checkBox.setText(agreement.name);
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
        listener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unsubscribing on pause drops any withdrawal result still in flight, so onWithdrawSuccess
        // does not run after the fragment pauses.
        paymentSubscription.unsubscribe();
    }

    @OnClick(R.id.withdraw)
    void withdrawButtonClicked() {
        if (analyticsManager != null) {
            final Bundle item = analyticsManager.buildTapBundle(AnalyticsScreenNameType.WITHDRAWAL.getScreenName(),
                    AnalyticsParameterName.WITHDRAWAL.getLabel());
            analyticsManager.logTapEvent(item);
        }

        // Any unchecked box shows an error toast and stops before the dialog; for example, three
        // agreements with two checked show the toast.
        for (CheckBox checkBox : checkBoxes) {
            if (!checkBox.isChecked()) {
                showEmptyError();
                return;
            }
        }

        // Without a fragment manager, no dialog appears and no withdrawal starts.
        if (getFragmentManager() != null) {
            final CustomDialogFragment dialog =
                    new CustomDialogFragment.Builder()
                            .setTitle(R.string.withdraw_title)
                            .setMessage(R.string.withdraw_dialog_message)
                            .setRequestCode(1002)
                            .setTargetFragment(1002, this)
                            .setCancelable(false)
                            .setDismissWhenBackground(false)
                            .setPositiveButton(R.string.withdraw_dialog_ok)
                            .setNegativeButton(R.string.withdraw_dialog_cancel)
                            .build();
            dialog.show(getFragmentManager(), null);
        }
    }

    private void requestWithdraw() {
        // Fetches payment info first, then chains the deactivate call; bindFragment ties delivery
        // to this fragment. Results are handled on the main thread, and any error goes to
        // handleError.
        paymentSubscription = AppObservable.bindFragment(this, paymentInfoService.get())
                .flatMap(this::deactivateWithPayment)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onWithdrawSuccess, this::handleError);
    }

    private void showEmptyError() {
        Toast.makeText(getActivity(), R.string.error_withdraw_empty, Toast.LENGTH_SHORT).show();
    }

    private Map<String, String> buildAgreementParams() {
        final HashMap<String, String> params = new HashMap<>();
        for (int i = 0; i < agreements.size(); i++) {
            // Keys are indexed form names: for codes A and B the map holds agreements[0]=A and
            // agreements[1]=B. The fixed locale keeps the %d digits independent of the device
            // setting.
            params.put(String.format(Locale.JAPAN, "agreements[%d]", i), agreements.get(i).code);
        }
        return params;
    }

    private Observable<Payment> deactivateWithPayment(Payment payment) {
        // keepPayment discards the deactivate response, so the payment fetched earlier is what
        // reaches onWithdrawSuccess.
        return deactivateService.get(true, buildAgreementParams()).map(o -> keepPayment(payment, o));
    }

    private static Payment keepPayment(Payment payment, Object o) {
        return payment;
    }

    private void onWithdrawSuccess(final Payment payment) {
        CancelType.fromCode(payment.canceled).isFinished();
        if (analyticsManager != null) {
            analyticsManager.logCompletedWithdrawal();
        }

        // Local state is reset only after the server calls succeed: the login type becomes FREE
        // and plan data is cleared before the listener moves the flow on.
        prefHelper.setLoginType(LoginType.FREE);
        prefHelper.clearPlanData();
        listener.onWithdrawFinished();
    }

    /**
     * Implemented by the host activity; called once the withdrawal request succeeds.
     */
    public interface OnWithdrawCheckListener {
        void onWithdrawFinished();
    }
}
