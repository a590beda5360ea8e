/*
 * Declares the social logging events. Most come as start and end pairs tied by a correlation id.
 * The rest are single events for friendship, block and presence changes, plus a database summary.
 * DefaultEventSink and SocialEventsSourceImpl reach these through SocialEventLogger. They pass the
 * service call's start time as the correlation id, and a profile id or player id as the summary's
 * cycle id.
 */
package com.netflix.games.social.logging

import com.netflix.games.Error
import com.netflix.games.NetflixResult
import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.PresenceInfoResult
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.db.SocialPlayerEntry

/** The social client-logging events that SocialEventLogger logs (the name its declaration gives them). */
internal interface events {
    fun logFriendshipAdded(playerId: String)

    fun logFriendshipRemoved(playerId: String)

    fun logBlockAdded(playerId: String)

    fun logBlockRemoved(playerId: String)

    fun logPresenceUpdated(playerId: String, status: PresenceStatus)

    /**
     * The list starts require a correlation id, while the list ends accept null.
     */
    fun logListBlocksStart(correlationId: String)

    fun logListBlocksEnd(result: NetflixResult<List<Profile>>, durationMs: Long, correlationId: String?)

    fun logListFriendsStart(correlationId: String)

    fun logListFriendsEnd(result: NetflixResult<List<Profile>>, durationMs: Long, correlationId: String?)

    fun logPresentPlayerCardStart(playerId: String, correlationId: String?)

    fun logPresentReportPlayerPanelStart(playerId: String, correlationId: String?)

    fun logPresentBlockPlayerPanelStart(playerId: String, correlationId: String?)

    /**
     * The three panel end events share one shape: a number, the view name and an error, with the
     * name and the error null when the panel was shown.
     */
    fun logPresentBlockPlayerPanelEnd(invocationCount: Long, viewName: String?, correlationId: String?, error: Error?)

    fun logPresentReportPlayerPanelEnd(invocationCount: Long, viewName: String?, correlationId: String?, error: Error?)

    fun logPresentPlayerCardEnd(invocationCount: Long, viewName: String?, correlationId: String?, error: Error?)

    fun logGetPresenceStart(playerIds: List<String>, correlationId: String?)

    fun logGetPresenceEnd(result: NetflixResult<Map<String, PresenceInfoResult>>, durationMs: Long, correlationId: String?)

    fun logRemoveFriendStart(playerId: String, correlationId: String?)

    /**
     * DefaultEventSink always passes null for clientDecorator.
     */
    fun logRemoveFriendEnd(playerId: String, result: NetflixResult<String>, durationMs: Long, correlationId: String?, clientDecorator: String?)

    fun logSummarizeSocialDb(cycleId: String, relationships: List<SocialPlayerEntry>)
}
