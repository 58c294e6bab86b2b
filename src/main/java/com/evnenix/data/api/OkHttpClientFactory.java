/*
 * Builds a configured OkHttp client with 60-second connect, read and write timeouts, a 30 MB disk
 * cache under the app's cache directory, and the supplied CookieManager for cookies.
 */
package com.evnenix.data.api;

import android.app.Application;

import com.squareup.okhttp.Cache;
import com.squareup.okhttp.OkHttpClient;

import java.io.File;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.util.concurrent.TimeUnit;

public class OkHttpClientFactory {
    private static final int CONNECT_TIME_OUT = 60;
    private static final int READ_TIME_OUT = 60;
    private static final int WRITE_TIME_OUT = 60;

    // 30 * 1024 * 1024
    // (30MB)
    private static final int DISK_CACHE_SIZE = 31_457_280;

    public static OkHttpClient create(Application application, CookieManager cookieManager) {
        OkHttpClient client = new OkHttpClient();

        client.setConnectTimeout(CONNECT_TIME_OUT, TimeUnit.SECONDS);
        client.setReadTimeout(READ_TIME_OUT, TimeUnit.SECONDS);
        client.setWriteTimeout(WRITE_TIME_OUT, TimeUnit.SECONDS);

        // Responses are cached in an http subfolder of the app cache directory, which Android may
        // clear when storage runs low.
        File cacheFile = new File(application.getCacheDir(), "http");
        Cache cache = new Cache(cacheFile, DISK_CACHE_SIZE);
        client.setCache(cache);

        // setDefault replaces the process-wide CookieHandler, so HttpURLConnection users elsewhere
        // share this same manager; the client is also given it directly.
        CookieHandler.setDefault(cookieManager);
        client.setCookieHandler(cookieManager);

        return client;
    }
}
