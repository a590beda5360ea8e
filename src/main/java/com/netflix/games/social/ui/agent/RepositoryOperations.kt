/*
 * Runs single social actions on a player. Each one builds a network client bound to the receiving
 * repository, forwards the call to it and returns the client's NetflixResult unchanged.
 */
package com.netflix.games.social.ui.agent

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialNetworkClientImpl
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository

// The social agent's operations on a player, run through the signed-in user's repository.

internal suspend fun GraphQLRepository.blockPlayer(playerId: String): NetflixResult<SocialOperationResult> =
    client().blockPlayer(playerId)

internal suspend fun GraphQLRepository.sendFriendRequest(playerId: String): NetflixResult<SocialOperationResult> =
    client().sendFriendRequest(playerId)

internal suspend fun GraphQLRepository.acceptFriendRequest(playerId: String): NetflixResult<SocialOperationResult> =
    client().acceptFriendRequest(playerId)

internal suspend fun GraphQLRepository.declineFriendRequest(playerId: String): NetflixResult<SocialOperationResult> =
    client().declineFriendRequest(playerId)

/** A sent request is withdrawn by removing the pending friendship. */
internal suspend fun GraphQLRepository.cancelFriendRequest(playerId: String): NetflixResult<SocialOperationResult> =
    client().removeFriend(playerId)

/**
 * Calls the same client method as cancelFriendRequest, so withdrawing a sent request and ending a
 * friendship send the same request.
 */
internal suspend fun GraphQLRepository.removeFriend(playerId: String): NetflixResult<SocialOperationResult> =
    client().removeFriend(playerId)

/**
 * Builds a fresh client on every call and points it at the receiving repository before returning
 * it, so no client or its state is carried from one operation to the next.
 */
private fun GraphQLRepository.client() = SocialNetworkClientImpl().also { it.setRepository(this) }
