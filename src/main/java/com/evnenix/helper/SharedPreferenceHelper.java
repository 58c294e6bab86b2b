/*
 * Wraps the app's default SharedPreferences in typed getters and setters keyed by fixed strings,
 * so every instance reads and writes the same store. Every write goes through apply(), which
 * updates the in-memory values at once and writes to disk in the background. Plan data arrives as
 * one PlanResponse that savePlanResponse writes and clearPlanData wipes. Enums are stored as
 * ordinals and read back through values(). The Android ID, the UUID and the user agent are
 * produced on first read and then cached.
 */
package com.evnenix.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import com.evnenix.R;
import com.evnenix.data.api.responses.GmoToken;
import com.evnenix.data.api.responses.PlanResponse;
import com.evnenix.data.type.LoginType;
import com.evnenix.data.type.PlanType;
import com.evnenix.data.type.SkipType;
import com.evnenix.util.FormatUtil;

import java.text.ParseException;
import java.util.Date;
import java.util.UUID;

public class SharedPreferenceHelper {
    /**
     * Compile-time switch for the character between the app token and the version in
     * updateUserAgent: true gives "/", false gives "-".
     */
    private static final boolean useSlashSeparator = true;

    /**
     * Used for color and string resource lookups and for building the WebView in updateUserAgent;
     * getAndroidId uses its own parameter instead.
     */
    private Context context;
    /**
     * The default preferences file for the app, shared by all instances; each getter reads
     * straight from it, so nothing is cached inside this helper.
     */
    private SharedPreferences preferences;

