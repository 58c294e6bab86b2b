/*
 * Checks that Google Play services are usable before starting FcmListenerService. When the failure
 * can be resolved by the user, it shows the platform's resolution dialog with request code 9000.
 */
package com.evnenix.helper;

import android.app.Activity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.evnenix.fcm.FcmListenerService;

public class FcmHelper {
    /**
     * FCMが利用可能か判定
     */
    public static boolean isPlayServicesAvailable(final Activity activity) {
        try {
            // Google Play開発者サービスが利用可能か判定
            final int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);
            // Any result other than SUCCESS returns false, whether or not a dialog was shown.
            if (resultCode != ConnectionResult.SUCCESS) {
                if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                    GooglePlayServicesUtil.getErrorDialog(resultCode, activity, 9000).show();
                }
                return false;
            }

        } catch (final Exception e) {
            // The string is discarded, and the method returns false.
            e.toString();
            return false;
        }
        return true;
    }

    /**
     * FCMを利用開始
     *
     * @param activity activity
     */
    public static void startListenerIfAvailable(final Activity activity) {
        // The service starts only when the check returns true.
        if (FcmHelper.isPlayServicesAvailable(activity)) {
            // FCM利用開始
            FcmListenerService.start(activity);
        }
    }

}
