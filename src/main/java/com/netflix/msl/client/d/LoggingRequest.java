/*
 * Sends a logging payload to the client logging URI over MSL, marked encrypted, integrity
 * protected and not non-replayable, and returns the raw response through BaseRequest.execute.
 */
package com.netflix.msl.client.d;

import com.netflix.msl.client.MslClient;
import com.netflix.msl.client.MslMessageContext;
import com.netflix.msl.client.util.RequestUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Map;

public final class LoggingRequest extends BaseRequest {

    public LoggingRequest(MslClient mslClient) {
        super(mslClient);
    }

    public final RawResponse send(byte[] body, Map<String, String> headers, String userId,
                                  com.netflix.msl.j.set authData, List<Object> annotations)
            throws MalformedURLException {
        Boolean bool = Boolean.FALSE;
        // The URL is the network provider's logging URI built on its full logging path; a
        // malformed result throws MalformedURLException before any request state is created.
        URL url = new URL(mslClient.getNetworkConfig().getNetworkProvider().getClientLoggingUri(
                mslClient.getNetworkConfig().getNetworkProvider().getFullLoggingPath()));
        MslMessageContext messageContext = MslMessageContext.builder().authData(authData).client(mslClient)
                .payload(body).userId(userId).nonReplayable(bool).options(mslClient.getRequestOptions())
                .encrypted(true).integrityProtected(true).build();
        MslClient.PendingRequest pending = new MslClient.PendingRequest();
        pending.remoteUrl = new UrlConnectionImpl(mslClient.getNetworkConfig(), mslClient.getHeaderListener(), url,
                headers, annotations);
        pending.channel = mslClient.getMslControl().diff(mslClient.getMslContext(), messageContext,
                pending.remoteUrl);
        try {
            return execute(pending);
        } finally {
            // Releasing in finally means the pending request is released both on success and when
            // execute throws.
            RequestUtils.release(pending);
        }
    }
}
