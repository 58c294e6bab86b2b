/*
 * Runs a password-change form with current, new and re-entered password boxes. onAttach injects
 * the update service and requires the host activity to implement OnPasswordListener; onCreateView
 * then binds the views, sets hints and the OK handler, and starts validation, in that order
 * because both steps use the bound views. The three box validations are merged into the single
 * valid flag, which clickConfirm checks before sending the current and re-entered passwords
 * through UpdatePasswordService. A successful response is passed to the listener, and the
 * request's subscription is cancelled in onDestroy.
 */
package com.evnenix.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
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
import com.evnenix.data.api.services.UpdatePasswordService;
import com.evnenix.data.karte.KarteViewName;
import com.evnenix.data.karte.KarteViewTitle;
import com.evnenix.helper.ProgressHelper;
import com.evnenix.ui.views.TextBoxItemView;

import io.karte.android.tracking.Tracker;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.app.AppObservable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.Subscriptions;

/**
 * Password change screen.
 */
public class PasswordChangeFragment extends BaseFragment {


    /**
     * The host activity must implement this; onAttach casts the activity to it and throws
     * ClassCastException otherwise, and onUpdateSuccess is the only caller.
     */
    public interface OnPasswordListener {
        void onPasswordChanged2();
    }

    /**
     * Set in onAttach and cleared in onDetach, so onUpdateSuccess null-checks it before calling
     * back.
     */
    private OnPasswordListener listener;
    @BindView(R.id.current_pass)
    TextBoxItemView currentPass;
    @BindView(R.id.new_enter)
    TextBoxItemView newPassEnter;
    @BindView(R.id.reenter)
    TextBoxItemView reEnter;
    @BindView(R.id.ok)
    Button ok;
    /**
     * Filled by the Dagger binding when onAttach calls CrossRentalApp.inject, which happens before
     * any click can reach updatePassword.
     */
    @Inject
    UpdatePasswordService updatePasswordService;
    @BindView(R.id.current)
    TextView current;
    /**
     * Returned by ButterKnife.bind in onCreateView; onDestroyView unbinds it, which nulls the
     * bound view fields.
     */
    private Unbinder unbinder;
    private AnalyticsManager analyticsManager;
    /**
     * Holds the latest combined validation result and is read by clickConfirm and onUpdateSuccess;
     * it stays false until all three validation streams have emitted at least once.
     */
    private boolean valid;
    /**
     * Non-null from construction so onDestroy can unsubscribe even before any update request was
     * made.
     */
    Subscription subscription = Subscriptions.empty();

    public PasswordChangeFragment() {
    }

    /**
     * combineLatest emits only after each of the three sources has emitted, then again on every
     * change to any of them; the re-entry validator also takes the new-password text stream as an
     * extra input. Errors are swallowed by ignoreError, so valid keeps its last value.
     */
    private void observeValidation() {
        valid = false;
        Observable.combineLatest(
                currentPass.validateInputAltSix(getActivity()),
                newPassEnter.validateInputAltEight(getActivity()),
                reEnter.validateInputWithExtra(
                        getActivity(),
                        newPassEnter.getTextObservable()
                ),
                PasswordChangeFragment::combineValidations
        )
                .subscribe(
                        this::setValid,
                        PasswordChangeFragment::ignoreError
                );
    }