    public SharedPreferenceHelper(Context context) {
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Only getAndroidId calls this, to cache the system value.
     */
    private void setAndroidId(String android_id) {
        preferences.edit().putString("android_id", android_id).apply();
    }

    private void setUuid(String uuid) {
        preferences.edit().putString("uuid", uuid).apply();

    }

    /**
     * Picks light black only when the stored discount is exactly "-" and light pink for anything
     * else, including the empty default before any plan is saved; e.g. "-" gives text_light_black
     * and "" gives text_light_pink.
     */
    public int getPurchaseDiscountColor() {
        if (getPurchaseDiscount().equals("-")) {
            return ContextCompat.getColor(context, R.color.text_light_black);
        } else {
            return ContextCompat.getColor(context, R.color.text_light_pink);
        }
    }

    /**
     * Defaults to true until setFirstFavorite stores a value.
     */
    public boolean isFirstFavorite() {
        return preferences.getBoolean("first_favorite", true);

    }

    public int getFrameNum() {
        return preferences.getInt("frame_num", 0);
    }

    public String getGender() {
        return preferences.getString("gender", "");
    }

    public String getGmoEndPoint() {
        return preferences.getString("gmo_end_point","");
    }

    public String getGmoPublicKey() {
        return preferences.getString("gmo_public_key","");
    }

    public String getGmoPublicKeyHash() {
        return preferences.getString("gmo_public_key_hash","");
    }

    public String getGmoShopId() {
        return preferences.getString("gmo_shop_id", "");
    }

    public long getInformationLoading() {
        return preferences.getLong("information_loading", 0);
    }

    public String getNextMonthDiscount() {
        return preferences.getString("next_month_discount", "");
    }

    public String getPlan() {
        return preferences.getString("plan", "");
    }

    public String getPurchaseDiscount() {
        return preferences.getString("purchase_discount", "");
    }

    public String getPurchaseMessage() {
        return preferences.getString("purchase_message", "");
    }

    public boolean isRentalMax() {
        return preferences.getBoolean("rental_max", false);
    }

    public String getChatScenarioId() {
        return preferences.getString("chat_scenario_id", "");
    }

    public long getUserId() {
        return preferences.getLong("user_id", 0);
    }

    public String getUserName() {
        return preferences.getString("user_name", "");
    }

    /**
     * Removing the key makes getLoginType fall back to FREE.
     */
    public void clearLoginType() {
        preferences.edit().remove("login_type").apply();
    }

    public void setBirthAge(int birthAge) {
        preferences.edit().putInt("birth_age", birthAge).apply();
    }

    public void setAuthToken(String authToken) {
        preferences.edit().putString("auth_token", authToken).apply();
    }

    /**
     * The parameter is a boxed Boolean, so passing null throws NullPointerException on unboxing.
     */
    public void setMyBoxBanner(Boolean myBoxBanner) {
        preferences.edit().putBoolean("my_box_banner", myBoxBanner).apply();
    }

    public void setBirthDate(String birthDate) {
        preferences.edit().putString("birth_date", birthDate).apply();
    }

    /**
     * Uses the same birth_date key as setBirthDate, so each of the two setters overwrites what the
     * other stored.
     */
    public void setBirthDateCopy(String birthDateCopy) {
        preferences.edit().putString("birth_date", birthDateCopy).apply();
    }

    public void setBrandUpdateAt(long brandUpdateAt) {
        preferences.edit().putLong("brand_update_at", brandUpdateAt).apply();
    }

    public void setColorValidationFlag(Boolean colorValidationFlag) {
        preferences.edit().putBoolean("color_validation_flag", colorValidationFlag).apply();
    }

    public boolean isChangePlanAlert() {
        return preferences.getBoolean("change_plan_alert", false);
    }

    public void setMenuDefaultMessage(String menuDefaultMessage) {
        preferences.edit().putString("menu_default_message", menuDefaultMessage).apply();
    }

    /**
     * Removes every key that savePlanResponse writes, plus skip_status, so plan getters return
     * their defaults afterwards: getFrameNum gives 0, isCanceledFlg gives false and getSkipStatus
     * gives NONE. The plan_type and future_plan_type keys are left in place.
     */
    public void clearPlanData() {
        //端末内のプランtype情報の削除
        preferences.edit().remove("plan")
                .remove("status")
                .remove("purchase_discount")
                .remove("next_month_discount")
                .remove("period_month")
                .remove("first_month_free")
                .remove("subscription_39")
                .remove("change_plan_alert")
                .remove("purchase_message")
                .remove("canceled_flg")
                .remove("trial_day")
                .remove("frame_num")
                .remove("user_name")
                .remove("skip_start_date")
                .remove("skip_end_date")
                .remove("skip_extension_start_date")
                .remove("paid_redume_date")
                .remove("paid_redume_expected_date")
                .remove("gender")
                .remove("skip_status")
                .apply();
    }

    public void setDeviceToken(String deviceToken) {
        preferences.edit().putString("deviceToken", deviceToken).apply();
    }

    /**
     * Reads and then writes information_loading: with 1000 stored, subtracting 200 stores 800.
     * With nothing stored it starts from 0, so the result can go negative.
     */
    public void subtractInformationLoading(long subtraction_item) {
        preferences.edit().putLong("information_loading", getInformationLoading() - subtraction_item).apply();
    }

    public void setFirstFavorite(Boolean firstFavorite) {
        preferences.edit().putBoolean("first_favorite", firstFavorite).apply();
    }

    public void clearChatScenarioId() {
        preferences.edit().remove("chat_scenario_id").apply();
    }

    /**
     * Stores the ordinal, so the number on disk depends on the declaration order of PlanType;
     * getFuturePlanType maps it back through values().
     */
    public void setFuturePlanType(PlanType futurePlanType) {
        preferences.edit().putInt("future_plan_type", futurePlanType.ordinal()).apply();

    }

    /**
     * Returns the stored ID if there is one; otherwise it reads Settings.Secure.ANDROID_ID through
     * the given context and caches it. If the system value is empty, TextUtils.isEmpty stays true,
     * so the lookup repeats on the next call.
     */
    public String getAndroidId(Context context) {
        String androidId;
        androidId = preferences.getString("android_id", "");
        if (TextUtils.isEmpty(androidId)) {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            setAndroidId(androidId);
        }
        return androidId;
    }

    public void setGender(String gender) {
        preferences.edit().putString("gender", gender).apply();
    }

    public String getDeviceToken() {
        return preferences.getString("deviceToken", "");
    }

    /**
     * Writes the four token fields in one editor so they are applied together; the getGmo* getters
     * read them back.
     */
    public void saveGmoToken(GmoToken gmoToken) {
        preferences.edit().putString("gmo_shop_id", gmoToken.shopId)
                .putString("gmo_end_point", gmoToken.endPoint)
                .putString("gmo_public_key", gmoToken.publicKey)
                .putString("gmo_public_key_hash", gmoToken.publicKeyHash)
                .apply();
    }

    /**
     * Falls back to BASIC when nothing is stored; a stored ordinal beyond the current PlanType
     * values() throws ArrayIndexOutOfBoundsException.
     */
    public PlanType getFuturePlanType() {
        return PlanType.values()[preferences.getInt("future_plan_type", PlanType.BASIC.ordinal())];
    }

    public void setInformationLoading(long timestamp) {
        preferences.edit().putLong("information_loading",timestamp).apply();
    }

    /**
     * Falls back to FREE when nothing is stored or after clearLoginType; the same ordinal range
     * rule applies.
     */
    public LoginType getLoginType() {
        return LoginType.values()[preferences.getInt("login_type", LoginType.FREE.ordinal())];
    }

    public void setLoginType(LoginType loginType) {
        preferences.edit().putInt("login_type", loginType.ordinal()).apply();
    }

    public String getPaidRedumeDate() {
        return preferences.getString("paid_redume_date", "");
    }

    /**
     * Copies the response into the keys that clearPlanData removes, in one editor, so a single
     * apply lands them all together.
     */
    public void savePlanResponse(PlanResponse plan) {
        // getCurrentPlanName yields a string resource id; the resolved text for the current locale
        // is what gets stored under "plan", not the id.
        String planType = context.getString(plan.getCurrentPlanName());
        preferences.edit().putString("plan", planType)
                .putString("status", plan.status)
                .putString("purchase_discount", plan.discountRate)
                .putString("next_month_discount", plan.nextDiscountAmount)
                .putString("period_month", plan.discountPiriodMonths)
                .putBoolean("first_month_free", plan.firstMonthFreeFlg)
                .putBoolean("subscription_39", plan.subscription39Flg)
                .putBoolean("change_plan_alert", plan.changePlanAlertFlg)
                .putString("purchase_message", plan.purchaseMessage)
                .putBoolean("canceled_flg", plan.canceledFlg)
                .putInt("trial_day", plan.trialDay)
                .putInt("frame_num", plan.frameNum)
                .putString("user_name", plan.userName)
                .putString("skip_start_date", plan.skipStartDate)
                .putString("skip_end_date", plan.skipEndDate)
                .putString("skip_extension_start_date", plan.skipExtensionStartDate)
                .putString("paid_redume_date", plan.paidRedumeDate)
                .putString("paid_redume_expected_date", plan.paidRedumeExpectedDate)
                .putString("gender", plan.gender)
                .apply();
    }

    public String getPaidRedumeExpectedDate() {
        return preferences.getString("paid_redume_expected_date", "");
    }

    public void setPlanType(PlanType planType) {
        preferences.edit().putInt("plan_type", planType.ordinal()).apply();
    }

    /**
     * plan_type is kept apart from the "plan" text written by savePlanResponse and defaults to
     * BASIC.
     */
    public PlanType getPlanType() {
        return PlanType.values()[preferences.getInt("plan_type", PlanType.BASIC.ordinal())];
    }

    public void setPrefCd(String prefCd) {
        preferences.edit().putString("pref_cd", prefCd).apply();
    }

    public String getSkipEndDate() {
        return preferences.getString("skip_end_date", "");
    }

    public void setChatScenarioId(String chatScenarioId) {
        preferences.edit().putString("chat_scenario_id", chatScenarioId).apply();
    }

    public String getSkipExtensionStartDate() {
        return preferences.getString("skip_extension_start_date", "");
    }

    public void setSkipStatus(SkipType skipStatus) {
        preferences.edit().putInt("skip_status", skipStatus.ordinal()).apply();
    }

    public String getSkipStartDate() {
        return preferences.getString("skip_start_date", "");
    }

    /**
     * Defaults to NONE, which is also what it returns after clearPlanData; savePlanResponse never
     * sets this key, only setSkipStatus does.
     */
    public SkipType getSkipStatus() {
        return SkipType.values()[preferences.getInt("skip_status", SkipType.NONE.ordinal())];
    }

    /**
     * Saves the raw string first and then seeds information_loading with its epoch milliseconds.
     * If FormatUtil.parseDate throws ParseException, the string stays saved and
     * information_loading keeps its old value.
     */
    public void setUserCreatedAt(String userCreatedAt) {
        preferences.edit().putString("user_created_at", userCreatedAt).apply();
        try {
            Date created_at = FormatUtil.parseDate(userCreatedAt);
            setInformationLoading(created_at.getTime());
        } catch (ParseException ignored) {
        }
    }

    /**
     * Generated once with UUID.randomUUID and persisted, so the same value comes back until the
     * preferences are cleared.
     */
    public String getUuid() {
        String uuid;
        uuid = preferences.getString("uuid", "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            setUuid(uuid);
        }
        return uuid;
    }

    /**
     * A null Long throws NullPointerException on unboxing; getUserId returns 0 when nothing is
     * stored.
     */
    public void setUserId(Long userId) {
        preferences.edit().putLong("user_id", userId).apply();
    }

    /**
     * When no agent is stored, builds one through updateUserAgent and reads the key again. apply()
     * updates the in-memory map immediately, so the second read sees the new value. Such a call
     * creates a WebView and falls under that method's threading rule.
     */
    public String getUserAgent() {
        String userAgent;
        userAgent = preferences.getString("userAgent", "");
        if (TextUtils.isEmpty(userAgent)) {
            updateUserAgent();
            userAgent = preferences.getString("userAgent", "");
        }
        return userAgent;
    }

    /**
     * Stores a fixed code; isFirstLaunch only tests for the 0 default, so it returns false once
     * this has run.
     */
    public void setVersionCode() {
        preferences.edit().putInt("version_code", 309020).apply();
    }

    public boolean isFirstLaunch() {
        return preferences.getInt("version_code", 0) == 0;
    }


    /**
     * Constructing a WebView must happen on the main thread. The result looks like
     * "evnenix/3.9.2 " followed by the WebView's own user agent string.
     */
    public void updateUserAgent() {
        WebView webView = new WebView(context);
        String base = webView.getSettings().getUserAgentString();
        String mobile = "evnenix" + (useSlashSeparator ? "/" : "-") + "3.9.2";
        String UA = mobile + " " + base;
        // Overwrites any stored agent. getUserAgent only calls this when none is stored, so a
        // refresh needs an explicit call.
        preferences.edit().putString("userAgent", UA).apply();
    }

    /**
     * Returns true until setUserAgentUpdateCode stores the same constant. Changing the constant in
     * both methods makes every stored agent count as outdated again.
     */
    public boolean isUserAgentOutdated() {
        return preferences.getInt("user_agent_update_code", 0) != 309020;
    }

    public void setUserAgentUpdateCode() {
        preferences.edit().putInt("user_agent_update_code", 309020).apply();
    }

    public String getAuthToken() {
        return preferences.getString("auth_token", "");
    }

    /**
     * Defaults to true, so the banner flag reads as on until setMyBoxBanner stores false.
     */
    public boolean isMyBoxBanner() {
        return preferences.getBoolean("my_box_banner", true);
    }

    public String getBirthDate() {
        return preferences.getString("birth_date", "");
    }

    public String getBirthDateCopy() {
        return preferences.getString("birth_date", "");
    }

    public long getBrandUpdateAt() {
        return preferences.getLong("brand_update_at", 0L);
    }

    public boolean isCanceledFlg() {
        return preferences.getBoolean("canceled_flg", false);
    }

    /**
     * Defaults to true until setColorValidationFlag stores a value.
     */
    public boolean isColorValidationFlag() {
        return preferences.getBoolean("color_validation_flag", true);
    }
}
