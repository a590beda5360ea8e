package com.netflix.msl.client.d;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

/**
 * Implementations receive every header map fetched through UrlConnectionImpl.getResponseHeaders,
 * including null maps.
 */
public interface HeaderListener {
    /**
     * Receives the HTTP response headers of an MSL request.
     *
     * @param headers response headers, may be null
     */
    void onHeadersReceived(@Nullable Map<String, List<String>> headers);
}
