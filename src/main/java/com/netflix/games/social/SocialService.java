/*
 * Declares suspending social operations: most take a single string or a list of strings, and each
 * completes either with Unit or with a NetflixResult wrapping a string, a map from string to
 * PresenceInfoResult, or a list of Profile. It adds and removes SocialEventHandler listeners of
 * the same type as SocialConnection.
 */
package com.netflix.games.social;

import com.netflix.games.NetflixResult;
import com.netflix.games.player.profiles.Profile;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface SocialService {

    void addListener(@NotNull SocialEventHandler listener);

    /**
     * blockUser, sendRequest and unblockUser complete with Unit and return no result value, unlike
     * the calls that wrap their outcome in a NetflixResult.
     */
    Object blockUser(@NotNull String str, @NotNull Continuation<? super Unit> $completion);

    Object fetchDisplayName(@NotNull String str, @NotNull Continuation<? super NetflixResult<String>> $completion);

    Object fetchPresence(@NotNull List<String> list, @NotNull Continuation<? super NetflixResult<Map<String, PresenceInfoResult>>> $completion);

    /**
     * loadFriends and loadProfiles take no argument beyond the continuation and share one result
     * type.
     */
    Object loadFriends(@NotNull Continuation<? super NetflixResult<List<Profile>>> $completion);

    Object loadProfiles(@NotNull Continuation<? super NetflixResult<List<Profile>>> $completion);

    void removeListener(@NotNull SocialEventHandler listener);

    Object sendRequest(@NotNull String str, @NotNull Continuation<? super Unit> $completion);

    Object unblockUser(@NotNull String str, @NotNull Continuation<? super Unit> $completion);
}
