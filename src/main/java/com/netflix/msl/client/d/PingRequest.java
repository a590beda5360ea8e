/*
 * Sends a ping to the edge /msl endpoint. It builds a two-element JSON array: an empty envelope
 * object, then a request object holding path, query, headers and, when present, payload data and
 * method. It sends the array through MslRequest.request with the tag PING and parses the reply
 * with parseResponse.
 */
package com.netflix.msl.client.d;

import com.netflix.android.org.json.JSONArray;
import com.netflix.android.org.json.JSONObject;
import com.netflix.msl.client.EdgeResponse;
import com.netflix.msl.client.MslClient;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

public final class PingRequest extends MslRequest {
    public PingRequest(MslClient mslClient) {
        super(mslClient);
    }

    public final void ping(com.netflix.msl.i.getMetric mslContext, String userId, com.netflix.msl.j.set authData) {
        com.netflix.msl.set pingRequest = new com.netflix.msl.set(
                mslClient.getNetworkConfig().getNetworkProvider().getApiEndpointPath(), "GET", null,
                "path%3D%5B%27ping%27%5D", null);
        String path = pingRequest.diff;
        String method = pingRequest.getMetric;
        Map<String, String> map = pingRequest.putMetric;
        Object query = pingRequest.CompositeMetrics;
        String data = pingRequest.set;
        JSONObject envelope = new JSONObject();
        JSONObject requestJson = new JSONObject();
        requestJson.diff("path", (Object) path);
        JSONObject headersJson = new JSONObject();
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                headersJson.diff(entry.getKey(), (Object) entry.getValue());
            }
        }
        // A null query is replaced by an empty JSON object so a query value is still written into
        // the request object.
        if (query == null) {
            query = new JSONObject();
        }
        requestJson.diff("query", query);
        requestJson.diff("headers", headersJson);
        // Blank data or method values, whitespace-only ones included, are left out of the request
        // object entirely.
        if (!(data == null || "".equals(data.trim()))) {
            JSONObject payloadJson = new JSONObject();
            requestJson.diff("payload", payloadJson);
            payloadJson.diff("data", (Object) data);
        }
        if (!(method == null || "".equals(method.trim()))) {
            requestJson.diff("method", (Object) method);
        }
        JSONArray array = new JSONArray();
        array.putMetric(envelope);
        array.putMetric(requestJson);
        String jsonArray = array.toString();
        // The request is sent as not non-replayable and with no annotations; a reply that fails to
        // parse as JSON still yields an EdgeResponse holding the raw bytes.
        EdgeResponse response = parseResponse(request(
                mslClient.getNetworkConfig().getNetworkProvider().getGroovyApiUri("/msl").toExternalForm(),
                jsonArray.getBytes(StandardCharsets.UTF_8), mslContext, userId, authData, Boolean.FALSE, "PING",
                Collections.emptyList()).body);
        new String(response.getPayload(), StandardCharsets.UTF_8);
    }
}
