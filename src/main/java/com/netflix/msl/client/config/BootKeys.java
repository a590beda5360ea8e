/*
 * Holds the boot keys, a required primary key and an optional secondary key, and looks up a key by
 * its type.
 */
package com.netflix.msl.client.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class BootKeys {

    @NonNull
    private final MslKey primaryKey;

    @Nullable
    private final MslKey secondaryKey;

    public BootKeys(@NonNull MslKey primaryKey) {
        this.primaryKey = primaryKey;
        this.secondaryKey = null;
    }

    @Nullable
    public final MslKey getKey(@NonNull MslKey.KeyType type) {
        if (primaryKey.getType() == type) {
            return primaryKey;
        }
        return null;
    }

    @NonNull
    public final MslKey getPrimaryKey() {
        return primaryKey;
    }

    @Nullable
    public final MslKey getSecondaryKey() {
        return secondaryKey;
    }
}
