/*
 * Declares callbacks shaped in groups: three reports sharing a long, two strings and an Error;
 * plain and WithName pairs for string events; result callbacks taking a NetflixResult, a long and
 * an optional string; and notices for names and presence. Static helpers pass null for trailing
 * optional arguments.
 */
package com.netflix.games.social.logging;

import com.netflix.games.NetflixResult;
import com.netflix.games.player.profiles.Profile;
import com.netflix.games.social.PresenceInfoResult;
import com.netflix.games.social.PresenceStatus;
import com.netflix.games.social.db.SocialPlayerEntry;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface SocialCallbacks {

    /**
     * onError, onFailed and onCancel have identical parameters, so an implementation tells the
     * three apart only by which method is called; both strings and the Error may be null.
     */
    void onError(long errorMessage, String str, String str2, com.netflix.games.Error item);

    void onFailed(long errorMessage, String str, String str2, com.netflix.games.Error item);

    void onCancel(long errorMessage, String str, String str2, com.netflix.games.Error item);

    // Reports without a detail string and without an error.
    static void onError$default(SocialCallbacks socialCallbacks, long j, String str) {
        socialCallbacks.onError(j, str, null, null);
    }

    // Reports without a detail string and without an error.
    static void onFailed$default(SocialCallbacks socialCallbacks, long j, String str) {
        socialCallbacks.onFailed(j, str, null, null);
    }

    // Reports without a detail string and without an error.
    static void onCancel$default(SocialCallbacks socialCallbacks, long j, String str) {
        socialCallbacks.onCancel(j, str, null, null);
    }

    /**
     * Each plain method takes one required string, and its WithName twin adds a second string that
     * may be null.
     */
    void onRemove(@NotNull String str);

    void onRemoveWithName(@NotNull String str, String str2);

    void onLoad(@NotNull String str);

    void onLoadWithName(@NotNull String str, String str2);

    void onSave(@NotNull String str);

    void onSaveWithName(@NotNull String str, String str2);

    void onProfilesLoaded(@NotNull NetflixResult<List<Profile>> networkResult, long errorMessage, String str);

    void onProfiles(@NotNull NetflixResult<List<Profile>> networkResult, long errorMessage, String str);

    void onPlayersLoaded(@NotNull String playerName, @NotNull List<SocialPlayerEntry> displayNames);

    void onNameChanged(@NotNull String userId, String displayName);

    void onPresenceLoaded(@NotNull NetflixResult<Map<String, PresenceInfoResult>> networkResult, long errorMessage, String str);

    void onPresenceChanged(@NotNull String userId, @NotNull PresenceStatus presenceStatus);

    void onSaveAll(@NotNull List<String> accountId, String str);

    /**
     * Unlike the other result callbacks, this one leads with a required string and carries two
     * nullable trailing strings.
     */
    void onResult(@NotNull String filename, @NotNull NetflixResult<String> networkResult, long errorMessage, String str, String str2);

    // Reports the result without the last string.
    static void onResult$default(SocialCallbacks socialCallbacks, String str, NetflixResult networkResult, long j, String str2) {
        // Only the last string is defaulted, so onResult$default(s, r, 5L, "x") calls onResult(s,
        // r, 5L, "x", null).
        socialCallbacks.onResult(str, networkResult, j, str2, null);
    }

    void onComplete(@NotNull String str);

    void onFetch(@NotNull String str);

    void onRequest(@NotNull String str);
}
