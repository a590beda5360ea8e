/*
 * Turns each EventSink callback into one SocialEventLogger call. The call's startTime is passed as
 * the logger's correlation id, so a start event and its end event share it. ensureEntry is logged
 * as remove-friend events. Presence, friend and block lists map to their get and list events.
 * Panel requests map to present-panel start events. A shown panel and a failed panel log the same
 * end event: the shown panel passes null for the view name and the error, and the failed panel
 * passes both.
 */
package com.netflix.games.social.events

import com.netflix.games.Error
import com.netflix.games.NetflixResult
import com.netflix.games.config.GameConfig
import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.PresenceInfoResult
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.logging.SocialEventLogger

/** Logs the social service's events as client-logging events through [SocialEventLogger]. */
class DefaultEventSink(settings: GameConfig) : EventSink {
    /**
     * Each instance builds its own logger from the settings it is given.
     */
    private val logger = SocialEventLogger(settings)

    override fun ensureEntryStarted(playerId: String, startTime: String) =
        logger.logRemoveFriendStart(playerId, startTime)

    /**
     * The remove-friend end event always gets a null client decorator.
     */
    override fun ensureEntryFinished(playerId: String, result: NetflixResult<String>, durationMs: Long, startTime: String) =
        logger.logRemoveFriendEnd(playerId, result, durationMs, startTime, null)

    override fun fetchPresenceStarted(playerIds: List<String>, startTime: String) =
        logger.logGetPresenceStart(playerIds, startTime)

    override fun fetchPresenceFinished(result: NetflixResult<Map<String, PresenceInfoResult>>, durationMs: Long, startTime: String) =
        logger.logGetPresenceEnd(result, durationMs, startTime)

    override fun fetchProfilesStarted(startTime: String) = logger.logListFriendsStart(startTime)

    /**
     * List ends pass the result and the duration on unchanged.
     */
    override fun fetchProfilesFinished(result: NetflixResult<List<Profile>>, durationMs: Long, startTime: String) =
        logger.logListFriendsEnd(result, durationMs, startTime)

    override fun fetchBlockedProfilesStarted(startTime: String) = logger.logListBlocksStart(startTime)

    override fun fetchBlockedProfilesFinished(result: NetflixResult<List<Profile>>, durationMs: Long, startTime: String) =
        logger.logListBlocksEnd(result, durationMs, startTime)

    override fun socialPanelRequested(playerId: String, startTime: String) =
        logger.logPresentPlayerCardStart(playerId, startTime)

    /**
     * A shown player card logs its end event with a null view name and a null error.
     */
    override fun socialPanelShown(durationMs: Long, startTime: String) =
        logger.logPresentPlayerCardEnd(durationMs, null, startTime, null)

    /**
     * A failed player card logs the same end event with the view name, which may be null, and the
     * error.
     */
    override fun socialPanelFailed(durationMs: Long, startTime: String, viewName: String?, error: Error) =
        logger.logPresentPlayerCardEnd(durationMs, viewName, startTime, error)

    override fun blockPanelRequested(playerId: String, startTime: String) =
        logger.logPresentBlockPlayerPanelStart(playerId, startTime)

    override fun blockPanelShown(durationMs: Long, startTime: String) =
        logger.logPresentBlockPlayerPanelEnd(durationMs, null, startTime, null)

    override fun blockPanelFailed(durationMs: Long, startTime: String, viewName: String?, error: Error) =
        logger.logPresentBlockPlayerPanelEnd(durationMs, viewName, startTime, error)

    override fun reportPanelRequested(playerId: String, startTime: String) =
        logger.logPresentReportPlayerPanelStart(playerId, startTime)

    override fun reportPanelShown(durationMs: Long, startTime: String) =
        logger.logPresentReportPlayerPanelEnd(durationMs, null, startTime, null)

    override fun reportPanelFailed(durationMs: Long, startTime: String, viewName: String?, error: Error) =
        logger.logPresentReportPlayerPanelEnd(durationMs, viewName, startTime, error)

    /**
     * The profile ucid is logged as the summary's cycle id, the same way SocialEventsSourceImpl
     * logs its player id.
     */
    override fun entriesSynced(profileUcid: String, entries: List<SocialPlayerEntry>) =
        logger.logSummarizeSocialDb(profileUcid, entries)
}
