/*
 * Supplies a profile id and a profile name synchronously, each as a non-null result of String.
 */
package com.netflix.games.player.profiles;

import com.netflix.games.NetflixResult;

import org.jetbrains.annotations.NotNull;

public interface ProfileIdentity {
    @NotNull
    NetflixResult<String> getProfileId();

    @NotNull
    NetflixResult<String> getProfileName();
}
