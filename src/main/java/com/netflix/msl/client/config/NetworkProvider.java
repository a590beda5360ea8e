/*
 * Supplies network endpoints as path strings and URLs keyed by app id, a connectivity check, and a
 * factory for connections.
 */
package com.netflix.msl.client.config;

import androidx.annotation.NonNull;

import com.netflix.msl.client.d.Connection;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.Map;

public interface NetworkProvider {

    @NonNull String getApiEndpointPath();
    @NonNull String getClientLoggingUri(@NonNull String appId);
    @NonNull String getFullLoggingPath();
    @NonNull URL getGroovyApiUri(@NonNull String appId);
    @NonNull URL getAppbootUri(@NonNull String appId);
    boolean isConnectedOrConnecting();
    /**
     * Builds a Connection from the method, headers, endpoint parameters and extra objects, and
     * declares IOException, so callers must handle a failed setup.
     */
    Connection createSimpleURLConnection(String method, Map<String,String> requestHeaders, Object endpointParams, List<Object> others) throws IOException;
}
