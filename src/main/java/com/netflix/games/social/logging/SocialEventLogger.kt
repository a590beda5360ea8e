/*
 * Turns social activity into discrete analytics events and hands each one to Logger.logEvent:
 * friendship and block changes, presence updates, the list, get-presence and remove-friend
 * requests, action-sheet presentations, and social database summaries. Each override builds one
 * event object. It appends the gameplay session id and SDK type, which are read from
 * NetflixPlatformProvider at the moment of the call. Start methods carry a caller-supplied
 * correlationId. End methods carry an error code and message that ErrorMapper derives from the
 * result's error or the given Error. The only state held is the GameConfig, whose testMode flag is
 * negated into every End event. Private helpers reshape SDK presence values, result maps and
 * profile lists into the forms the event model expects.
 */
package com.netflix.games.social.logging

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.SocialBlockStatusUpdated
import com.netflix.cl.model.event.discrete.game.SocialFriendshipStatusUpdated
import com.netflix.cl.model.event.discrete.game.SocialGetPresenceEnd
import com.netflix.cl.model.event.discrete.game.SocialGetPresenceStart
import com.netflix.cl.model.event.discrete.game.SocialListBlocksEnd
import com.netflix.cl.model.event.discrete.game.SocialListBlocksStart
import com.netflix.cl.model.event.discrete.game.SocialListFriendsEnd
import com.netflix.cl.model.event.discrete.game.SocialListFriendsStart
import com.netflix.cl.model.event.discrete.game.SocialPresenceUpdated
import com.netflix.cl.model.event.discrete.game.SocialPresentActionSheetEnd
import com.netflix.cl.model.event.discrete.game.SocialPresentActionSheetStart
import com.netflix.cl.model.event.discrete.game.SocialRemoveFriendEnd
import com.netflix.cl.model.event.discrete.game.SocialRemoveFriendStart
import com.netflix.cl.model.event.discrete.game.SummarizeSocialDB
import com.netflix.cl.model.game.BlockStatusAsync
import com.netflix.cl.model.game.FriendshipStatus
import com.netflix.cl.model.game.FriendshipStatusAsync
import com.netflix.cl.model.game.SocialDbRecord
import com.netflix.cl.model.game.SocialPresentActionSheetTypes
import com.netflix.games.NetflixResult
import com.netflix.games.config.GameConfig
import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.PresenceInfoResult
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.db.SocialRelationship
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.cloudsave.error.ErrorMapper
import org.json.JSONException
import org.json.JSONObject

/**
 * Class to log social events
 */
