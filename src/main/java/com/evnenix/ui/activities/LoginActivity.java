/*
 * Login screen that switches between a registration panel and a mail/password form, validates both
 * fields as they change and, on a valid submit, runs a chain of network calls before opening the
 * main screen. onCreate binds the views, injects the four services, reads the skip flag from the
 * launching intent and starts validation. The validation stream keeps formValid current, and the
 * login tap reads it. The login chain stores the created-at value, plan details, user id and auth
 * token through SharedPreferenceHelper and registers the user with Tracker and Analytics before
 * navigating. Panel switches fade views out and in, and the back icon clears the form and restores
 * the first panel.
 */
package com.evnenix.ui.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evnenix.CrossRentalApp;
import com.evnenix.R;
import com.evnenix.data.ValidationStatus;
import com.evnenix.data.analytics.AnalyticsManager;
import com.evnenix.data.analytics.AnalyticsParameterName;
import com.evnenix.data.analytics.AnalyticsScreenNameType;
import com.evnenix.data.api.responses.PlanResponse;
import com.evnenix.data.api.responses.TrackingResponse;
import com.evnenix.data.api.responses.UserCreatedAt;
import com.evnenix.data.api.services.LoginService;
import com.evnenix.data.api.services.PlanInformationService;
import com.evnenix.data.api.services.TrackingIdService;
import com.evnenix.data.api.services.UserCreatedAtService;
import com.evnenix.data.karte.KarteAttribute;
import com.evnenix.data.karte.KarteViewName;
import com.evnenix.data.karte.KarteViewTitle;
import com.evnenix.helper.SharedPreferenceHelper;
import com.evnenix.ui.main.MainActivity;
import com.evnenix.util.ValidationUtil;
import com.evnenix.util.ViewUtil;
import com.metaps.analytics.Analytics;

