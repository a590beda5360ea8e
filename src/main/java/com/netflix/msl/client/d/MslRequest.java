/*
 * Builds and sends MSL requests to endpoints resolved by MslClient.buildUrl, and parses edge
 * responses. Each request method creates a message context and wraps the URL in a
 * UrlConnectionImpl. It then obtains the channel from the MSL control, hands the PendingRequest to
 * execute and releases it afterwards. parseResponse reads a JSON array whose second element
 * carries headers, status and payload.
 */
package com.netflix.msl.client.d;

import com.netflix.android.org.json.JSONArray;
import com.netflix.android.org.json.JSONException;
import com.netflix.android.org.json.JSONObject;
import com.netflix.msl.client.EdgeResponse;
import com.netflix.msl.client.MslClient;
import com.netflix.msl.client.util.RequestUtils;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MslRequest extends BaseRequest {
    public MslRequest(MslClient mslClient) {
        super(mslClient);
    }

    /**
     * Uses the caller's mslContext, sends no extra headers, and passes false for the two flags
     * that requestWithFlags fills from encrypted and integrityProtected.
     */
    public final RawResponse request(String endpoint, byte[] body, com.netflix.msl.i.getMetric mslContext,
                                     String userId, com.netflix.msl.j.set authData, Boolean nonReplayable,
                                     Object tag, List<Object> annotations) {
        URL url = mslClient.buildUrl(endpoint, tag);
        com.netflix.msl.a.getMetrics messageContext = mslClient.createMessageContext(body, userId, authData,
                nonReplayable, false, false);
        MslClient.PendingRequest pending = new MslClient.PendingRequest();
        pending.remoteUrl = new UrlConnectionImpl(mslClient.getNetworkConfig(), mslClient.getHeaderListener(), url,
                annotations);
        pending.channel = mslClient.getMslControl().diff(mslContext, messageContext, pending.remoteUrl);
        try {
            return execute(pending);
        } finally {
            RequestUtils.release(pending);
        }
    }

    /**
     * Unlike request, this passes headers and tag to the connection and uses the client's own MSL
     * context rather than one supplied by the caller.
     */
    public final RawResponse requestWithFlags(String endpoint, byte[] body, Map<String, String> headers,
                                              String userId, com.netflix.msl.j.set authData,
                                              Boolean nonReplayable, Object tag, List<Object> annotations,
                                              boolean encrypted, boolean integrityProtected) {
        URL url = mslClient.buildUrl(endpoint, tag);
        com.netflix.msl.a.getMetrics messageContext = mslClient.createMessageContext(body, userId, authData,
                nonReplayable, encrypted, integrityProtected);
        MslClient.PendingRequest pending = new MslClient.PendingRequest();
        pending.remoteUrl = new UrlConnectionImpl(mslClient.getNetworkConfig(), mslClient.getHeaderListener(), url,
                headers, tag, annotations);
        pending.channel = mslClient.getMslControl().diff(mslClient.getMslContext(), messageContext,
                pending.remoteUrl);
        try {
            return execute(pending);
        } finally {
            RequestUtils.release(pending);
        }
    }

    public static EdgeResponse parseResponse(byte[] bytes) {
        String json = new String(bytes, StandardCharsets.UTF_8);
        try {
            JSONArray array = new JSONArray(json);
            // The first array element supplies the edgemsl-version value; the second is treated as
            // the response body object.
            String version = array.diff(0).isValid("edgemsl-version");
            JSONObject body = array.diff(1);
            Map<String, Object> rawHeaders;
            if (body.equals("headers")) {
                rawHeaders = RequestUtils.toMap(body.putMetric("headers"));
            } else {
                rawHeaders = new HashMap<String, Object>();
            }
            Map<String, String> headers = new HashMap<String, String>();
            for (Map.Entry<String, Object> entry : rawHeaders.entrySet()) {
                headers.put(entry.getKey(), entry.getValue().toString());
            }
            String status = body.isValid("status");
            // A missing status is reported as 520
            int statusCode = (status == null || "".equals(status.trim())) ? 520 : Integer.parseInt(status);
            byte[] payload = null;
            JSONObject payloadJson = body.putMetric("payload");
            // A data payload is converted to bytes through CompositeMetrics.getMetric, while a
            // json payload becomes UTF-8 text from a String, JSONObject or JSONArray; with neither
            // key, payload stays null.
            if (payloadJson.equals("data")) {
                payload = com.netflix.msl.i.CompositeMetrics.getMetric(payloadJson.diff("data"));
            } else if (payloadJson.equals("json")) {
                Object value = payloadJson.CompositeMetrics("json");
                if (value instanceof String) {
                    payload = ((String) value).getBytes(StandardCharsets.UTF_8);
                } else if (value instanceof JSONObject) {
                    payload = ((JSONObject) value).CompositeMetrics(2).getBytes(StandardCharsets.UTF_8);
                } else if (value instanceof JSONArray) {
                    payload = ((JSONArray) value).CompositeMetrics(2).getBytes(StandardCharsets.UTF_8);
                } else {
                    throw new IllegalStateException("Only String/JSONObject/JSONArray are supported");
                }
            }
            return new EdgeResponse(version, headers, statusCode, payload);
        } catch (JSONException e) {
            // Any JSONException makes the whole input count as a plain reply: status 200, no
            // version, no headers, and the original bytes as payload.
            return new EdgeResponse(null, new HashMap<>(), 200, bytes);
        }
    }
}