    private void setupViews() {
        // All three boxes mask their input as passwords; the first two share the requirement hint
        // and the third shows the re-enter hint.
        currentPass.setHintAndInputType(getString(R.string.password_change_requirement), InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        newPassEnter.setHintAndInputType(getString(R.string.password_change_requirement), InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        reEnter.setHintAndInputType(getString(R.string.password_change_reenter), InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        ok.setOnClickListener(this::onOkClicked);
    }

    /**
     * Gives true only when ValidationStatus.allValid accepts all three statuses together.
     */
    private static Boolean combineValidations(ValidationStatus current, ValidationStatus pass1, ValidationStatus pass2) {
        return ValidationStatus.allValid(current, pass1, pass2);
    }

    private void setValid(Boolean all) {
        valid = all;
    }

    private void onOkClicked(View v) {
        clickConfirm();
    }

    private void showProgress() {
        ProgressHelper.showProgress(getFragmentManager(), R.string.registration_progress);
    }

    private void hideProgress() {
        ProgressHelper.dismissProgress(getFragmentManager());
    }

    public static PasswordChangeFragment newInstance() {
        return new PasswordChangeFragment();
    }


    /**
     * The response body is ignored; the listener is called only while attached and while the form
     * is still flagged valid.
     */
    private void onUpdateSuccess(Object ig) {
        if (listener != null && valid) {
            listener.onPasswordChanged2();
        }
    }

    /**
     * Replaces the held subscription, so onDestroy cancels only this latest request; once cancelled,
     * its callbacks no longer run.
     */
    private void updatePassword(String current, String newPass) {
        // bindFragment ties delivery to the fragment, the progress dialog appears on subscribe and
        // is dismissed on both success and error through doOnTerminate, and results are observed
        // on the main thread because the callbacks touch the UI.
        subscription = AppObservable.bindFragment(this, updatePasswordService.get(current, newPass))
                .doOnSubscribe(this::showProgress)
                .doOnTerminate(this::hideProgress)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUpdateSuccess, this::handleError);
    }
    /**
     * Runs only on the invalid-submit path of clickConfirm, re-applying each box's text before the
     * error toast.
     */
    private void clearInputs() {
        currentPass.reapplyText();
        newPassEnter.reapplyText();
        reEnter.reapplyText();
    }
    /**
     * The tap is logged on every press whether or not the form is valid; analyticsManager is null
     * when no activity was present in onCreateView.
     */
    private void clickConfirm() {
        if (analyticsManager != null) {
            Bundle bundle = analyticsManager.buildTapBundle(AnalyticsScreenNameType.PASSWORD_CHANGE.getScreenName(),AnalyticsParameterName.DECISION.getLabel());
            analyticsManager.logTapEvent(bundle);
        }
        if (valid) {
            // The re-entered value, not the newPassEnter box, is sent as the new password.
            updatePassword(currentPass.getText(), reEnter.getText());
        } else {
            clearInputs();
            Toast.makeText(getActivity(), R.string.error_input, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // Injecting here rather than in onCreateView means updatePasswordService is set before the
        // view and its click handler exist.
        CrossRentalApp.from(activity).inject(this);
        try {
            listener = (OnPasswordListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnPasswordListener");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_password_change, container, false);
        // Must come before setupViews and observeValidation, which read the bound fields.
        unbinder = ButterKnife.bind(this, root);

        if (getActivity() != null) {
            analyticsManager = new AnalyticsManager(getActivity());
        }

        setupViews();
        observeValidation();
        return root;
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
    public void onDestroy() {
        super.onDestroy();
        // Cancels any in-flight password update when the fragment is destroyed.
        subscription.unsubscribe();
    }


    @Override
    public void onResume() {
        super.onResume();
        if (analyticsManager != null) {
            analyticsManager.logScreenEvent(AnalyticsScreenNameType.PASSWORD_CHANGE.getScreenName());
        }
        // Reports the screen view to the Karte tracker on every resume, independent of
        // analyticsManager.
        Tracker.view(KarteViewName.CHANGE_PASSWORD.getValue(), KarteViewTitle.CHANGE_PASSWORD.getLabel());
    }


    /**
     * Passes errors unchanged to BaseFragment; used as the error callback of updatePassword.
     */
    @Override
    public void handleError(Throwable e) {
       super.handleError(e);
    }

    /**
     * Error handler for the validation stream; after an error the stream ends and valid keeps its
     * last value.
     */
    private static void ignoreError(Throwable t) {
        return;
    }
}
