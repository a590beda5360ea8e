/*
 * Implements the MSL Url for HTTP. Each openConnection asks the platform network provider for a
 * new Connection built from the stored URL, headers, tag and annotations. Every such connection is
 * tracked so disconnectAll can close them all. ConnectionStreams registers each connection under
 * the hash code of its buffered input stream, which lets getResponseHeaders find the headers for a
 * given stream and forward them to the optional HeaderListener.
 */
package com.netflix.msl.client.d;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.msl.client.config.PlatformCallbacks;
import com.netflix.msl.io.Url;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class UrlConnectionImpl implements Url {

    private final PlatformCallbacks logger;
    private final URL url;
    private final Map<String, String> headers;
    private final Object tag;
    @Nullable
    private final List<Object> annotations;
    @Nullable
    private final HeaderListener listener;
    /**
     * Written by ConnectionStreams while synchronized on this map, keyed by the hash code of the
     * buffered input stream it returns.
     */
    final Map<Integer, Connection> connectionsByStream = new HashMap<>();
    /**
     * Holds every connection opened through this instance, in opening order, so disconnectAll can
     * reach them; guarded by its own lock.
     */
    private final List<Connection> connections = new ArrayList<>();

    /**
     * The shorter constructors pass null for the extra headers and then for the tag, delegating to
     * the full constructor.
     */
    public UrlConnectionImpl(@NonNull PlatformCallbacks HttpNetworkProvider,
                             @Nullable HeaderListener headerListener, @NonNull URL url,
                             @Nullable List<Object> list) {
        this(HttpNetworkProvider, headerListener, url, null, list);
    }

    public UrlConnectionImpl(@NonNull PlatformCallbacks HttpNetworkProvider,
                             @Nullable HeaderListener headerListener, @NonNull URL url,
                             @Nullable Map<String, String> map,
                             @Nullable List<Object> list) {
        this(HttpNetworkProvider, headerListener, url, map, null, list);
    }

    public UrlConnectionImpl(@NonNull PlatformCallbacks HttpNetworkProvider,
                             @Nullable HeaderListener headerListener, @NonNull URL url,
                             @Nullable Map<String, String> map, @Nullable Object obj,
                             @Nullable List<Object> list) {
        // A null URL is rejected with IllegalArgumentException; the other arguments are stored as
        // given.
        if (url != null) {
            logger = HttpNetworkProvider;
            this.url = url;
            headers = map;
            tag = obj;
            annotations = list;
            listener = headerListener;
            return;
        }
        throw new IllegalArgumentException("URL is null!");
    }

    @Override
    public final Url.Streams openConnection() throws IOException {
        Connection putConnection = logger.getNetworkProvider().createSimpleURLConnection(url.toString(), headers, tag, annotations);
        // Registration happens before the streams are returned, so disconnectAll covers this
        // connection even if the caller never reads from it.
        synchronized (connections) {
            connections.add(putConnection);
        }
        return new ConnectionStreams(this, putConnection);
    }

    @Override
    public final void setTimeout(int outDataSize) {
    }

    /**
     * Returns an empty map when no connection is registered for the hash, and otherwise the
     * connection's header fields, which may be null; the listener is notified only in the second
     * case, even when those fields are null.
     */
    public final Map<String, List<String>> getResponseHeaders(int streamHash) {
        Connection urlConnection = this.connectionsByStream.get(streamHash);
        if (urlConnection == null) {
            return new HashMap<>();
        } else {
            Map<String, List<String>> headerFields = urlConnection.getHeaderFields();
            HeaderListener headerListener = this.listener;
            if (headerListener != null) {
                headerListener.onHeadersReceived(headerFields);
            }

            if (headerFields != null) {
                headerFields.size();

                for (Map.Entry<String, List<String>> entry : headerFields.entrySet()) {
                    String key = entry.getKey();
                    List<String> values = entry.getValue();
                    for (int index = 0; index < values.size(); ++index) {
                        String headerFieldStr = values.get(index);
                    }
                }
            }

            return headerFields;
        }
    }

    public final void disconnectAll() {
        synchronized (connections) {
            for (Connection connection : connections) {
                connection.disconnect();
            }
        }
    }

    @Override
    @NonNull
    public final String toString() {
        return "MslUrlHttpURLConnectionImpl{mUrl=" + url + ", mTag=" + tag + ", mAnnotations=" + annotations + '}';
    }
}
