/*
 * Callback contract for leaderboard requests, where one requestId string links the start call to
 * the later success or failure call for the same request.
 */
package com.netflix.nfgsdk.internal.leaderboard.listener;

import com.netflix.cl.model.game.LeaderboardService;
import com.netflix.games.api.response.ResponseMetadata;

import org.jetbrains.annotations.NotNull;

public interface LeaderboardListener {

  void onRequestFailed(@NotNull String requestId, @NotNull ResponseMetadata responseMetadata, @NotNull Throwable throwable);

  void onRequestStarted(@NotNull String requestId, String eventType, @NotNull LeaderboardService leaderboardService, @NotNull String leaderboardId, @NotNull String appVersion);

  void onRequestSucceeded(@NotNull String requestId, @NotNull LeaderboardService leaderboardService, @NotNull String responseString);

}
