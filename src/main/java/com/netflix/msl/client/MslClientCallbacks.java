/*
 * Declares what callers need from a client: the lifecycle calls initialize, release, clear and
 * isReady, the building of MslRequest objects from a path or body with headers, an id and user
 * auth data, building and wrapping JSON values of com.netflix.android.org.json.putMetric, a lookup
 * by key, and byte processing. The annotations mark which arguments and results may be null, and
 * implementations must honour them.
 */
package com.netflix.msl.client;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.msl.MslException;
import com.netflix.msl.client.request.MslRequest;

import java.net.MalformedURLException;
import java.util.List;
import java.util.Map;

public interface MslClientCallbacks {

    @NonNull
    com.netflix.android.org.json.putMetric buildJson(@Nullable Long first, @Nullable Long second, @Nullable byte[] data);

    void initialize();

    boolean matches(@NonNull String first, @NonNull String second);

    void release();

    String getIdentifier();

    void clear();

    @NonNull
    MslRequest createRequest(String path, byte[] body, Map<String, String> headers, String id, com.netflix.msl.j.set userAuthData, Boolean flag, Object target, List<Object> items, boolean firstFlag, boolean secondFlag);

    /**
     * Failures come back as MslException, so callers must handle it.
     */
    void update(String first, String second) throws MslException;

    @NonNull
    byte[] process(@NonNull byte[] data);

    @NonNull
    com.netflix.android.org.json.putMetric toJson();

    @NonNull
    com.netflix.android.org.json.putMetric appendJson(com.netflix.android.org.json.putMetric json, List<Object> items);

    @Nullable
    com.netflix.msl.f.getMetrics find(@NonNull String key);

    com.netflix.msl.getMetrics getContext();

    /**
     * Of the two request factories, this one alone declares MalformedURLException, so callers must
     * handle a failure to form the request address.
     */
    @NonNull
    MslRequest createPayloadRequest(@NonNull byte[] body, @Nullable Map<String, String> headers, @Nullable String id, @Nullable com.netflix.msl.j.set userAuthData, @Nullable List<Object> items) throws MalformedURLException;

    @NonNull
    com.netflix.android.org.json.putMetric wrapJson(String key, com.netflix.android.org.json.putMetric json, List<Object> items);

    boolean isReady();
}
