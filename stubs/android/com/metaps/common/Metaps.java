// Stand-in for the Metaps SDK (not served on Maven Central): does nothing, sends nothing; only the members this app calls.
package com.metaps.common;

import android.content.Context;

public final class Metaps {
    private Metaps() {
    }

    public static void initialize(Context context, String applicationId) {
    }
}
