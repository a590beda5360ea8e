/*
 * Manages profiles through ProfileEventHandler listeners and Kotlin suspend calls. These calls
 * create a profile from a display name, read the active profile id and update profiles in bulk.
 */
package com.netflix.games.player.profiles;

import com.netflix.games.NetflixResult;

import java.util.Map;
import java.util.Set;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface ProfileManager {
    void addListener(@NotNull ProfileEventHandler ProfileEventHandler);

    Object createProfile(@NotNull String displayName, @NotNull Continuation<? super NetflixResult<String>> continuation);

    Object getActiveProfileId(@NotNull Continuation<? super NetflixResult<String>> continuation);

    void removeListener(@NotNull ProfileEventHandler ProfileEventHandler);

    /**
     * Takes a set of ProfileQuery and completes with a result holding a map from String keys to
     * ProfileResult.
     */
    Object updateProfiles(@NotNull Set<ProfileQuery> set, @NotNull Continuation<? super NetflixResult<Map<String, ProfileResult>>> continuation);
}
