/*
 * Reads the current profile synchronously as a non-null result and selects a profile by its
 * non-null String id.
 */
package com.netflix.games.player.profiles;

import com.netflix.games.NetflixResult;

import org.jetbrains.annotations.NotNull;

public interface ProfileSelector {
    @NotNull
    NetflixResult<CurrentProfile> getCurrentProfile();

    void selectProfile(@NotNull String profileId);
}
