/*
 * Converts network player responses into UI SocialPlayer models wrapped in NetflixResult, for
 * single players and for lists. Each public method returns the data if present, otherwise the
 * response's error code and message, otherwise a -1 "Unknown error" result.
 */
package com.netflix.games.social.operations

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialPlayerResponse
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.models.SocialPlayerStatus

object SystemMetricsMapper {

    @JvmStatic
    fun toModel(result: NetflixResult<SocialPlayerResponse>): NetflixResult<SocialPlayer> {
        // The returns inside the let blocks exit the whole function, so the elvis chain continues
        // only when data, or then error, is null.
        return result.data?.let { networkModel ->
            return NetflixResult.withData(toModel(networkModel))
        } ?: result.error?.let { networkModel ->
            return NetflixResult.withError(networkModel.code, networkModel.message)
        } ?: NetflixResult.withError(-1, "Unknown error")
    }

    private fun toModel(networkModel: SocialPlayerResponse): SocialPlayer {
        // Arguments are positional, so their order must match the SocialPlayer constructor's
        // parameters.
        return SocialPlayer(
            networkModel.profileUcid,
            networkModel.gamerHandle,
            networkModel.avatarUrl,
            SocialPlayerStatus.fromValue(networkModel.status),
            networkModel.gameId,
            networkModel.gameTitle,
            networkModel.lastSeen,
            networkModel.inviteId,
            networkModel.mutualFriendCount
        )
    }

    @JvmStatic
    fun toModelList(result: NetflixResult<List<SocialPlayerResponse>>): NetflixResult<List<SocialPlayer>> {
        return result.data?.let { networkModel ->
            // Players without a handle or avatar are skipped
            val filteredList = networkModel.filter { it.gamerHandle != null && it.avatarUrl != null }
            // For example, three responses where one lacks an avatar give a data result of two
            // players. An empty list gives an empty data result, not an error.
            return NetflixResult.withData(filteredList.map(::toModel))
        } ?: result.error?.let { networkModel ->
            return NetflixResult.withError(networkModel.code, networkModel.message)
        } ?: NetflixResult.withError(-1, "Unknown error")
    }
}
