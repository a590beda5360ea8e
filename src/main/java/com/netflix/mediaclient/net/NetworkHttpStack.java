/*
 * Supplies the network pieces the client uses: raw HttpURLConnection objects with fixed timeouts,
 * SimpleUrlConnection instances for a URL string with headers and a tag, and a Volley request
 * queue.
 */
package com.netflix.mediaclient.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.Cache;
import com.android.volley.ExecutorDelivery;
import com.android.volley.Network;
import com.netflix.android.volley.RequestQueue;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public final class NetworkHttpStack implements HttpClientFactory {
  private final Context context;

  @Override
  public final HttpURLConnection openConnection(URL url) throws IOException {
    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
    // Both timeouts are 5000 ms, so a stalled connect or read fails after five seconds instead of
    // blocking.
    connection.setConnectTimeout(5000);
    connection.setReadTimeout(5000);
    return connection;
  }

  @Override
  public final com.netflix.msl.client.d.Connection createConnection(String url, Map<String, String> headers, Object tag) throws IOException {
    return new SimpleUrlConnection(url, headers, tag);
  }

  public NetworkHttpStack(Context context) {
    super();
    this.context = context;
  }

  @Override
  public final RequestQueue createRequestQueue(Cache cache, Network network, String userAgent) {
    // Responses are delivered through a Handler on the main looper, so callbacks run on the main
    // thread; the stored context is used only here, to build the NetworkMonitor.
    return new RequestQueue(cache, network, 4, new ExecutorDelivery(new Handler(Looper.getMainLooper())), userAgent,
            new NetworkMonitor(context, true));
  }
}
