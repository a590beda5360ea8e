/*
 * App-id variant of the composite metrics task: the base execute() checks the stored tokens,
 * builds the request and calls these hooks. createMetric supplies entity auth data from the
 * config, createDiff and getMetricType add app-id auth data for the configured ESN to the
 * request's auth-data map, and submit sends the request for the user.
 */
package com.netflix.msl.client.metrics;

import androidx.annotation.NonNull;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.auth.AppIdAuthData;
import com.netflix.msl.auth.AuthData;
import com.netflix.msl.auth.AuthScheme;
import com.netflix.msl.auth.AuthSchemes;
import com.netflix.msl.auth.EntityAuthData;
import com.netflix.msl.client.MslClient;
import com.netflix.msl.client.MslRequest;
import com.netflix.msl.client.auth.EntityAuthDataFactory;
import com.netflix.msl.client.identity.EsnIdentity;
import com.netflix.msl.client.sender.RequestSender;
import com.netflix.msl.request.RequestInfo;
import com.netflix.msl.tokens.UserToken;

final class AppIdCompositeMetrics extends CompositeMetricsTask {

    AppIdCompositeMetrics(MslClient client) {
        super(client);
    }

    @Override
    protected final AuthData createDiff() {
        EsnIdentity esnMigrationMetricsCollector = new EsnIdentity(client.getConfig().getEsn());
        return new AppIdAuthData(esnMigrationMetricsCollector);
    }

    @Override
    protected final AuthScheme getMetricType() {
        return AuthSchemes.APP_ID;
    }

    @Override
    protected final EntityAuthData createMetric() throws MslCryptoException {
        // A MslCryptoException here propagates out of execute(), before any request is built or
        // sent.
        return EntityAuthDataFactory.createAppIdData(client.getConfig());
    }

    @Override
    protected final void submit(@NonNull UserToken metrics, @NonNull MslRequest metricsRequest, @NonNull String userId) {
        // The master token is read from the store again at send time; the user token is the one
        // execute() looked up for userId.
        new RequestSender(client)
                .send(metricsRequest, userId,
                        new RequestInfo(client.getContext(), client.getStore().getMasterToken(),
                metrics, client.getConfig().getEsn()));
    }
}
