/*
 * Read and write share one signature (a non-null String result, a long and a name), while remove
 * takes only a non-null name.
 */
package com.netflix.games.gameconfiguration.cache;

import com.netflix.games.NetflixResult;

import org.jetbrains.annotations.NotNull;

public interface ConfigCache {
    void read(@NotNull NetflixResult<String> result, long millis, String name);

    void remove(@NotNull String name);

    void write(@NotNull NetflixResult<String> result, long millis, String name);
}
