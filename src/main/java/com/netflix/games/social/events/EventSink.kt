/*
 * Lists the hooks the social service calls around each game request. A started call comes before
 * the work, and a finished, shown or failed call comes after it, with both tied by the same
 * startTime. DefaultEventSink logs these hooks. entriesSynced reports the entries loaded for a
 * profile.
 */
package com.netflix.games.social.events

import com.netflix.games.Error
import com.netflix.games.NetflixResult
import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.PresenceInfoResult
import com.netflix.games.social.db.SocialPlayerEntry

/**
 * The start and end events of the social service's calls; [startTime] is the id that ties a call's
 * start event to its end event.
 */
interface EventSink {
    fun ensureEntryStarted(playerId: String, startTime: String)

    /**
     * The end of ensureEntry gets the result, whose data is the removed player's id, and the
     * elapsed time in milliseconds.
     */
    fun ensureEntryFinished(playerId: String, result: NetflixResult<String>, durationMs: Long, startTime: String)

    fun fetchPresenceStarted(playerIds: List<String>, startTime: String)

    fun fetchPresenceFinished(result: NetflixResult<Map<String, PresenceInfoResult>>, durationMs: Long, startTime: String)

    fun fetchProfilesStarted(startTime: String)

    fun fetchProfilesFinished(result: NetflixResult<List<Profile>>, durationMs: Long, startTime: String)

    fun fetchBlockedProfilesStarted(startTime: String)

    fun fetchBlockedProfilesFinished(result: NetflixResult<List<Profile>>, durationMs: Long, startTime: String)

    fun socialPanelRequested(playerId: String, startTime: String)

    fun socialPanelShown(durationMs: Long, startTime: String)

    /**
     * A panel failure adds the view name, which may be null, and the error; the shown variant has
     * neither.
     */
    fun socialPanelFailed(durationMs: Long, startTime: String, viewName: String?, error: Error)

    fun blockPanelRequested(playerId: String, startTime: String)

    fun blockPanelShown(durationMs: Long, startTime: String)

    fun blockPanelFailed(durationMs: Long, startTime: String, viewName: String?, error: Error)

    fun reportPanelRequested(playerId: String, startTime: String)

    fun reportPanelShown(durationMs: Long, startTime: String)

    fun reportPanelFailed(durationMs: Long, startTime: String, viewName: String?, error: Error)

    fun entriesSynced(profileUcid: String, entries: List<SocialPlayerEntry>)
}
