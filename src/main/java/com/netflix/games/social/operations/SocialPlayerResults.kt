/*
 * Converts server player entries into SocialPlayer models for the screens, wrapped in
 * NetflixResult. toSocialPlayer copies the fields across, renaming ucid to id and
 * playerBlockedTimestamp to blockedTimestamp. It maps presence through toMetric. The result
 * helpers convert data when it is present and otherwise build a result with null data and the
 * original error, even when that error is also null.
 */
package com.netflix.games.social.operations

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialPlayerServerEntry
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.models.toMetric

/** The player of a server entry, as the social screens show it. */
fun SocialPlayerServerEntry.toSocialPlayer(): SocialPlayer =
    SocialPlayer(
        id = ucid,
        handle = handle,
        avatarUrl = avatarUrl,
        status = presence.toMetric(),
        socialEvidences = socialEvidences,
        socialRelationship = socialRelationship,
        presenceAppTitle = presenceAppTitle,
        presenceAppId = presenceAppId,
        blockedTimestamp = playerBlockedTimestamp,
    )

/** A fetched player as a result for the screens; the fetch's error is passed on. */
fun toPlayerResult(result: NetflixResult<SocialPlayerServerEntry>): NetflixResult<SocialPlayer> =
    result.data?.let { NetflixResult.withData(it.toSocialPlayer()) } ?: NetflixResult(null, result.error)

/** A fetched list as a result for the screens: players without a handle are left out. */
fun toPlayersResult(result: NetflixResult<List<SocialPlayerServerEntry>>): NetflixResult<List<SocialPlayer>> =
    result.data?.let { list -> NetflixResult.withData(list.filter { it.handle != null }.map { it.toSocialPlayer() }) }
        ?: NetflixResult(null, result.error)

/**
 * Converts exactly as toPlayersResult does. For example, three entries where one has a null handle
 * yield a list of two players.
 */
fun toIncomingInvitesResult(result: NetflixResult<List<SocialPlayerServerEntry>>) = toPlayersResult(result)

/**
 * Also goes through toPlayersResult, so friends without a handle are dropped as well.
 */
fun mapFriendsResult(result: NetflixResult<List<SocialPlayerServerEntry>>) = toPlayersResult(result)