import io.karte.android.tracking.Tracker;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.app.AppObservable;
import rx.android.widget.OnTextChangeEvent;
import rx.android.widget.WidgetObservable;
import rx.functions.Func1;
import rx.subscriptions.Subscriptions;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.registration_layout)
    ConstraintLayout registrationLayout;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.login_layout)
    ConstraintLayout loginLayout;
    @BindView(R.id.bottom_comment)
    TextView bottomComment;
    @BindView(R.id.login_skip)
    ConstraintLayout loginSkip;
    @BindView(R.id.skip_comment)
    TextView skipComment;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.mail)
    EditText mail;
    @BindView(R.id.pass)
    EditText pass;
    @BindView(R.id.check_mail)
    TextView checkMail;
    @BindView(R.id.check_pass)
    TextView checkPass;
    @BindView(R.id.link)
    TextView link;
    @BindView(R.id.login_logo)
    ImageView loginLogo;
    @BindView(R.id.image_background)
    ImageView imageBackground;
    /**
     * Created in onCreate; the login chain writes the account data it fetches through this helper.
     */
    SharedPreferenceHelper sharedPreferenceHelper;
    /**
     * Filled by the injection call in onCreate, so these services are null before that call.
     */
    @Inject LoginService loginService;
    @Inject UserCreatedAtService userCreatedAtService;
    @Inject PlanInformationService planInformationService;
    @Inject TrackingIdService trackingIdService;
    /**
     * Read from the launching intent; true shows the skip row and its comment and keeps the close
     * icon hidden, both in onCreate and after panel switches.
     */
    private boolean showSkipFlag;
    /**
     * Set to false in setupValidation, then updated by the combined validation stream.
     */
    Boolean formValid;
    /**
     * Holds only the login chain; it starts empty so onDestroy can unsubscribe even when login was
     * never tapped.
     */
    Subscription subscription = Subscriptions.empty();
    /**
     * Created in onCreate; every use below is guarded by a null check.
     */
    private AnalyticsManager analyticsManager;


    @OnClick(R.id.login_button)
    void loginButtonClicked() {
        if (analyticsManager != null) {
            final Bundle bundle = analyticsManager.buildTapBundle(AnalyticsScreenNameType.LOGIN.getScreenName(), AnalyticsParameterName.LOGIN_LOGIN.getLabel());
            analyticsManager.logTapEvent(bundle);
        }

        // A fresh helper is created on each tap to read the device token, which is sent with the
        // login request.
        final String deviceToken = (new SharedPreferenceHelper(this)).getDeviceToken();
        // formValid is true only when the mail and password validators both last reported valid.
        if (formValid) {
            // Only the login step surfaces its error to the user: showError runs on failure, and
            // the chain then ends without navigating.
            final Observable<?> login = loginService.get(sharedPreferenceHelper.getUuid(), mail.getText().toString(), pass.getText().toString(), deviceToken)
                    .doOnError(this::showError);
            // onErrorReturn turns a failure into a null item, so a failed created-at, plan or
            // tracking call does not stop the chain and the user still reaches the main screen.
            final Observable<UserCreatedAt> userCreatedAt = userCreatedAtService.get()
                    .doOnNext(userCreatedAt1 -> saveCreatedAt(userCreatedAt1))
                    .onErrorReturn(ignore -> null);
            // Plan data is saved and the user is identified for tracking before the tracking
            // request starts, because the next flatMap subscribes only after this emits.
            final Observable<PlanResponse> plan = planInformationService.get()
                    .doOnNext(this::onPlanLoaded)
                    .doOnError(LoginActivity::ignorePlanError)
                    .onErrorReturn(ignore -> null);
            // This is the last step; its item, whether real or the null from onErrorReturn,
            // triggers navigation in onTrackingSuccess.
            final Observable<TrackingResponse> tracking = trackingIdService.get()
                    .doOnNext(LoginActivity::setAnalyticsUserProfile)
                    .doOnError(ignore -> LoginActivity.ignoreTrackingError(ignore))
                    .onErrorReturn(ignore -> null);

            // Runs login, created-at, plan and tracking requests one after another
            subscription = AppObservable.bindActivity(this, login)
                    .flatMap(loginResponse -> LoginActivity.keepObservableForAnalytics(userCreatedAt, loginResponse))
                    .flatMap(userCreatedAt1 -> LoginActivity.keepCreatedAtObservable(plan, userCreatedAt1))
                    .flatMap(planResponse -> LoginActivity.keepPlanObservable(tracking, planResponse))
                    .subscribe(this::onTrackingSuccess, ignore -> LoginActivity.ignoreLoginError(ignore));

        } else {
            // Setting each field to its own text fires the text-change streams again, so the
            // validators re-run and show their messages for the current content.
            restoreFormText();
        }
    }

    private void restoreFormText() {
        mail.setText(mail.getText());
        pass.setText(pass.getText());
    }

    /**
     * hasSkip is stored under the show_skip_flag extra that onCreate reads, which defaults to
     * false when absent.
     */
    public static Intent createIntent(@NonNull final Context context, boolean hasSkip) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("show_skip_flag", hasSkip);
        return intent;
    }

    /**
     * For each map entry, compiles the key as a regular expression and makes its first match in
     * value clickable, opening the entry's address. Keys are used as regex, so special characters
     * in them change what is matched.
     */
    private SpannableString linkifyText(final String value,Map<String,String> regexAndUrlMap) {
        SpannableString spannableString = new SpannableString(value);
        for (Map.Entry<String, String> entry : regexAndUrlMap.entrySet()) {
            final String url = entry.getValue();
            final Pattern re = Pattern.compile(entry.getKey());
            int startIndex = 0;
            int endIndex = 0;
            Matcher matcher = re.matcher(value);
            boolean matches = matcher.find();
            // With no match, both indexes stay 0 and the span added below has zero length, so
            // nothing becomes clickable for that entry.
            if (matches) {
                startIndex = matcher.start();
                endIndex = matcher.end();
            }
            spannableString.setSpan(new ClickableSpanWithoutUnderline() {
                @Override
                public void onClick(View view) {
                    Uri uri = Uri.parse(url);
                    // Only the agreement address set in setupAgreementLinks is logged as terms of
                    // service; any other address is logged as privacy policy.
                    if(url.equals("https://evnenix.com/agreement.html")) {
                        if (analyticsManager != null) {
                            final Bundle bundle = analyticsManager.buildTapBundle(AnalyticsScreenNameType.LOGIN.getScreenName(), AnalyticsParameterName.TERMS_OF_SERVICE.getLabel());
                            analyticsManager.logTapEvent(bundle);
                        }
                    } else {
                        if (analyticsManager != null) {
                            final Bundle bundle = analyticsManager.buildTapBundle(AnalyticsScreenNameType.LOGIN.getScreenName(), AnalyticsParameterName.PRIVACY_POLICY.getLabel());
                            analyticsManager.logTapEvent(bundle);
                        }
                    }
                    // ACTION_VIEW hands the address to whatever app handles the link.
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    LoginActivity.this.startActivity(intent);
                }
            }, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Base for the link spans; only the drawing state is customised here, and each anonymous
     * subclass supplies the click action.
     */
    private abstract class ClickableSpanWithoutUnderline extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(true);
        }
    }

    /**
     * Fades fadeOutView to transparent over 200 ms, then hides it and fades fadeInView in from
     * transparent over 500 ms, so the fade-in starts only when the fade-out ends.
     */
    private void switchViews(@NonNull final View fadeOutView,
                             @NonNull final View fadeInView) {
        fadeOutView.animate()
                .alpha(0.0f)
                .setDuration(200)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        fadeOutView.setVisibility(View.GONE);
                        fadeInView.setAlpha(0.0f);
                        // The close icon is not forced visible: when the skip row is shown, it
                        // stays hidden, matching onCreate.
                        if (fadeInView == close) {
                            close.setVisibility(showSkipFlag ? View.GONE : View.VISIBLE);
                        } else {
                            fadeInView.setVisibility(View.VISIBLE);
                        }
                        // setListener(null) clears the end listener on this view's animator, which
                        // otherwise stays attached and would fire again on the next fade of the
                        // same view.
                        fadeInView.animate()
                                .alpha(1.0f)
                                .setDuration(500)
                                .setListener(null);
                    }
                });
    }

    @OnClick(R.id.select_login_button)
    void selectLoginButtonClicked(@NonNull final View view) {
        ViewUtil.disableTemporarily(view);

        if (analyticsManager != null) {
            final Bundle bundle = analyticsManager.buildTapBundle(AnalyticsScreenNameType.LOGIN.getScreenName(), AnalyticsParameterName.LOGIN_TRANSITION.getLabel());
            analyticsManager.logTapEvent(bundle);
        }

        Tracker.view(KarteViewName.ENTER_LOGIN_INFO.getValue(),
                KarteViewTitle.ENTER_LOGIN_INFO.getLabel());

        final Animation opeAnimation = AnimationUtils.loadAnimation(this, R.anim.login_open_animation);
        loginLogo.startAnimation(opeAnimation);

        // The three swaps run at the same time, and each pair waits only for its own fade-out.
        switchViews(registrationLayout, loginLayout);
        switchViews(close, back);
        switchViews(bottomComment, link);
    }

    @OnClick(R.id.registration_button)
    void registrationButtonClicked(@NonNull final View view) {
        ViewUtil.disableTemporarily(view);

        if (analyticsManager != null) {
            final Bundle bundle = analyticsManager.buildTapBundle(AnalyticsScreenNameType.LOGIN.getScreenName(), AnalyticsParameterName.SIGN_UP.getLabel());
            analyticsManager.logTapEvent(bundle);
        }

        // Registration opens without finishing this screen, so back returns here.
        startActivity(RegistrationActivity.createIntent(this));
    }

    @OnClick(R.id.login_skip)
    void loginSkipClicked(@NonNull final View view) {
        ViewUtil.disableTemporarily(view);

        if (analyticsManager != null) {
            final Bundle bundle = analyticsManager.buildTapBundle(AnalyticsScreenNameType.LOGIN.getScreenName(), AnalyticsParameterName.LOGIN_SKIP.getLabel());
            analyticsManager.logTapEvent(bundle);
        }

        // Skipping login opens the main screen on the COORDINATE tab and finishes this one, so it
        // is not left in the back stack.
        startActivity(MainActivity.createIntent(this, MainActivity.BottomMenu.COORDINATE));
        finish();
    }



    /**
     * Handler for the back icon; reverses selectLoginButtonClicked and returns the form to a blank
     * state.
     */
    @OnClick(R.id.back)
    void Clicked(@NonNull final View view) {
        ViewUtil.disableTemporarily(view);

        if (analyticsManager != null) {
            final Bundle bundle = analyticsManager.buildTapBundle(AnalyticsScreenNameType.LOGIN.getScreenName(), AnalyticsParameterName.BACK.getLabel());
            analyticsManager.logTapEvent(bundle);
        }

        // Records the same first-panel view that onCreate records, chosen by showSkipFlag.
        if (showSkipFlag) {
            Tracker.view(KarteViewName.LOGIN_1.getValue(),
                    KarteViewTitle.LOGIN_1.getLabel());
        } else {
            Tracker.view(KarteViewName.LOGIN_2.getValue(),
                    KarteViewTitle.LOGIN_2.getLabel());
        }

        hideKeyboard();
        // Both fields are cleared and both error labels and underlines are reset, so the form is
        // blank if it is opened again.
        mail.getEditableText().clear();
        pass.getEditableText().clear();
        checkMail.setVisibility(View.GONE);
        checkPass.setVisibility(View.GONE);
        pass.setBackgroundResource(R.drawable.under_line_white);
        mail.setBackgroundResource(R.drawable.under_line_white);

        final Animation closeAnimation = AnimationUtils.loadAnimation(this, R.anim.login_close_animation);
        loginLogo.startAnimation(closeAnimation);

        switchViews(loginLayout, registrationLayout);
        switchViews(back, close);
        switchViews(link, bottomComment);
    }

    @OnClick(R.id.close)
    void backButtonClicked(@NonNull final View view) {
        ViewUtil.disableTemporarily(view);

        // 0 is the value of Activity.RESULT_CANCELED, so a caller waiting for a result sees a
        // cancel before normal back handling closes the screen.
        setResult(0);
        onBackPressed();
    }

    @OnClick(R.id.forget)
    void forgetPasswordClicked(@NonNull final View view) {
        ViewUtil.disableTemporarily(view);

        if (analyticsManager != null) {
            final Bundle bundle = analyticsManager.buildTapBundle(
                    AnalyticsScreenNameType.LOGIN.getScreenName(),
                    AnalyticsParameterName.FORGET_PASSWORD.getLabel()
            );
            analyticsManager.logTapEvent(bundle);
        }

        // The password-reset page opens in an external app via ACTION_VIEW, and nothing is
        // returned to this screen.
        final Intent intent = new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://stripe-club.com/ap/member/forgotAccount/tempPasswordGenerate")
        );
        startActivity(intent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Views must be bound before any of them are touched below, and injection must come before
        // the login tap uses any service.
        ButterKnife.bind(this);
        CrossRentalApp.from(this).inject(this);

        sharedPreferenceHelper = new SharedPreferenceHelper(this);
        analyticsManager = new AnalyticsManager(this);

        // A missing extra means false: the close icon shows, and the skip row and its comment stay
        // hidden.
        showSkipFlag = getIntent().getBooleanExtra("show_skip_flag",false);
        loginSkip.setVisibility(showSkipFlag ? View.VISIBLE : View.GONE);
        skipComment.setVisibility(showSkipFlag ? View.VISIBLE : View.GONE);
        close.setVisibility(showSkipFlag ? View.GONE : View.VISIBLE);

        Glide.with(this)
                .load(R.drawable.login_background)
                .centerCrop()
                .into(imageBackground);

        // The first-panel view recorded depends on whether skip is offered.
        if (showSkipFlag) {
            Tracker.view(KarteViewName.LOGIN_1.getValue(),
                    KarteViewTitle.LOGIN_1.getLabel());
        } else {
            Tracker.view(KarteViewName.LOGIN_2.getValue(),
                    KarteViewTitle.LOGIN_2.getLabel());
        }

        // Runs after binding because it subscribes to the mail and password fields and sets up the
        // link text view.
        setupValidation();

        // Keeps the soft keyboard hidden when the window gains focus, even though the form has
        // text fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }


    private void setupValidation() {
        // Text changes in each field become plain strings for its validator, and each result is
        // mapped through a handler that updates that field's error label and underline and yields
        // a Boolean.
        Observable<String> mailText = WidgetObservable.text(mail).map(LoginActivity::extractMailText);
        Observable<String> passText = WidgetObservable.text(pass).map(LoginActivity::extractPassText);
        Observable<Boolean> mailValid = ValidationUtil.validateMail(this, mailText)
                .map(createValidationHandler(checkMail));
        Observable<Boolean> passValid = ValidationUtil.validateLoginPassword(this, passText)
                .map(createValidationHandler(checkPass));

        // combineLatest emits nothing until both validators have emitted, so the form counts as
        // invalid until then.
        formValid = false;

        // Each new result from either field is ANDed with the other's latest result; for example,
        // mail valid and password invalid gives false. An error handler is passed because RxJava 1
        // subscribe without one throws on error.
        Observable.combineLatest(mailValid, passValid, (valid1, valid2) -> {
            return LoginActivity.combineValidity(valid1, valid2);
        }).subscribe(valid -> setFormValid(valid),
                LoginActivity::ignoreValidationError);

        setupAgreementLinks(link);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the login chain is cancelled here, so a response that arrives after destruction
        // does not navigate.
        subscription.unsubscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Logs a screen view on every resume, so returning from registration or the browser counts
        // again.
        if (analyticsManager != null) {
            analyticsManager.logScreenEvent(AnalyticsScreenNameType.LOGIN.getScreenName());
        }
    }

    /**
     * Returns a mapping function bound to one error label, so the same logic serves both fields.
     */
    private Func1<ValidationStatus, Boolean> createValidationHandler(@NonNull final TextView textView) {
        return status -> applyValidationStatus(textView, status);
    }

    /**
     * Shows or hides the given label, then sets each field's underline from its own label's
     * visibility rather than from this status. A valid password therefore does not clear a mail
     * error, and the reverse also holds. Returns status.valid for the combined form check.
     */
    private Boolean applyValidationStatus(@NonNull final TextView textView, @NonNull final ValidationStatus status) {
        if (status.valid) {
            textView.setVisibility(View.GONE);

            if (checkMail.getVisibility() == View.GONE) {
                mail.setBackgroundResource(R.drawable.under_line_white);
            }

            if (checkPass.getVisibility() == View.GONE) {
                pass.setBackgroundResource(R.drawable.under_line_white);
            }
        } else {
            // The validator's message goes into the label, and the checks below then see this
            // label as visible.
            textView.setText(status.message);
            textView.setVisibility(View.VISIBLE);

            if (checkMail.getVisibility() == View.VISIBLE) {
                mail.setBackgroundResource(R.drawable.under_line_error);
            }

            if (checkPass.getVisibility() == View.VISIBLE) {
                pass.setBackgroundResource(R.drawable.under_line_error);
            }
        }

        return status.valid;
    }

    /**
     * Each map key is a phrase string resource, and it must appear in the explanation text for
     * that phrase to get a clickable range.
     */
    private void setupAgreementLinks(@NonNull final TextView agreement) {
        final String rawValue = getString(R.string.registration_login_explain);
        Map<String,String> agreementMap = new HashMap<>();
        agreementMap.put(getString(R.string.registration_agreement),"https://evnenix.com/agreement.html");
        agreementMap.put(getString(R.string.registration_privacy_policy),"https://www.stripe-intl.com/privacy/");
        agreement.setText(linkifyText(rawValue,agreementMap));
        // LinkMovementMethod is needed for taps on a ClickableSpan to reach its onClick.
        agreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Each keep method discards the previous step's result and returns the next request, so
     * flatMap starts that request only after the previous one emits.
     */
    private static Observable<UserCreatedAt> keepObservableForAnalytics(
            @NonNull final Observable<UserCreatedAt> userCreatedAt,
            final Object ignored) {
        return userCreatedAt;
    }

    private static Observable<PlanResponse> keepCreatedAtObservable(
            @NonNull final Observable<PlanResponse> plan,
            final UserCreatedAt ignored) {
        return plan;
    }

    private static Observable<TrackingResponse> keepPlanObservable(
            @NonNull final Observable<TrackingResponse> tracking,
            final PlanResponse ignored) {
        return tracking;
    }

    /**
     * Runs for the tracking step's item, including the null produced on failure, so navigation
     * does not depend on tracking succeeding.
     */
    private void onTrackingSuccess(@NonNull final TrackingResponse ignored) {
        navigateToMain();
    }

    private void navigateToMain() {
        final Intent intent = new Intent(MainActivity.createIntent(this,
                MainActivity.BottomMenu.COORDINATE));
        // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing main screen in the
        // task, and finish then closes this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Converts the event's CharSequence to a String for the validator.
     */
    private static String extractMailText(@NonNull final OnTextChangeEvent value) {
        return value.text().toString();
    }

    private static String extractPassText(@NonNull final OnTextChangeEvent value) {
        return value.text().toString();
    }

    /**
     * The form is valid only when both fields are; for example, true and false gives false.
     */
    private static Boolean combineValidity(@NonNull final Boolean valid1, @NonNull final Boolean valid2) {
        return valid1 && valid2;
    }

    /**
     * Empty handlers like this keep RxJava from throwing OnErrorNotImplementedException, and the
     * error is dropped.
     */
    private static void ignoreValidationError(@NonNull final Throwable ignored) {
    }

    /**
     * Called from the validation stream; loginButtonClicked reads the value on each tap.
     */
    private void setFormValid(final Boolean valid) {
        this.formValid = valid;
    }

    /**
     * showError upstream has already shown the login error; this handler only ends the chain
     * quietly.
     */
    private static void ignoreLoginError(@NonNull final Throwable ignored) {
    }

    /**
     * Runs only when the created-at call emits an item; a failure skips it.
     */
    private void saveCreatedAt(@NonNull final UserCreatedAt userCreatedAt) {
        sharedPreferenceHelper.setUserCreatedAt(userCreatedAt.createdAt);
    }

    /**
     * Writes the plan fields, the whole response, the user id and the auth token to preferences.
     * It then identifies the user in Tracker by the id as a string and sets the member-type
     * visitor value.
     */
    private void onPlanLoaded(@NonNull final PlanResponse planResponse) {
        sharedPreferenceHelper.setLoginType(planResponse.getLoginType());
        sharedPreferenceHelper.setSkipStatus(planResponse.getSkipType());
        sharedPreferenceHelper.setPlanType(planResponse.getPlanType());
        sharedPreferenceHelper.setFuturePlanType(planResponse.getFuturePlanType());
        sharedPreferenceHelper.savePlanResponse(planResponse);

        final Long userId = planResponse.userId;
        sharedPreferenceHelper.setUserId(userId);
        sharedPreferenceHelper.setAuthToken(planResponse.authToken);

        final String alias = userId.toString();
        Tracker.identify(alias);

        final String karteMemberType = planResponse.getKarteMemberType();
        final Map<String, String> values = new HashMap<String, String>();
        values.put(KarteAttribute.MEMBER_TYPE.getValue(), karteMemberType);
        Tracker.setVisitorValues(values);
    }

    private static void ignorePlanError(@NonNull final Throwable ignored) {
    }

    private static void setAnalyticsUserProfile(@NonNull final TrackingResponse trackingResponse) {
        // Stores the tracking id in the Analytics user profile under the ORIGINAL_ID key.
        Analytics.setUserProfile("ORIGINAL_ID", trackingResponse.id);
    }

    private static void ignoreTrackingError(@NonNull final Throwable ignored) {
    }
}
