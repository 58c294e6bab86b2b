/*
 * Lets the Dagger 1 runtime use DataModule without reflection. The constructor registers ApiModule
 * as an include and marks the module as a library and as incomplete, since its bindings need an
 * Application provided elsewhere. getBindings adds one singleton binding each for Gson,
 * OkHttpClient and CookieManager. Bindings with inputs request them from the Linker in attach,
 * report them in getDependencies for graph validation, and read them in get, so attach must run
 * before get. The chain runs from Application to CookieManager to OkHttpClient.
 */
package com.evnenix.data;

import android.app.Application;

import com.google.gson.Gson;
import com.evnenix.data.api.ApiModule;
import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.net.CookieManager;
import java.util.Set;

public final class DataModule$$ModuleAdapter extends ModuleAdapter<DataModule> {
  /**
   * Empty because DataModule declares no injects; it only supplies bindings.
   */
  private static final String[] INJECTS = {  };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = { ApiModule.class, };

  public DataModule$$ModuleAdapter() {
    super(
        DataModule.class,
        INJECTS,
        STATIC_INJECTIONS,
        false /*overrides*/,
        INCLUDES,
        false /*complete*/,
        true /*library*/);
  }

  /**
   * A {@link ProvidesBinding} of the {@code @Provides com.google.gson.Gson DataModule.provideGson()} method.
   * This binding mirrors the {@code @Singleton} annotation on {@code DataModule.provideGson()}.
   */
  public static final class ProvideGsonProvidesAdapter extends ProvidesBinding<Gson> {
    private final DataModule module;
    public ProvideGsonProvidesAdapter(DataModule module) {
      super("com.google.gson.Gson", true, "com.evnenix.data.DataModule", "provideGson");
      this.module = module;
      // Mirrors library = true on DataModule, matching the last flag passed to the adapter
      // constructor.
      setLibrary(true);
    }

    @Override
    public Gson get() {
      return module.provideGson();
    }
  }

  /**
   * A {@link ProvidesBinding} of the {@code @Provides com.squareup.okhttp.OkHttpClient DataModule.provideOkHttpClient(android.app.Application, java.net.CookieManager)} method.
   * This binding mirrors the {@code @Singleton} annotation on {@code DataModule.provideOkHttpClient(android.app.Application, java.net.CookieManager)}.
   */
  public static final class ProvideOkHttpClientProvidesAdapter extends ProvidesBinding<OkHttpClient> {
    private final DataModule module;
    /**
     * Null until attach runs; get would throw NullPointerException before that.
     */
    private Binding<android.app.Application> applicationBinding;
    private Binding<CookieManager> cookieManagerBinding;
    public ProvideOkHttpClientProvidesAdapter(DataModule module) {
      super("com.squareup.okhttp.OkHttpClient", true, "com.evnenix.data.DataModule", "provideOkHttpClient");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // Keys are fully qualified class-name strings and must match the keys contributed by
      // CrossRentalModule and by getBindings below.
      applicationBinding = (Binding<android.app.Application>) linker.requestBinding("android.app.Application", DataModule.class, getClass().getClassLoader());
      cookieManagerBinding = (Binding<CookieManager>) linker.requestBinding("java.net.CookieManager", DataModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Declares both edges so graph validation sees that OkHttpClient depends on Application and
      // CookieManager; injectMembersBindings stays empty because nothing is member-injected.
      getBindings.add(applicationBinding);
      getBindings.add(cookieManagerBinding);
    }

    @Override
    public OkHttpClient get() {
      // Resolves the inputs at call time; the true passed to super marks the binding singleton,
      // matching @Singleton, so repeated requests share one client.
      return module.provideOkHttpClient(applicationBinding.get(), cookieManagerBinding.get());
    }
  }

  /**
   * A {@link ProvidesBinding} of the {@code @Provides java.net.CookieManager DataModule.provideCookieManager(android.app.Application)} method.
   * This binding mirrors the {@code @Singleton} annotation on {@code DataModule.provideCookieManager(android.app.Application)}.
   */
  public static final class ProvideCookieManagerProvidesAdapter extends ProvidesBinding<CookieManager> {
    private final DataModule module;
    private Binding<android.app.Application> applicationBinding;
    public ProvideCookieManagerProvidesAdapter(DataModule module) {
      super("java.net.CookieManager", true, "com.evnenix.data.DataModule", "provideCookieManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      applicationBinding = (Binding<android.app.Application>) linker.requestBinding("android.app.Application", DataModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(applicationBinding);
    }

    @Override
    public CookieManager get() {
      // Application comes from CrossRentalModule's binding; without that module in the graph, this
      // request fails to link.
      return module.provideCookieManager(applicationBinding.get());
    }
  }

  @Override
  public DataModule newModule() {
    // Dagger can build this module itself because it has a no-argument constructor, unlike
    // CrossRentalModule.
    return new DataModule();
  }

  @Override
  public void getBindings(BindingsGroup map, DataModule module) {
    // Each binding gets its own adapter sharing the one module instance; these keys are what the
    // attach calls request.
    map.contributeProvidesBinding("com.google.gson.Gson", new ProvideGsonProvidesAdapter(module));
    map.contributeProvidesBinding("com.squareup.okhttp.OkHttpClient", new ProvideOkHttpClientProvidesAdapter(module));
    map.contributeProvidesBinding("java.net.CookieManager", new ProvideCookieManagerProvidesAdapter(module));
  }
}
