// Stand-in for the Metaps SDK (not served on Maven Central): does nothing, sends nothing; only the members this app calls.
package com.metaps.analytics.assist;

import android.app.Activity;

/** A loaded ad spot. */
public class AppSpot {
    public void show(Activity activity) {
    }
}
