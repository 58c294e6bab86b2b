/*
 * Root Dagger module: it pulls in DataModule and UiModule, lets CrossRentalApp be injected, and
 * serves the Application it was constructed with as a singleton. That binding satisfies the
 * Application dependency DataModule cannot provide itself.
 */
package com.evnenix;

import android.app.Application;

import com.evnenix.data.DataModule;
import com.evnenix.ui.UiModule;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        includes = {
                DataModule.class,
                UiModule.class
        },
        injects = CrossRentalApp.class
)
public final class CrossRentalModule {

    private final Application application;

    public CrossRentalModule(Application application) {
        this.application = application;
    }

    @Provides @Singleton Application provideApplication() {
        return application;
    }
}
