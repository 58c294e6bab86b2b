/*
 * Plain rule checks run on the Robolectric application context. They cover the ValidationUtil
 * field rules, the FormatUtil price and date formats, the first-launch and user-agent values of
 * SharedPreferenceHelper, and PersistentCookieStore keeping a session cookie across two store
 * instances.
 */
package com.evnenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.evnenix.data.ValidationStatus;
import com.evnenix.data.api.PersistentCookieStore;
import com.evnenix.helper.SharedPreferenceHelper;
import com.evnenix.util.FormatUtil;
import com.evnenix.util.ValidationUtil;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.net.URI;
import java.util.function.BiFunction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import rx.Observable;

/** The rules the jobs rest on: form validation, formats, stored preferences and the session cookie. */
@RunWith(AppTestRunner.class)
public class RulesTest {
    /**
     * Every rule call and store below shares this one application context.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The input is fed to the rule as a one-item Observable, and the last status emitted is taken
     * as the verdict.
     */
    private boolean valid(BiFunction<Context, Observable<String>, Observable<ValidationStatus>> rule, String input) {
        return rule.apply(context, Observable.just(input)).toBlocking().last().valid;
    }

    @Test
    public void formFieldsAreValidatedByTheirRules() {
        assertTrue(valid(ValidationUtil::validateMail, "user.name@example.com"));
        assertFalse(valid(ValidationUtil::validateMail, ""));
        // An address whose domain has no dot is refused.
        assertFalse(valid(ValidationUtil::validateMail, "user@example"));
        // The same four characters pass the login rule but fail the new-password rule, which is
        // the stricter of the two.
        assertTrue(valid(ValidationUtil::validateLoginPassword, "abcd"));
        assertFalse(valid(ValidationUtil::validateNewPassword, "abcd"));
        // A non-ASCII character fails the new-password rule even at eight characters.
        assertFalse(valid(ValidationUtil::validateNewPassword, "abcdefg\u3042"));
        assertTrue(valid(ValidationUtil::validateAddressCode, "1000001"));
        // The address code is refused with a hyphen and accepted as plain digits.
        assertFalse(valid(ValidationUtil::validateAddressCode, "100-001"));
        assertTrue(valid(ValidationUtil::validatePhone, "0312345678"));
        // A phone number that starts with 1 instead of 0 is refused.
        assertFalse(valid(ValidationUtil::validatePhone, "1312345678"));
        assertTrue(valid(ValidationUtil::validateNameKana, "ヤマダ"));
        // The kana rule accepts katakana and refuses hiragana.
        assertFalse(valid(ValidationUtil::validateNameKana, "やまだ"));
        // validateConfirm compares two streams, and a mismatch carries the error_confirm message.
        ValidationStatus mismatch = ValidationUtil.validateConfirm(context, Observable.just("password1"),
                Observable.just("password2")).toBlocking().first();
        assertFalse(mismatch.valid);
        assertEquals(context.getString(R.string.error_confirm), mismatch.message);
    }

    @Test
    public void pricesAndDatesAreFormatted() {
        assertEquals("¥1,500", FormatUtil.formatYen(1500));
        assertEquals("¥1,500（税込）", FormatUtil.formatYenWithTax(1500));
        assertEquals("¥6,380（税込）", FormatUtil.formatYenWithTaxFromString("6380"));
        // Only a slash-separated date is formatted; the hyphenated form yields an empty string.
        assertEquals("2024年03月01日まで", FormatUtil.formatDateUntil("2024/03/01"));
        assertEquals("", FormatUtil.formatDateUntil("2024-03-01"));
    }

    @Test
    public void preferencesKeepFirstLaunchAndUserAgent() {
        SharedPreferenceHelper helper = new SharedPreferenceHelper(context);
        // A fresh test context has no stored version code, so the first launch holds until
        // setVersionCode stores one.
        assertTrue(helper.isFirstLaunch());
        helper.setVersionCode();
        assertFalse(helper.isFirstLaunch());
        // the first request already carries the user agent the helper stores
        assertTrue(helper.getUserAgent().startsWith("evnenix/"));
    }

    @Test
    public void sessionCookieSurvivesARestart() throws Exception {
        URI api = URI.create("http://127.0.0.1:8080/api/v1/users/login");
        // The cookie is stored through one manager and its store.
        new CookieManager(new PersistentCookieStore(context), CookiePolicy.ACCEPT_ALL).getCookieStore()
                .add(api, new HttpCookie("SESSION", "abc"));
        // A second, separate store instance must read the cookie back from persisted storage,
        // which stands for a restart of the app.
        CookieManager restarted = new CookieManager(new PersistentCookieStore(context), CookiePolicy.ACCEPT_ALL);
        assertEquals("abc", restarted.getCookieStore().get(api).get(0).getValue());
    }
}
