/*
 * Supplies shared data-layer singletons: a Gson from GsonUtil, a CookieManager backed by
 * PersistentCookieStore that accepts cookies from every host, and an OkHttpClient built by
 * OkHttpClientFactory with that same cookie manager. The module is marked incomplete and a library
 * because Application must come from another module.
 */
package com.evnenix.data;

import android.app.Application;

import com.google.gson.Gson;
import com.evnenix.data.api.ApiModule;
import com.evnenix.data.api.OkHttpClientFactory;
import com.evnenix.data.api.PersistentCookieStore;
import com.evnenix.util.GsonUtil;
import com.squareup.okhttp.OkHttpClient;

import dagger.Module;
import dagger.Provides;

import java.net.CookieManager;
import java.net.CookiePolicy;

import javax.inject.Singleton;

@Module(
        complete = false,
        includes = ApiModule.class,
        library = true
)
public final class DataModule {

    @Provides @Singleton Gson provideGson() {
        return GsonUtil.createGson();
    }

    @Provides @Singleton CookieManager provideCookieManager(Application application) {
        return new CookieManager(new PersistentCookieStore(application), CookiePolicy.ACCEPT_ALL);
    }

    @Provides @Singleton OkHttpClient provideOkHttpClient(Application application, CookieManager cookieManager) {
        return OkHttpClientFactory.create(application, cookieManager);
    }
}
