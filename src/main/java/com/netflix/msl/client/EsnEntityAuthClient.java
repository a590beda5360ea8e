/*
 * Makes a final AbstractMslClient whose entity authentication rests on the ESN alone.
 * createEntityAuthData wraps esnProvider.getEsn() in a new
 * com.netflix.msl.e.CompositeMetricsCollectorBuilder and, unlike BaseMetricsClient's version,
 * declares no exception. The entity-auth map keeps the primary EntityAuthHelper entry and adds an
 * addMetricsCollector entry over an EsnAuthHelper, and the key-exchange map holds one entry built
 * on keyExchangeUtils. buildUrl moves every path under "/msl", with no exception for "/graphql".
 */
package com.netflix.msl.client;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.msl.EsnMigrationFailedNoNetworkException;
import com.netflix.msl.MslCryptoException;
import com.netflix.msl.client.auth.EntityAuthHelper;
import com.netflix.msl.client.auth.EsnAuthHelper;
import com.netflix.msl.client.config.ClientConfiguration;
import com.netflix.msl.client.config.ClientDependencies;
import com.netflix.msl.d.diff;
import com.netflix.msl.e.addMetricsCollector;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

final class EsnEntityAuthClient extends AbstractMslClient {
    @Override
    @NonNull
    protected final Map<com.netflix.msl.d.set, diff> createKeyExchangeFactories() {
        final HashMap<com.netflix.msl.d.set, diff> hashMap = new HashMap<>();
        hashMap.put(com.netflix.msl.d.CompositeMetrics.set, new com.netflix.msl.setIsValid(this.keyExchangeUtils));
        return hashMap;
    }
    
    @Override
    @NonNull
    public final URL buildUrl(@NonNull final String spec, @Nullable final Object o) {
        try {
            final URL url = new URL(spec);
            URL mslUrl = new URL(url.getProtocol(), url.getHost(), new StringBuilder("/msl").append(url.getPath()).toString());
            if (o instanceof String) {
                mslUrl = new URL(new StringBuilder().append(mslUrl.toExternalForm()).append("/").append(o).toString());
            }
            else if (o != null) {
                mslUrl = new URL(new StringBuilder().append(mslUrl.toExternalForm()).append("/").append(o.toString()).toString());
            }
            return mslUrl;
        }
        catch (MalformedURLException ex) {
            // Fall back to the default MSL endpoint
            return getServices().getNetworkProvider().getGroovyApiUri("/msl");
        }
    }
    

    EsnEntityAuthClient(@NonNull final ClientConfiguration configuration, @NonNull final ClientDependencies dependencies) throws EsnMigrationFailedNoNetworkException, MslCryptoException {
        super(configuration, dependencies);
    }
    
    @Override
    @NonNull
    protected final Map<com.netflix.msl.e.toString, com.netflix.msl.e.diff> createEntityAuthFactories() {
        final HashMap<com.netflix.msl.e.toString, com.netflix.msl.e.diff> hashMap = new HashMap<>();

        hashMap.put(com.netflix.msl.e.toString.set, new com.netflix.msl.e.getSnapshot(this.entityAuthUtils, new EntityAuthHelper()));
        // The ESN is read once, so the helper keeps the value the provider held when this map was
        // built.
        final EsnAuthHelper esnAuthHelper = new EsnAuthHelper(this.esnProvider.getEsn());
        hashMap.put(com.netflix.msl.e.toString.diff, new addMetricsCollector(esnAuthHelper));
        return hashMap;
    }
    
    @Override
    @NonNull
    protected final com.netflix.msl.e.CompositeMetrics createEntityAuthData() {
        // Each call builds a new auth data object from the provider's current ESN.
        return new com.netflix.msl.e.CompositeMetricsCollectorBuilder(this.esnProvider.getEsn());
    }
}
