/*
 * Loads configuration from a map of String pairs as a Kotlin suspend function that completes with
 * a String result.
 */
package com.netflix.games.gameconfiguration.loader;

import com.netflix.games.NetflixResult;

import java.util.Map;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface ConfigLoader {
    Object load(@NotNull Map<String, String> map, @NotNull Continuation<? super NetflixResult<String>> continuation);
}
