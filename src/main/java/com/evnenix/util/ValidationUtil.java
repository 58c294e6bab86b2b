/*
 * Turns streams of text input into streams of ValidationStatus for form fields such as names,
 * phone, postal code, address, mail, passwords and card number. Each public validator maps every
 * emitted string to a valid status and then passes it through a fixed chain of check functions.
 * Each check calls invalidate with its message on failure and returns the same status object, so
 * the whole chain shares and mutates one status per input. All checks in a chain run even after an
 * earlier one fails. Error text comes from string resources of the Context passed in.
 */
package com.evnenix.util;

import android.content.Context;

import com.evnenix.R;
import com.evnenix.data.ValidationStatus;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observable;
import rx.functions.Func1;

public class ValidationUtil {

    /**
     * Matches one or more ASCII digits and nothing else. Used for the 7-character postal code, so
     * "1234567" passes and "123-4567" fails.
     */
    private static final Pattern numericPattern = Pattern.compile("^[0-9]+$");
    private static final Pattern alphanumericPattern = Pattern.compile("^[a-zA-Z0-9]+$");
    /**
     * Whole string must consist of characters in the range ァ to ン or U+30FC, so spaces or Latin
     * letters fail.
     */
    private static final Pattern kanaPattern = Pattern.compile("^[ァ-ン\u30FC]+$"); // The last is the code of hiragana prolonged sound mark "ー".
    private static final Pattern namePartPattern = Pattern.compile("^[a-zA-Z ]+$");
    /**
     * Must start with 0 and hold only digits after it. An empty string fails because the leading 0
     * is required.
     */
    private static final Pattern phonePattern = Pattern.compile("^0[0-9]*$");
    private static final Pattern passwordPattern = Pattern.compile("^[a-zA-Z0-9!#$%&'*+-/=?^_`{|}~.]+$");
    private static final Pattern emailPattern = Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.+[_A-Za-z0-9-]+)*\\.*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$");

    public static Observable<ValidationStatus> validateNameKanji(Context local, Observable<String> source) {
        return source.map(ValidationUtil::statusOfNameKanji)
                .map(requiredValidator(local.getString(R.string.error_name_empty)))
                .map(validateMaxLength(20, local.getString(R.string.error_name_kanji_over)));
    }

    public static Observable<ValidationStatus> validateNameKana(Context local, Observable<String> source) {
        return source.map(ValidationUtil::statusOfNameKana)
                .map(requiredValidator(local.getString(R.string.error_name_empty)))
                .map(validateMaxLength(20, local.getString(R.string.error_name_kana_over)))
                .map(validatePattern(kanaPattern, local.getString(R.string.error_name_kana_invalid)));
    }

    /**
     * Phone must be 10 or 11 characters and match the leading-zero digit pattern. For example,
     * "0312345678" (10 characters) passes, and a 12-digit string fails the max check.
     */
    public static Observable<ValidationStatus> validatePhone(Context local, Observable<String> source) {
        return source.map(ValidationUtil::statusOfPhone)
                .map(requiredValidator(local.getString(R.string.error_phone_empty)))
                .map(validateMaxLength(11, local.getString(R.string.error_phone_over)))
                .map(validateMinLength(10, local.getString(R.string.error_phone_over)))
                .map(validatePattern(phonePattern, local.getString(R.string.error_phone_invalid)));
    }

    public static Observable<ValidationStatus> validateAddressCode(Context local,  Observable<String> source) {
        return source.map(ValidationUtil::statusOfAddressCode)
                .map(requiredValidator(local.getString(R.string.error_address_code_empty)))
                .map(validateExactLength(7, local.getString(R.string.error_address_code_over)))
                .map(validatePattern(numericPattern, local.getString(R.string.error_address_code_invalid)));
    }

    public static Observable<ValidationStatus> validateCity(Context local, Observable<String> source) {
        return source.map(ValidationUtil::statusOfCity)
                .map(requiredValidator(local.getString(R.string.error_address_city_empty)))
                .map(validateMaxLength(100, local.getString(R.string.error_address_city_over)));
    }

    public static Observable<ValidationStatus> validateAddressAfter(Context local, Observable<String> source) {
        return source.map(ValidationUtil::statusOfAddressAfter)
                .map(requiredValidator(local.getString(R.string.error_address_after_empty)))
                .map(validateMaxLength(100, local.getString(R.string.error_address_after_over)));
    }

    /**
     * startWith("") makes the stream emit a status for an empty string before any user input.
     * Since there is no required check, that first status is valid and only the 100-character
     * limit applies.
     */
    public static Observable<ValidationStatus> validateBuilding(Context local, Observable<String> source) {
        Observable<String> addBlankBeforeOne = source.startWith("");
        return addBlankBeforeOne.map(ValidationUtil::statusOfBuilding)
                .map(validateMaxLength(100, local.getString(R.string.error_address_building_over)));
    }

    public static Observable<ValidationStatus> validateMail(Context local, Observable<String> source) {
        return source.map(ValidationUtil::statusOfMail)
                .map(requiredValidator(local.getString(R.string.error_mail_empty)))
                .map(validateMaxLength(180, local.getString(R.string.error_mail_over)))
                .map(validatePattern(emailPattern, local.getString(R.string.error_mail_invalid)));
    }

    public static Observable<ValidationStatus> validateLoginPassword(Context local, Observable<String> source) {
        return source.map(ValidationUtil::statusOfLoginPassword)
                .map(requiredValidator(local.getString(R.string.error_password_empty)))
                .map(validateMaxLength(20, local.getString(R.string.error_password_login_over)))
                .map(validateMinLength(4, local.getString(R.string.error_password_login_min)))
                .map(validatePattern(passwordPattern, local.getString(R.string.error_password_invalid)));
    }

    /**
     * Same chain as the login password but with a minimum of 8 instead of 4. A 6-character
     * password therefore passes login validation and fails here.
     */
    public static Observable<ValidationStatus> validateNewPassword(Context local, Observable<String> source) {
        return source.map(ValidationUtil::statusOfNewPassword)
                .map(requiredValidator(local.getString(R.string.error_password_empty)))
                .map(validateMaxLength(20, local.getString(R.string.error_password_over)))
                .map(validateMinLength(8, local.getString(R.string.error_password_min)))
                .map(validatePattern(passwordPattern, local.getString(R.string.error_password_invalid)));
    }

    /**
     * combineLatest emits nothing until both streams have emitted at least once. After that, it
     * recomputes whenever either the password or the confirmation changes.
     */
    public static Observable<ValidationStatus> validateConfirm(Context local, Observable<String> source,
                                                               Observable<String> confirmSource) {
        return Observable.combineLatest(source, confirmSource, (s, c) -> confirmMatch(local, s, c));
    }

    public static Observable<ValidationStatus> validateCreditNumber(Context local, Observable<String> source) {
        return source.map(ValidationUtil::statusOfCreditNumber)
                .map(requiredValidator(local.getString(R.string.error_credit_number_empty)))
                .map(validateMaxLength(16, local.getString(R.string.error_credit_number_over)));
    }

    /**
     * These statusOf helpers all return a valid status wrapping the raw input. The real checking
     * happens in the map steps that follow them.
     */
    private static ValidationStatus statusOfNameKanji(String input) {
        // no specific characters required
        return ValidationStatus.valid(input);
    }

    private static ValidationStatus statusOfNameKana(String input) {
        // no specific characters required
        return ValidationStatus.valid(input);
    }

    private static ValidationStatus statusOfPhone(String input) {
        // no specific characters required
        return ValidationStatus.valid(input);
    }

    private static ValidationStatus statusOfAddressCode(String input) {
        // no other characters required
        return ValidationStatus.valid(input);
    }

    private static ValidationStatus statusOfCity(String input) {
        // no specific characters required
        return ValidationStatus.valid(input);
    }

    private static ValidationStatus statusOfAddressAfter(String input) {
        // no specific characters required
        return ValidationStatus.valid(input);
    }

    private static ValidationStatus statusOfBuilding(String input) {
        // no specific characters required
        return ValidationStatus.valid(input);
    }

    private static ValidationStatus statusOfMail(String input) {
        return ValidationStatus.valid(input);
    }

    private static ValidationStatus statusOfLoginPassword(String input) {
        // no specific characters required
        return ValidationStatus.valid(input);
    }

    private static ValidationStatus statusOfNewPassword(String input) {
        // no specific characters required
        return ValidationStatus.valid(input);
    }

    /**
     * The resulting status wraps the confirmation text, not the password. On a match the message
     * is the empty string.
     */
    private static ValidationStatus confirmMatch(Context local, String password, String confirm) {
        boolean matches = password.equals(confirm);
        return ValidationStatus.create(confirm, matches, matches ? "" : local.getString(R.string.error_confirm));
    }

    private static ValidationStatus statusOfCreditNumber(String input) {
        return ValidationStatus.valid(input);
    }

    /**
     * The length and pattern checks read status.name as the text being validated.
     */
    private static ValidationStatus requireNonEmpty(String message, ValidationStatus status) {
        return applyCheck(status, !status.name.isEmpty(), message);
    }

    private static ValidationStatus checkExactLength(int length, String message, ValidationStatus status) {
        return applyCheck(status, status.name.length()==length, message);
    }

    private static ValidationStatus checkMaxLength(int length, String message, ValidationStatus status) {
        return applyCheck(status, status.name.length()<=length, message);
    }

    private static ValidationStatus checkMinLength(int length, String message, ValidationStatus status) {
        return applyCheck(status, status.name.length()>=length, message);
    }

    /**
     * These factories bind the length and message now and return a Func1 so that they can be
     * passed to Observable.map.
     */
    private static Func1<ValidationStatus, ValidationStatus> requiredValidator(String message) {
        return status -> requireNonEmpty(message, status);
    }

    private static Func1<ValidationStatus, ValidationStatus> validateExactLength(int length, String message) {
        return status -> checkExactLength(length, message, status);
    }

    private static Func1<ValidationStatus, ValidationStatus> validateMaxLength(int length, String message) {
        return status -> checkMaxLength(length, message, status);
    }

    private static Func1<ValidationStatus, ValidationStatus> validateMinLength(int length, String message) {
        return status -> checkMinLength(length, message, status);
    }

    private static ValidationStatus checkPattern(Pattern pattern, String message, ValidationStatus status) {
        Matcher matcher = pattern.matcher(status.name);
        return applyCheck(status, matcher.matches(), message);
    }

    private static Func1<ValidationStatus, ValidationStatus> validatePattern(Pattern pattern, String message) {
        return status -> checkPattern(pattern, message, status);
    }

    /**
     * On success the status is returned untouched, so a failure recorded by an earlier check is
     * kept.
     */
    private static ValidationStatus applyCheck(ValidationStatus status, boolean success, String requiredMessage) {
        if (!success) {
            status.invalidate(requiredMessage);
        }
        return status;
    }

}
