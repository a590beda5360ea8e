/*
 * Holds one process-wide PlatformClientContext in a static field: set replaces whatever was
 * stored, get returns the latest value or null before any set, and both calls log the value.
 */
package com.netflix.mediaclient.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.mediaclient.Log;
import com.netflix.nfgsdk.internal.PlatformClientContext;

public final class PlatformClientContextProvider {
    private static PlatformClientContext platformClientContext;

    @Nullable
    public static PlatformClientContext getPlatformClientContext() {
        Log.debugf("nf_nfgSdk_PlatformClientContextProvider", "getPlatformClientContext:: %s", PlatformClientContextProvider.platformClientContext);
        return platformClientContext;
    }

    public static void setPlatformClientContext(@NonNull PlatformClientContext platformClientContext) {
        Log.debugf("nf_nfgSdk_PlatformClientContextProvider", "setPlatformClientContext:: %s", platformClientContext);
        PlatformClientContextProvider.platformClientContext = platformClientContext;
    }
}
