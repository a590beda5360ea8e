/*
 * Gathers the platform services that the client calls into: network, persistence and crypto
 * providers, ESN migration hooks, logging of handled exceptions, optional key request data and
 * user identifiers, and clearing of tokens and logout.
 */
package com.netflix.msl.client.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.msl.keyexchange.KeyRequestData;

import java.util.Map;

public interface PlatformCallbacks {

    @NonNull NetworkProvider getNetworkProvider();
    @NonNull DataPersistenceProvider getDataPersistenceProvider();
    @NonNull CryptoManagerProvider getCryptoManagerProvider();
    /**
     * Unlike the no-argument overload, this lookup by app id is nullable, so callers must handle a
     * missing provider.
     */
    @Nullable CryptoManagerProvider getCryptoManagerProvider(@NonNull String appId);
    @NonNull String getEsnFromEsnMigrationProvider(@NonNull String esn);
    void logHandledException(@NonNull String error,
                             @Nullable Throwable cause,
                             @Nullable Map<String,String> metadata,
                             boolean sendToApm);
    void requestEsnMigrationWhenPossible();
    void restorePreviousStateOnEsnMigrationFailure(@Nullable String errorMsg);
    @Nullable KeyRequestData getKeyRequestData();
    @Nullable String getMslUserCredentialRegistryUserId();
    @Nullable String getCurrentProfileGuid();
    @Nullable String getLastUserId();
    void clearAllAuthorizationTokens();
    void performMslLogout();
}
