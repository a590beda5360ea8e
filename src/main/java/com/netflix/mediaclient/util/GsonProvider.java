/*
 * Holds one default Gson created when the class loads; every accessor returns that same instance,
 * which Gson allows to be shared across threads.
 */
package com.netflix.mediaclient.util;

import com.google.gson.Gson;

/**
 * The SDK's one Gson instance, under the names that callers read it by.
 */
public final class GsonProvider {

    public static final Gson gson = new Gson();

    private GsonProvider() {
    }

    public static Gson getGson() {
        return gson;
    }

    public static Gson gson() {
        return gson;
    }

    public static Gson jsonSerializer() {
        return gson;
    }

    public static Gson getJsonConverter() {
        return gson;
    }
}
