/*
 * Exposes boot settings: whether boot over HTTP is supported, the retry count and delay in
 * milliseconds, and the non-null boot keys.
 */
package com.netflix.msl.client.config;

import androidx.annotation.NonNull;

public interface AppBootConfig {

    boolean isAppbootOverHttpSupported();

    int getDelayOnAppBootRetriesInMs();

    int getNumberOfRetriesOnFailure();

    @NonNull
    BootKeys getMslBootKeys();

}
