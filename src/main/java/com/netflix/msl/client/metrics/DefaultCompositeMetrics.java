/*
 * Default variant of the composite metrics task, used when the config enables neither Widevine nor
 * app-id. Its entity auth data comes from the configured entity device type and the device
 * identity, and throws no checked exception. createDiff adds DefaultAuthData for the configured
 * ESN under AuthScheme.DEFAULT, and submit sends the request once.
 */
package com.netflix.msl.client.metrics;

import androidx.annotation.NonNull;

import com.netflix.msl.auth.AuthData;
import com.netflix.msl.auth.AuthScheme;
import com.netflix.msl.auth.DefaultAuthData;
import com.netflix.msl.auth.DefaultEntityAuthData;
import com.netflix.msl.auth.EntityAuthData;
import com.netflix.msl.client.MslClient;
import com.netflix.msl.client.MslRequest;
import com.netflix.msl.client.identity.EsnIdentity;
import com.netflix.msl.client.sender.RequestSender;
import com.netflix.msl.request.RequestInfo;
import com.netflix.msl.tokens.UserToken;

final class DefaultCompositeMetrics extends CompositeMetricsTask {

    DefaultCompositeMetrics(MslClient client) {
        super(client);
    }

    @Override
    protected final AuthData createDiff() {
        EsnIdentity esnMigrationMetricsCollector = new EsnIdentity(client.getConfig().getEsn());
        return new DefaultAuthData(esnMigrationMetricsCollector);
    }

    @Override
    protected final AuthScheme getMetricType() {
        return AuthScheme.DEFAULT;
    }

    @Override
    protected final EntityAuthData createMetric() {
        String entityDevType = client.getConfig().getEntityDevType();
        return new DefaultEntityAuthData(entityDevType, client.getDevice().getIdentity());
    }

    @Override
    protected final void submit(@NonNull UserToken metrics, @NonNull MslRequest metricsRequest, @NonNull String userId) {
        // RequestInfo combines the client context, the master token as stored at send time, the
        // user token from execute() and the configured ESN.
        new RequestSender(client)
                .send(metricsRequest, userId,
                        new RequestInfo(client.getContext(), client.getStore().getMasterToken(),
                                metrics, client.getConfig().getEsn()));
    }
}
