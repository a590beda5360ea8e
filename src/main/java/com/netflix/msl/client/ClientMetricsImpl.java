/*
 * Narrows BaseMetricsClient to a final client that keeps the inherited buildUrl but replaces its
 * entity-auth data and both factory maps. Entity auth data comes from the ESN provider together
 * with credential bytes read from the credential store. The entity-auth map drops the
 * secondaryEntityAuthUtils entry, keeping the primary one and adding a getLatestDiffAndReset entry
 * built over an EsnAuthHelper.
 */
package com.netflix.msl.client;

import androidx.annotation.NonNull;

import com.netflix.msl.EsnMigrationFailedNoNetworkException;
import com.netflix.msl.MslCryptoException;
import com.netflix.msl.client.auth.EntityAuthHelper;
import com.netflix.msl.client.auth.EsnAuthHelper;
import com.netflix.msl.client.authdata.EntityAuthDataFactory;
import com.netflix.msl.client.config.ClientConfiguration;
import com.netflix.msl.client.config.ClientDependencies;
import com.netflix.msl.e.getLatestDiffAndReset;

import java.util.HashMap;
import java.util.Map;

final class ClientMetricsImpl extends BaseMetricsClient {
    ClientMetricsImpl(@NonNull ClientConfiguration configuration, @NonNull ClientDependencies dependencies) throws EsnMigrationFailedNoNetworkException, MslCryptoException {
        super(configuration, dependencies);
    }

    @Override // com.netflix.msl.client.BaseMetricsClient, com.netflix.msl.client.AbstractMslClient
    @NonNull
    protected final Map<com.netflix.msl.e.toString, com.netflix.msl.e.diff> createEntityAuthFactories() {
        HashMap hashMap = new HashMap();
        hashMap.put(com.netflix.msl.e.toString.set, new com.netflix.msl.e.getSnapshot(this.entityAuthUtils, new EntityAuthHelper()));
        // This key is com.netflix.msl.e.equals.toString, not the equals.isValid key the parent
        // uses, and its ESN is read once, when the map is built.
        hashMap.put(com.netflix.msl.e.equals.toString, new getLatestDiffAndReset(new EsnAuthHelper(this.esnProvider.getEsn())));
        return hashMap;
    }

    @Override // com.netflix.msl.client.BaseMetricsClient, com.netflix.msl.client.AbstractMslClient
    @NonNull
    protected final com.netflix.msl.e.CompositeMetrics createEntityAuthData() throws MslCryptoException {
        // The credential bytes are fetched again on every call, so a change in the store shows up
        // in the next auth data that is built.
        byte[] credentials = getCredentialStore().getCredentialBytes();
        return EntityAuthDataFactory.createFromCredentials(this.esnProvider, credentials);
    }

    @Override // com.netflix.msl.client.BaseMetricsClient, com.netflix.msl.client.AbstractMslClient
    @NonNull
    protected final Map<com.netflix.msl.d.set, com.netflix.msl.d.diff> createKeyExchangeFactories() {
        // This map is the same as the inherited one; overriding it makes it final.
        HashMap hashMap = new HashMap();
        hashMap.put(com.netflix.msl.d.CompositeMetrics.set, new com.netflix.msl.setIsValid(this.keyExchangeUtils));
        return hashMap;
    }
}
