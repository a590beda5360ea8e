/*
 * Loads and saves three separate stores as strings; any load may return null, while each save
 * takes a non-null string.
 */
package com.netflix.msl.client.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface DataPersistenceProvider {

    @Nullable String loadMslStore();
    void saveMslStore(@NonNull String mslStore);

    @Nullable String loadEccStore();
    void saveEccStore(@NonNull String eccStore);

    @Nullable String loadRsaStore();
    void saveRsaStore(@NonNull String rsaStore);

}
