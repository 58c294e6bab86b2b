// Stand-in for the KARTE SDK (not served on Maven Central): does nothing, sends nothing; only the members this app calls.
package io.karte.android;

import android.content.Context;

public final class KarteApp {
    private KarteApp() {
    }

    public static void setup(Context context, String appKey) {
    }
}
