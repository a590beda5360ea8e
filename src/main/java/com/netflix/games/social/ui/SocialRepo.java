/*
 * Declares the social data operations offered to the UI: one-shot actions and loads for players,
 * friends, requests and blocks, plus synchronous access to config and settings. Methods that take
 * a Continuation and return Object follow the compiled form of Kotlin suspend functions. The
 * observe methods return an f_2 straight away, without suspending.
 */
package com.netflix.games.social.ui;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.f_2;

import social.achievements.AchievementType;
import social.config.SocialConfig;
import social.config.SocialSettings;

public interface SocialRepo {
    Object acceptRequest(String str, Continuation continuation);

    Object addPlayers(List list, Continuation continuation);

    Object blockPlayer(String str, Continuation continuation);

    Object clearCache(Continuation continuation);

    Object clearPlayers(Continuation continuation);

    SocialConfig getConfig();

    SocialSettings getSettings();

    Object loadBlocked(Continuation continuation);

    Object loadFriends(Continuation continuation);

    Object loadPlayer(String str, Continuation continuation);

    Object loadRequests(Continuation continuation);

    Object refreshSocial(Continuation continuation);

    Object removePlayer(String str, Continuation continuation);

    Object reportPlayer(String str, Continuation continuation);

    Object sendRequest(String str, Continuation continuation);

    Object syncPlayers(Continuation continuation);

    Object unblockPlayer(String str, Continuation continuation);

    Object unfriendPlayer(String str, Continuation continuation);

    /**
     * Unlike the other actions, presence is updated from an AchievementType rather than from a
     * string.
     */
    Object updatePresence(AchievementType achievementType, Continuation continuation);

    f_2 observeBlocked();

    f_2 observeFriends();

    f_2 observeOnline();

    f_2 observePlayer(String str);

    f_2 observePlayers();

    f_2 observeRequests();
}
