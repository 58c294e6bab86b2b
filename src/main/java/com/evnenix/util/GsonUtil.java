/*
 * Builds a Gson that ignores final, transient and static fields when both writing and reading
 * JSON.
 */
package com.evnenix.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Modifier;

public class GsonUtil {
    public static Gson createGson() {
        return new GsonBuilder()
                .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
                .create();
    }
}
