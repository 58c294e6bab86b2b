/*
 * A reusable form field that inflates a layout holding an EditText, an error TextView and an
 * underline view into this RelativeLayout, binds those three views with ButterKnife once inflation
 * finishes, and exposes the typed text as an RxJava stream. Each validateInput* method hands that
 * stream to one ValidationUtil validator. It subscribes a handler that waits for one second with
 * no new status, then shows or hides the error on the main thread. It returns the same validation
 * observable so callers can combine it with others. Subclasses change the layout through
 * inflateLayout and the error look through showError.
 */
package com.evnenix.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnenix.R;
import com.evnenix.data.ValidationStatus;
import com.evnenix.util.ValidationUtil;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.android.widget.OnTextChangeEvent;
import rx.android.widget.WidgetObservable;
import rx.functions.Action1;

public class TextBoxItemView extends RelativeLayout {

    @BindView(R.id.under_bar)
    View bar;

    @BindView(R.id.text)
    EditText text;

    @BindView(R.id.error)
    TextView error;

    /**
     * Each constructor sets this before calling inflateLayout, because subclass overrides of
     * inflateLayout read it while the super constructor is still running.
     */
    LayoutInflater inflater;

    public TextBoxItemView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        inflateLayout();
    }

    public TextBoxItemView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflater = LayoutInflater.from(context);
        inflateLayout();
    }

    private static String eventToText(final OnTextChangeEvent event) {
        return event.text().toString();
    }

    /**
     * An invalid status shows its message and a valid one hides the error, so the message carried
     * by a valid status is never displayed.
     */
    private void applyValidationStatus(ValidationStatus validationStatus) {
        final boolean valid = validationStatus.valid;
        showError(validationStatus.message, !valid);
    }

    /**
     * Debounce keeps only a status not followed by another within one second and delivers it on
     * the main thread, where the views may be touched. Errors go to ignoreError, and since RxJava
     * ends a subscription on error, the error display then stops following the text.
     */
    private void setValidationResult(Observable<ValidationStatus> validation) {
        validation
                .debounce(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(createValidationHandler(), TextBoxItemView::ignoreError);
    }

    public void setHintAndInputType(String hint, int type) {
        text.setHint(hint);
        text.setInputType(type);
    }

    // Re-sets the current text so that text-change listeners fire again.
    public void reapplyText() {
        text.setText(text.getText());
    }

    /**
     * Runs from the constructors, before any subclass field initializers, and attaches the
     * layout's children directly to this view.
     */
    public void inflateLayout() {
        inflater.inflate(R.layout.view_text_box_item, this, true);
    }

    public String getText() {
        return text.getText().toString();
    }

    /**
     * Each call builds a fresh observable over the EditText's text-change events, mapping every
     * event to the field's current text as a String.
     */
    public Observable<String> getTextObservable() {
        return WidgetObservable.text(text)
                .map(TextBoxItemView::eventToText);
    }

    private static void ignoreError(Throwable throwable) {
    }

    public Observable<ValidationStatus> validateInput(Context context) {
        final Observable<ValidationStatus> validation = ValidationUtil.validateAddressAfter(context, getTextObservable());
        setValidationResult(validation);
        return validation;
    }

    public Observable<ValidationStatus> validateInputAlt(Context context) {
        final Observable<ValidationStatus> validation = ValidationUtil.validateBuilding(context, getTextObservable());
        setValidationResult(validation);
        return validation;
    }

    public Observable<ValidationStatus> validateInputAltTwo(Context context) {
        final Observable<ValidationStatus> validation = ValidationUtil.validateCity(context, getTextObservable());
        setValidationResult(validation);
        return validation;
    }

    /**
     * The extra stream s is passed to validateConfirm ahead of this field's own text stream, so
     * the validator sees both.
     */
    public Observable<ValidationStatus> validateInputWithExtra(Context context, Observable<String> s) {
        final Observable<ValidationStatus> validation = ValidationUtil.validateConfirm(context, s, getTextObservable());
        setValidationResult(validation);
        return validation;
    }

    public Observable<ValidationStatus> validateInputAltThree(Context context) {
        final Observable<ValidationStatus> validation = ValidationUtil.validateCreditNumber(context, getTextObservable());
        setValidationResult(validation);
        return validation;
    }

    public Observable<ValidationStatus> validateInputAltFour(Context context) {
        final Observable<ValidationStatus> validation = ValidationUtil.validateNameKana(context, getTextObservable());
        setValidationResult(validation);
        return validation;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Fills text, error and bar from the inflated children; until this runs those fields are
        // null and any method that uses them throws NullPointerException.
        ButterKnife.bind(this);
    }

    public Observable<ValidationStatus> validateInputAltFive(Context context) {
        final Observable<ValidationStatus> validation = ValidationUtil.validateNameKanji(context, getTextObservable());
        setValidationResult(validation);
        return validation;
    }

    public Observable<ValidationStatus> validateInputAltSix(Context context) {
        final Observable<ValidationStatus> validation = ValidationUtil.validateLoginPassword(context, getTextObservable());
        setValidationResult(validation);
        return validation;
    }

    public Observable<ValidationStatus> validateInputAltSeven(Context context) {
        final Observable<ValidationStatus> validation = ValidationUtil.validateMail(context, getTextObservable());
        setValidationResult(validation);
        return validation;
    }

    public Observable<ValidationStatus> validateInputAltEight(Context context) {
        final Observable<ValidationStatus> validation = ValidationUtil.validateNewPassword(context, getTextObservable());
        setValidationResult(validation);
        return validation;
    }

    /**
     * With focus turned off a tap does not start text entry, so each tap reaches the listener and
     * the field acts as a click target rather than an input.
     */
    public void setClicks(View.OnClickListener listener) {
        text.setFocusable(false);
        text.setClickable(true);
        text.setOnClickListener(listener);
    }

    /**
     * Forwards only to the inner EditText; the layout's own focusability stays unchanged because
     * super is not called.
     */
    @Override
    public void setFocusable(boolean focusable) {
        text.setFocusable(focusable);
    }

    public void setText(String t) {
        text.setText(t);
    }

    public Observable<ValidationStatus> validateInputAltNine(Context context) {
        final Observable<ValidationStatus> validation = ValidationUtil.validatePhone(context, getTextObservable());
        setValidationResult(validation);
        return validation;
    }

    public Observable<ValidationStatus> validateInputAltTen(Context context) {
        final Observable<ValidationStatus> validation = ValidationUtil.validateAddressCode(context, getTextObservable());
        setValidationResult(validation);
        return validation;
    }

    /**
     * Protected so a subclass can replace what happens with each debounced status.
     */
    protected Action1<ValidationStatus> createValidationHandler() {
        return validationStatus -> applyValidationStatus(validationStatus);
    }

    protected void showError(String s, boolean show) {
        if (show) {
            error.setText(s);
            error.setVisibility(VISIBLE);
            bar.setBackgroundResource(R.drawable.divider_error);
        } else {
            error.setVisibility(GONE);
            bar.setBackgroundResource(R.drawable.divider);
        }
    }
}
