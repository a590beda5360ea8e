/*
 * Widevine variant of the composite metrics task, chosen by CompositeMetricsFactory when the
 * config enables Widevine entity auth. Entity auth data is built from the config and the device
 * identity and may throw MslCryptoException out of execute(). createDiff adds WidevineAuthData for
 * the configured ESN under AuthSchemes.WIDEVINE.
 */
package com.netflix.msl.client.metrics;

import androidx.annotation.NonNull;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.auth.AuthData;
import com.netflix.msl.auth.AuthScheme;
import com.netflix.msl.auth.AuthSchemes;
import com.netflix.msl.auth.EntityAuthData;
import com.netflix.msl.auth.WidevineAuthData;
import com.netflix.msl.client.MslClient;
import com.netflix.msl.client.MslRequest;
import com.netflix.msl.client.auth.EntityAuthDataFactory;
import com.netflix.msl.client.identity.EsnIdentity;
import com.netflix.msl.client.sender.RequestSender;
import com.netflix.msl.request.RequestInfo;
import com.netflix.msl.tokens.UserToken;

public final class WidevineCompositeMetrics extends CompositeMetricsTask {

    /**
     * Package-private, so instances are created within this package, as the factory does.
     */
    WidevineCompositeMetrics(MslClient client) {
        super(client);
    }

    @Override
    protected final AuthData createDiff() {
        EsnIdentity esnMigrationMetricsCollector = new EsnIdentity(client.getConfig().getEsn());
        return new WidevineAuthData(esnMigrationMetricsCollector);
    }

    @Override
    protected final AuthScheme getMetricType() {
        return AuthSchemes.WIDEVINE;
    }

    @Override
    protected final EntityAuthData createMetric() throws MslCryptoException {
        return EntityAuthDataFactory.createWidevineData(client.getConfig(), client.getDevice().getIdentity());
    }

    @Override
    protected final void submit(@NonNull UserToken metrics, @NonNull MslRequest metricsRequest, @NonNull String userId) {
        // One sender serves both sends below, so they share its state.
        RequestSender sender = new RequestSender(client);
        // The same request is sent first with no RequestInfo.
        sender.send(metricsRequest, userId, null);
        // The second send's RequestInfo uses the entity id taken from the request itself, not the
        // configured ESN, together with the stored master token and the user token.
        sender.send(metricsRequest, userId,
                        new RequestInfo(client.getContext(), client.getStore().getMasterToken(),
                metrics, metricsRequest.getEntity().getEntityId()));
    }
}
