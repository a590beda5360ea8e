/*
 * Answers the MSL client's network questions: fixed API and logging paths, URLs resolved through
 * the NetworkAgent's endpoint registry, current connectivity, and connections opened through the
 * agent's network manager. It keeps no state beyond the agent.
 */
package com.netflix.mediaclient.service.msl;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.netflix.mediaclient.service.network.NetworkAgent;
import com.netflix.mediaclient.util.NetworkUtils;
import com.netflix.msl.client.config.NetworkProvider;
import com.netflix.msl.client.d.Connection;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.Map;

final class NetworkProviderImpl implements NetworkProvider {
  @NonNull
  private final NetworkAgent networkAgent;

  NetworkProviderImpl(@NonNull final NetworkAgent networkAgent) {
    this.networkAgent = networkAgent;
  }

  @NonNull
  @Override
  public String getApiEndpointPath() {
    return "/android/7.64/api";
  }

  @NonNull
  @Override
  public URL getAppbootUri(@NonNull final String path) {
    // getUrl yields a URL here, while getClientLoggingUri uses getUri for a String, matching each
    // method's return type.
    return networkAgent.getApiEndpointRegistry().getUrl(path);
  }

  @NonNull
  @Override
  public String getClientLoggingUri(@NonNull final String path) {
    return networkAgent.getApiEndpointRegistry().getUri(path);
  }

  @NonNull
  public String getConfigUri(@NonNull final String closestCdnPath) {
    // Not implemented
    return null;
  }

  @NonNull
  @Override
  public URL getGroovyApiUri(@NonNull final String path) {
    return networkAgent.getApiEndpointRegistry().getApiUrl("/msl/android/7.64/api");
  }

  @NonNull
  @Override
  public String getFullLoggingPath() {
    return "/log/androidgame/cl/2";
  }

  @NonNull
  public String getFullLegacyLoggingPath() {
    return "/log/androidgame/cl/2";
  }

  @Override
  public boolean isConnectedOrConnecting() {
    // Checks connectivity with the Android context held by the agent's client context, since this
    // class keeps no context of its own.
    return NetworkUtils.isNetworkConnected(networkAgent.getClientContext().getContext());
  }

  @Override
  public final Connection createSimpleURLConnection(
      final String url, final Map<String, String> map, final Object o,
      final List<Object> mslHttpTimes) throws IOException {
    Request.Priority priority = Request.Priority.LOW;
    // Only url, the header map and o are passed to openConnection; mslHttpTimes is not passed on,
    // so this class records no timings.
    return networkAgent.getNetworkManager()
        .openConnection(url, map, o);
  }
}
