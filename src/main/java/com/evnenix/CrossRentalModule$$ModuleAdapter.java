/*
 * Describes CrossRentalModule to the Dagger 1 runtime without reflection. The constructor passes
 * the class the module may inject and the DataModule and UiModule includes, and flags the module
 * as complete and not a library. getBindings registers one binding that hands out the Application
 * stored in the module. The module instance comes from Modules.createModules, since it needs an
 * Application to be built.
 */
package com.evnenix;

import android.app.Application;

import com.evnenix.data.DataModule;
import com.evnenix.ui.UiModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

public final class CrossRentalModule$$ModuleAdapter extends ModuleAdapter<CrossRentalModule> {
  /**
   * Key in Dagger's members-injection form; it matches the injects entry on CrossRentalModule and
   * lets onCreate inject CrossRentalApp.
   */
  private static final String[] INJECTS = { "members/com.evnenix.CrossRentalApp", };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = { DataModule.class, UiModule.class, };

  public CrossRentalModule$$ModuleAdapter() {
    super(
        CrossRentalModule.class,
        INJECTS,
        STATIC_INJECTIONS,
        false /*overrides*/,
        INCLUDES,
        true /*complete*/,
        false /*library*/);
  }

  /**
   * A {@link ProvidesBinding} of the {@code @Provides android.app.Application CrossRentalModule.provideApplication()} method.
   * This binding mirrors the {@code @Singleton} annotation on {@code CrossRentalModule.provideApplication()}.
   */
  public static final class ProvideApplicationProvidesAdapter extends ProvidesBinding<Application> {
    private final CrossRentalModule module;
    public ProvideApplicationProvidesAdapter(CrossRentalModule module) {
      super("android.app.Application", true, "com.evnenix.CrossRentalModule", "provideApplication");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public Application get() {
      return module.provideApplication();
    }
  }

  @Override
  public void getBindings(BindingsGroup map, CrossRentalModule module) {
    // This key string must equal the one other bindings request; for example, DataModule's
    // adapters ask for "android.app.Application".
    map.contributeProvidesBinding("android.app.Application", new ProvideApplicationProvidesAdapter(module));
  }
}