internal class SocialEventLogger(
    private val config: GameConfig
) : events {

    /**
     * Records that playerId is now a friend. The session id and SDK type are fetched fresh on each
     * call, so the event reflects the session active when it is logged.
     */
    override fun logFriendshipAdded(playerId: String) {
        Logger.logEvent(
            SocialFriendshipStatusUpdated(
                FriendshipStatusAsync.added,
                playerId,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    /**
     * Uses the same event class as logFriendshipAdded, and only the removed status in the first
     * field tells the two apart.
     */
    override fun logFriendshipRemoved(playerId: String) {
        Logger.logEvent(
            SocialFriendshipStatusUpdated(
                FriendshipStatusAsync.removed,
                playerId,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    /**
     * Records a new block on playerId as a SocialBlockStatusUpdated event with the added status.
     */
    override fun logBlockAdded(playerId: String) {
        Logger.logEvent(
            SocialBlockStatusUpdated(
                BlockStatusAsync.added,
                playerId,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    /**
     * Counterpart of logBlockAdded, differing only in the removed status.
     */
    override fun logBlockRemoved(playerId: String) {
        Logger.logEvent(
            SocialBlockStatusUpdated(
                BlockStatusAsync.removed,
                playerId,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    /**
     * The status passes through toModelPresenceStatus, so any SDK status other than ONLINE is
     * logged as notAvailable.
     */
    override fun logPresenceUpdated(playerId: String, status: PresenceStatus) {
        Logger.logEvent(
            SocialPresenceUpdated(
                toModelPresenceStatus(status),
                playerId,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    /**
     * Opens a list-blocks request; correlationId is what ties this event to the matching
     * logListBlocksEnd event.
     */
    override fun logListBlocksStart(correlationId: String) {
        Logger.logEvent(SocialListBlocksStart(
            correlationId,
            NetflixPlatformProvider.getGamePlaySessionId(),
            NetflixPlatformProvider.getGameSdkType(),
            null
        ))
    }

    override fun logListBlocksEnd(
        result: com.netflix.games.NetflixResult<List<Profile>>,
        durationMs: Long,
        correlationId: String?
    ) {
        // Player ids come from playerIds, so a failed result with null data logs an empty array
        // while the code and message come from result.error. When config.testMode is true, the
        // boolean field is logged as false.
        Logger.logEvent(SocialListBlocksEnd(
            playerIds(result).toTypedArray(),
            null,
            !config.testMode,
            1L,
            ErrorMapper.errorCode(result.error),
            ErrorMapper.errorMessage(result.error),
            durationMs,
            correlationId,
            NetflixPlatformProvider.getGamePlaySessionId(),
            NetflixPlatformProvider.getGameSdkType(),
            null
        ))
    }

    /**
     * Opens a list-friends request, linked by correlationId to logListFriendsEnd.
     */
    override fun logListFriendsStart(correlationId: String) {
        Logger.logEvent(SocialListFriendsStart(
            correlationId,
            NetflixPlatformProvider.getGamePlaySessionId(),
            NetflixPlatformProvider.getGameSdkType(),
            null
        ))
    }
    override fun logListFriendsEnd(
        result: com.netflix.games.NetflixResult<List<Profile>>,
        durationMs: Long,
        correlationId: String?
    ) {
        // Mirrors logListBlocksEnd: the friends' player ids (an empty array when result.data is
        // null), the mapped error and the elapsed durationMs.
        Logger.logEvent(SocialListFriendsEnd(
            playerIds(result).toTypedArray(),
            null,
            !config.testMode,
            1L,
            ErrorMapper.errorCode(result.error),
            ErrorMapper.errorMessage(result.error),
            durationMs,
            correlationId,
            NetflixPlatformProvider.getGamePlaySessionId(),
            NetflixPlatformProvider.getGameSdkType(),
            null
        ))
    }

    /**
     * The SocialPresentActionSheetTypes value is the only field that separates the player-card,
     * report-panel and block-panel start events, which share one event class.
     */
    override fun logPresentPlayerCardStart(playerId: String, correlationId: String?) {
        Logger.logEvent(SocialPresentActionSheetStart(
            SocialPresentActionSheetTypes.presentPlayerCard,
            playerId,
            correlationId,
            NetflixPlatformProvider.getGamePlaySessionId(),
            NetflixPlatformProvider.getGameSdkType(),
            null
        ))
    }

    /**
     * Same layout as logPresentPlayerCardStart, with the report-panel type.
     */
    override fun logPresentReportPlayerPanelStart(playerId: String, correlationId: String?) {
        Logger.logEvent(SocialPresentActionSheetStart(
            SocialPresentActionSheetTypes.presentReportPlayerPanel,
            playerId,
            correlationId,
            NetflixPlatformProvider.getGamePlaySessionId(),
            NetflixPlatformProvider.getGameSdkType(),
            null
        ))
    }

    /**
     * Same layout as logPresentPlayerCardStart, with the block-panel type.
     */
    override fun logPresentBlockPlayerPanelStart(playerId: String, correlationId: String?) {
        Logger.logEvent(SocialPresentActionSheetStart(
            SocialPresentActionSheetTypes.presentBlockPlayerPanel,
            playerId,
            correlationId,
            NetflixPlatformProvider.getGamePlaySessionId(),
            NetflixPlatformProvider.getGameSdkType(),
            null
        ))
    }

    /**
     * Builds a SocialPresentActionSheetEnd. error may be null and is handed to ErrorMapper as is.
     * invocationCount and viewName are copied through unchanged.
     */
    override fun logPresentBlockPlayerPanelEnd(
        invocationCount: Long,
        viewName: String?,
        correlationId: String?,
        error: com.netflix.games.Error?
    ) {
        Logger.logEvent(SocialPresentActionSheetEnd(
            null,
            !config.testMode,
            1L,
            ErrorMapper.errorCode(error),
            ErrorMapper.errorMessage(error),
            invocationCount,
            viewName,
            NetflixPlatformProvider.getGamePlaySessionId(),
            NetflixPlatformProvider.getGameSdkType(),
            null
        ))
    }

    /**
     * Builds a SocialPresentActionSheetEnd with the same fields and order as
     * logPresentBlockPlayerPanelEnd.
     */
    override fun logPresentReportPlayerPanelEnd(
        invocationCount: Long,
        viewName: String?,
        correlationId: String?,
        error: com.netflix.games.Error?
    ) {
        Logger.logEvent(SocialPresentActionSheetEnd(
            null,
            !config.testMode,
            1L,
            ErrorMapper.errorCode(error),
            ErrorMapper.errorMessage(error),
            invocationCount,
            viewName,
            NetflixPlatformProvider.getGamePlaySessionId(),
            NetflixPlatformProvider.getGameSdkType(),
            null
        ))
    }

    /**
     * Builds a SocialPresentActionSheetEnd with the same fields and order as the two panel End
     * methods above.
     */
    override fun logPresentPlayerCardEnd(
        invocationCount: Long,
        viewName: String?,
        correlationId: String?,
        error: com.netflix.games.Error?
    ) {
        Logger.logEvent(SocialPresentActionSheetEnd(
            null,
            !config.testMode,
            1L,
            ErrorMapper.errorCode(error),
            ErrorMapper.errorMessage(error),
            invocationCount,
            viewName,
            NetflixPlatformProvider.getGamePlaySessionId(),
            NetflixPlatformProvider.getGameSdkType(),
            null
        ))
    }

    /**
     * The requested ids are logged as an array in list order, with duplicates kept.
     */
    override fun logGetPresenceStart(playerIds: List<String>, correlationId: String?) {
        Logger.logEvent(SocialGetPresenceStart(
            playerIds.toTypedArray(),
            correlationId,
            NetflixPlatformProvider.getGamePlaySessionId(),
            NetflixPlatformProvider.getGameSdkType(),
            null
        ))
    }

    override fun logGetPresenceEnd(
        result: NetflixResult<Map<String, PresenceInfoResult>>,
        durationMs: Long,
        correlationId: String?
    ) {
        // Per-player presence is serialized by toPresenceJson, which yields an empty JSON object
        // when result.data is null, for example on failure.
        Logger.logEvent(SocialGetPresenceEnd(
            toPresenceJson(result),
            null,
            !config.testMode,
            1L,
            ErrorMapper.errorCode(result.error),
            ErrorMapper.errorMessage(result.error),
            durationMs,
            correlationId,
            NetflixPlatformProvider.getGamePlaySessionId(),
            NetflixPlatformProvider.getGameSdkType(),
            null
        ))
    }

    /**
     * Opens a remove-friend request for the target playerId.
     */
    override fun logRemoveFriendStart(playerId: String, correlationId: String?) {
        Logger.logEvent(SocialRemoveFriendStart(
            playerId,
            correlationId,
            NetflixPlatformProvider.getGamePlaySessionId(),
            NetflixPlatformProvider.getGameSdkType(),
            null
        ))
    }
    override fun logRemoveFriendEnd(
        playerId: String,
        result: NetflixResult<String>,
        durationMs: Long,
        correlationId: String?,
        clientDecorator: String?
    ) {
        // The end event repeats playerId. The String in result.data is not logged; only
        // result.error is, through ErrorMapper.
        Logger.logEvent(SocialRemoveFriendEnd(
            playerId,
            null,
            !config.testMode,
            1L,
            ErrorMapper.errorCode(result.error),
            ErrorMapper.errorMessage(result.error),
            durationMs,
            correlationId,
            NetflixPlatformProvider.getGamePlaySessionId(),
            NetflixPlatformProvider.getGameSdkType(),
            null
        ))
    }

    /**
     * Turns each SocialPlayerEntry into one SocialDbRecord stamped with the same cycleId, so every
     * record from one call shares it. An empty relationships list logs an empty array.
     */
    override fun logSummarizeSocialDb(cycleId: String, relationships: List<SocialPlayerEntry>) {
        Logger.logEvent(SummarizeSocialDB(
            relationships.map { player ->
                SocialDbRecord(
                    cycleId,
                    when (player.relationship) {
                        // NONE and SUGGESTED both become notConnected, so the summary cannot tell
                        // a suggestion from no relationship at all.
                        SocialRelationship.NONE -> FriendshipStatus.notConnected
                        SocialRelationship.SUGGESTED -> FriendshipStatus.notConnected
                        SocialRelationship.OUTGOING_INVITE -> FriendshipStatus.inviteSent
                        SocialRelationship.INCOMING_INVITE -> FriendshipStatus.inviteReceived
                        // A mutual invite is reported as inviteReceived, the same as
                        // INCOMING_INVITE.
                        SocialRelationship.MUTUAL_INVITE -> FriendshipStatus.inviteReceived
                        SocialRelationship.CONNECTED -> FriendshipStatus.connected
                        SocialRelationship.BLOCKED -> FriendshipStatus.blocked
                    },
                    player.handle,
                    toModelPresenceStatus(player.presence),
                    player.ucid
                )
            }.toTypedArray(),
            NetflixPlatformProvider.getGamePlaySessionId(),
            NetflixPlatformProvider.getGameSdkType(),
            null
        ))
    }

    /**
     * Builds a JSON object keyed by player id, whose values are model presence statuses. A missing
     * presenceInfo or presence becomes notAvailable through toModelPresenceStatus.
     */
    private fun toPresenceJson(
        result: NetflixResult<Map<String, PresenceInfoResult>>
    ): JSONObject {
        val map = result.data
        val jsonObject = JSONObject()

        // When result.data is null the block is skipped and an empty object is returned.
        map?.apply {
            try {
                // Inside the lambda, result shadows the method parameter and names each
                // PresenceInfoResult. A JSONException ends the loop, but entries already added
                // stay in the object that is returned.
                map.entries.forEach { (playerId, result) ->
                    jsonObject.putOpt(playerId, toModelPresenceStatus(result.presenceInfo?.presence))
                }
            } catch (e: JSONException) {
                // The failure is only logged; the method still returns the partially filled
                // object.
                Log.error("", "Could not build json object", e)
            }
        }
        return jsonObject
    }

    /**
     * Maps each profile to its playerId in list order; null data gives an empty list, never null.
     */
    private fun playerIds(result: NetflixResult<List<Profile>>) =
        result.data?.map { it.playerId } ?: emptyList()

    /**
     * Only ONLINE maps to online. null and every other SDK status map to notAvailable: a player
     * whose presenceInfo is null is therefore logged as notAvailable.
     */
    private fun toModelPresenceStatus(status: PresenceStatus?): com.netflix.cl.model.game.PresenceStatus {
        return when (status) {
            PresenceStatus.ONLINE -> com.netflix.cl.model.game.PresenceStatus.online
            else -> com.netflix.cl.model.game.PresenceStatus.notAvailable
        }
    }
}
