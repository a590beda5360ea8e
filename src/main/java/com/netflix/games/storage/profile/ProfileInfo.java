/*
 * Pairs a non-null Profile with an int slot, an int version and a long timestamp.
 */
package com.netflix.games.storage.profile;

import com.netflix.games.player.profiles.Profile;

import org.jetbrains.annotations.NotNull;

public interface ProfileInfo {
    @NotNull
    Profile getProfile();

    int getSlot();

    long getTimestamp();

    int getVersion();
}
