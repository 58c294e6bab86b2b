/*
 * Email change form with an address field, a confirmation field and a confirm button. The
 * validation streams of the two fields are combined into inputValid. The button reads that flag to
 * either send the first field's text to UpdateEmailService or reset the fields with an error
 * toast. On success it shows a toast and tells the host activity through OnMailChangeListener.
 * onAttach injects the service and checks the host type. onCreateView binds the views and then
 * starts validation.
 */
package com.evnenix.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evnenix.CrossRentalApp;
import com.evnenix.R;
import com.evnenix.data.ValidationStatus;
import com.evnenix.data.analytics.AnalyticsManager;
import com.evnenix.data.analytics.AnalyticsParameterName;
import com.evnenix.data.analytics.AnalyticsScreenNameType;
import com.evnenix.data.api.services.UpdateEmailService;
import com.evnenix.helper.ProgressHelper;
import com.evnenix.ui.views.TextBoxItemView;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.app.AppObservable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.Subscriptions;

public class MailChangeFragment extends BaseFragment {
    @Inject
    UpdateEmailService updateEmailService;
    @BindView(R.id.mail_address)
    TextBoxItemView mailAddress;
    @BindView(R.id.mail_address_confirm)
    TextBoxItemView mailAddressConfirm;
    @BindView(R.id.button_confirm)
    Button buttonConfirm;
    /**
     * Starts non-null so onDestroy can call it even if no update was ever sent.
     */
    Subscription subscription = Subscriptions.empty();
    /**
     * The host activity, set by the cast in onAttach and cleared in onDetach; onUpdateSucceeded
     * checks it for null.
     */
    private OnMailChangeListener listener;
    private Unbinder unbinder;
    private AnalyticsManager analyticsManager;
    /**
     * Written only by the combined validation stream and read on each confirm tap.
     */
    private boolean inputValid;

    /**
     * True only when ValidationStatus.allValid accepts both statuses.
     */
    private static Boolean combineValidation(ValidationStatus mailStatus, ValidationStatus confirmedEmailStatus) {
        return ValidationStatus.allValid(mailStatus, confirmedEmailStatus);
    }

    private static void ignoreUpdateError(Throwable ignore) {
    }

    /**
     * inputValid starts false because combineLatest emits nothing until both fields have emitted
     * once. The confirmation field also gets the address field's text stream. Errors are ignored,
     * so inputValid keeps its last value.
     */
    private void observeValidation() {
        inputValid = false;

        Observable.combineLatest(
                mailAddress.validateInputAltSeven(getActivity()),
                mailAddressConfirm.validateInputWithExtra(getActivity(), mailAddress.getTextObservable()),
                MailChangeFragment::combineValidation
        )
                .subscribe(
                        this::setInputValid,
                        MailChangeFragment::ignoreUpdateError
                );
    }

    private void setupViews() {
        // Combines the text class with the email address variation, so both fields get an email
        // keyboard.
        mailAddress.setHintAndInputType(getString(R.string.registration_hint_mail), InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT);
        mailAddressConfirm.setHintAndInputType(getString(R.string.registration_hint_mail_confirm), InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT);
        buttonConfirm.setOnClickListener(this::onConfirmClicked);
    }

    private void setInputValid(Boolean willBeValid) {
        inputValid = willBeValid;
    }

    private void onConfirmClicked(View view) {
        clickConfirm();
    }

    private void showProgress() {
        ProgressHelper.showProgress(getFragmentManager(), R.string.registration_progress);
    }

    private void hideProgress() {
        ProgressHelper.dismissProgress(getFragmentManager());
    }

    public static MailChangeFragment newInstance() {
        return new MailChangeFragment();
    }

    /**
     * The result value is not used; a short toast is shown and the host is told.
     */
    private void onUpdateSucceeded(Object result) {
        Toast.makeText(getActivity(), R.string.mail_change_success, Toast.LENGTH_SHORT).show();
        if (listener != null) {
            listener.onMailChanged();
        }
    }

    /**
     * Replaces the previous subscription, so only the latest request is reached from onDestroy. The
     * progress dialog goes through the fragment manager.
     */
    private void updateEmail(String email) {
        // The progress dialog shows on subscribe and hides on completion or error. Failures go to
        // handleError.
        subscription = AppObservable.bindFragment(this, updateEmailService.get(email))
                .doOnSubscribe(this::showProgress)
                .doOnTerminate(this::hideProgress)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::onUpdateSucceeded,
                        this::handleError
                );
    }

    private void clearInputs() {
        mailAddress.reapplyText();
        mailAddressConfirm.reapplyText();
    }

    /**
     * A tap is logged on every press. Only the first field's text is sent, and only when
     * inputValid is true. Otherwise both fields get reapplyText and an error toast is shown.
     */
    private void clickConfirm() {
        if(analyticsManager != null) {
            Bundle bundle = analyticsManager.buildTapBundle(AnalyticsScreenNameType.MAIL_ADDRESS_CHANGE_.getScreenName(),
                    AnalyticsParameterName.DECISION.getLabel());
            analyticsManager.logTapEvent(bundle);
        }
        if (inputValid) {
            updateEmail(mailAddress.getText());

        } else {
            clearInputs();
            Toast.makeText(getActivity(), R.string.error_input, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        CrossRentalApp.from(activity).inject(this);
        // A host that does not implement OnMailChangeListener fails here with a message naming the
        // activity.
        try {
            listener = (OnMailChangeListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnMailChangeListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mail_change, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (getActivity() != null) {
            //Analyticsインスタンス化
            analyticsManager = new AnalyticsManager(getActivity());
        }
        // Views must be bound first, and setupViews runs before validation starts watching the
        // fields.
        setupViews();
        observeValidation();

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
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the latest update request, or the empty starting subscription if none was sent.
        subscription.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(analyticsManager != null) {
            analyticsManager.logScreenEvent(AnalyticsScreenNameType.MAIL_ADDRESS_CHANGE_.getScreenName());
        }
    }

    @Override
    public void handleError(Throwable e) {
        super.handleError(e);
    }

    /**
     * Implemented by the host activity and called once per successful update.
     */
    public interface OnMailChangeListener {
        void onMailChanged();
    }
}
