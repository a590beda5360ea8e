/*
 * Supplies the hooks AbstractMslClient calls to set up a client: the entity authentication data,
 * the maps of entity-auth and key-exchange factories, and the rule for turning a request spec into
 * an endpoint URL. Each map is built fresh on each call from the entityAuthUtils,
 * secondaryEntityAuthUtils, keyExchangeUtils and esnProvider fields inherited from the base class.
 * buildUrl moves most paths under "/msl" and can append an object as one more path segment. When
 * the spec can't be parsed, buildUrl returns the network provider's default endpoint instead. The
 * class is not final, and ClientMetricsImpl overrides its hooks.
 */
package com.netflix.msl.client;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.msl.EsnMigrationFailedNoNetworkException;
import com.netflix.msl.MslCryptoException;
import com.netflix.msl.client.auth.EntityAuthHelper;
import com.netflix.msl.client.auth.EsnAuthHelper;
import com.netflix.msl.client.authdata.EntityAuthDataFactory;
import com.netflix.msl.client.config.ClientConfiguration;
import com.netflix.msl.client.config.ClientDependencies;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

class BaseMetricsClient extends AbstractMslClient {
    @Override // com.netflix.msl.client.AbstractMslClient
    @NonNull
    protected com.netflix.msl.e.CompositeMetrics createEntityAuthData() throws MslCryptoException {
        // The result rests on esnProvider alone, and any MslCryptoException from the factory
        // reaches the caller.
        return EntityAuthDataFactory.create(this.esnProvider);
    }

    @Override // com.netflix.msl.client.AbstractMslClient
    @NonNull
    public URL buildUrl(@NonNull String spec, @Nullable Object obj) {
        try {
            URL url = new URL(spec);
            // GraphQL endpoints keep their path, all others are moved under "msl"
            URL mslUrl = url.getPath().equals("/graphql") ? new URL(url.getProtocol(), url.getHost(), url.getPath()) : new URL(url.getProtocol(), url.getHost(), "/msl" + url.getPath());
            if (obj instanceof String) {
                mslUrl = new URL(mslUrl.toExternalForm() + "/" + obj);
            } else if (obj != null) {
                mslUrl = new URL(mslUrl.toExternalForm() + "/" + obj.toString());
            }
            return mslUrl;
        } catch (MalformedURLException e) {
            // Fall back to the default MSL endpoint
            return getServices().getNetworkProvider().getGroovyApiUri("/msl");
        }
    }

    /**
     * Passes both arguments to AbstractMslClient, whose failures surface as the two declared
     * exceptions.
     */
    BaseMetricsClient(@NonNull ClientConfiguration configuration, @NonNull ClientDependencies dependencies) throws EsnMigrationFailedNoNetworkException, MslCryptoException {
        super(configuration, dependencies);
    }

    @Override // com.netflix.msl.client.AbstractMslClient
    @NonNull
    protected Map<com.netflix.msl.e.toString, com.netflix.msl.e.diff> createEntityAuthFactories() {
        // The raw map gets three entries: one over entityAuthUtils and one over
        // secondaryEntityAuthUtils, each with its own EntityAuthHelper, plus one over an
        // EsnAuthHelper.
        HashMap hashMap = new HashMap();
        hashMap.put(com.netflix.msl.e.toString.set, new com.netflix.msl.e.getSnapshot(this.entityAuthUtils, new EntityAuthHelper()));
        hashMap.put(com.netflix.msl.e.toString.getMetric, new com.netflix.msl.e.set(this.secondaryEntityAuthUtils, new EntityAuthHelper()));
        // The ESN is read once, when the map is built, so the helper keeps that value even if the
        // provider later reports another.
        hashMap.put(com.netflix.msl.e.equals.isValid, new com.netflix.msl.e.createMetrics(new EsnAuthHelper(this.esnProvider.getEsn())));
        return hashMap;
    }

    @Override // com.netflix.msl.client.AbstractMslClient
    @NonNull
    protected Map<com.netflix.msl.d.set, com.netflix.msl.d.diff> createKeyExchangeFactories() {
        // A single entry wraps keyExchangeUtils.
        HashMap hashMap = new HashMap();
        hashMap.put(com.netflix.msl.d.CompositeMetrics.set, new com.netflix.msl.setIsValid(this.keyExchangeUtils));
        return hashMap;
    }
}
