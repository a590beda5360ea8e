/*
 * Watches MSL response headers for device ID and SSO tokens and passes them to a TokenCallback.
 * Headers arrive either directly or through onResponseStream, which fetches them from a
 * UrlConnectionImpl by the stream's hash code.
 */
package com.netflix.msl.client.d;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.msl.client.network.TokenCallback;
import com.netflix.msl.io.Url;

import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TokenHeaderListener implements HeaderListener, ResponseStreamListener {
    private final TokenCallback callback;

    public TokenHeaderListener(@NonNull TokenCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponseStream(Url url, InputStream stream) {
        if (url != null && stream != null) {
            if ((url instanceof UrlConnectionImpl)) {
                // Only UrlConnectionImpl can map a stream back to its connection, so other Url
                // types are ignored.
                onHeadersReceived(((UrlConnectionImpl) url).getResponseHeaders(stream.hashCode()));
            }
        }
    }

    @Override
    public final void onHeadersReceived(@Nullable Map<String, List<String>> headers) {
        String join;
        if (headers == null) {
            return;
        }
        headers.size();
        Set<String> keys = headers.keySet();
        for (String key : keys) {
            List<String> list = headers.get(key);
            if (list == null) {
                join = null;
            } else {
                // Several values for one header are joined with a comma and space, e.g. ["a", "b"]
                // becomes "a, b"; an empty list gives an empty string.
                StringBuilder sb = new StringBuilder();
                boolean first = true;
                for (String next : list) {
                    if (first) {
                        first = false;
                    } else {
                        sb.append(", ");
                    }
                    sb.append(next);
                }
                join = sb.toString();
            }
            // Header names are matched case-insensitively, and a key whose value list is null
            // never reaches the callback.
            if ("x-netflix-deviceidtoken".equalsIgnoreCase(key) && join != null) {
                callback.setDeviceIdToken(join);
            }
            if ("x-netflix-ssotoken".equalsIgnoreCase(key) && join != null) {
                callback.onSsoTokenReceived(join);
            }
        }
    }
}
