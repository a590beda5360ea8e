/*
 * Defines the client settings that the rest of the program reads: the Android context, app-id use
 * and its provider, debug and game flags, and device identity values such as the ESN, its prefix,
 * the previous ESN, device ids and a device id token. It also covers payload chunking, CBOR and
 * deflate-ratio limits and the boot config, plus two callbacks that take an SSO token and store a
 * device id token.
 */
package com.netflix.msl.client.config;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.msl.appid.ClientAppIdProvider;

public interface ClientConfig {

    @NonNull Context getApplicationContext();
    boolean useAppId();
    boolean isGameSdk();
    @NonNull ClientAppIdProvider getClientAppIdProvider();
    boolean isDebug();
    void onSsoTokenReceived(@NonNull String ssoToken);
    @NonNull String getESNPrefix();
    boolean isEsnMigrationRequired();
    @NonNull String getEsn();
    @Nullable String getPreviousEsn();
    byte[] getEsnDeviceId();
    boolean isMslPayloadChunkingEnabled();
    @NonNull AppBootConfig getAppBootConfig();
    String getEntityDevType();
    int getMslPayloadChunkSize();
    boolean isCborEnabled();
    int getMaxDeflateRatio();

    boolean useWidevineEntityauth();

    byte[] getDeviceId();

    @Nullable
    String getDeviceIdToken();

    void setDeviceIdToken(@NonNull String token);

    boolean shouldSupportDeviceId();
}
