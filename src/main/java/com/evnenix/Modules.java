/*
 * Returns the modules for ObjectGraph.create: one root CrossRentalModule wrapping the given
 * Application.
 */
package com.evnenix;

import android.app.Application;

public final class Modules {

    public static Object[] createModules(Application application) {
        return new Object[]{
                new CrossRentalModule(application)
        };
    }
}
