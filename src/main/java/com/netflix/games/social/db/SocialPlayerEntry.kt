/*
 * Holds one stored social player row and the two ways it is rebuilt. scrubToDefault clears the
 * social data and keeps the player's identity (ids, handle and avatar). fuseDbAndServerData builds
 * the row that replaces the stored one after a server fetch. Both build new instances with copy or
 * the constructor; an entry itself never changes.
 */
package com.netflix.games.social.db

import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.network.SocialPlayerServerEntry

/**
 * One row of `social_player_table` (see SocialDatabase_Impl): a player [ucid] as seen from the
 * profile [profileUcid].
 */
data class SocialPlayerEntry(
    val profileUcid: String,
    val ucid: String,
    val handle: String?,
    val avatarUrl: String?,
    val relationship: SocialRelationship,
    val notificationState: SocialNotificationState,
    val presence: PresenceStatus,
    val presenceLatestTimestamp: Long?,
    val presenceAppTitle: String?,
    val presenceAppId: Int?,
    val playerBlockedTimestamp: Long?,
    val socialEvidences: List<SocialEvidence>,
) {
    /** The entry with its relationship, notification and presence data cleared; the player's identity stays. */
    fun scrubToDefault(): SocialPlayerEntry =
        copy(
            relationship = SocialRelationship.NONE,
            notificationState = SocialNotificationState.NONE,
            presence = PresenceStatus.OFFLINE,
            presenceLatestTimestamp = null,
            presenceAppTitle = null,
            presenceAppId = null,
            playerBlockedTimestamp = null,
            socialEvidences = emptyList(),
        )

    /**
     * In fuseDbAndServerData only the handle and avatar fall back to the stored entry. Every other
     * field comes from the server, nulls included. Example: a server entry with a null handle and
     * a null presenceAppTitle, over a stored entry with handle "h" and a title, keeps "h" and
     * drops the title. A null dbEntry gives no fallback at all. The notification state is passed
     * in; SocialNotificationState.onServerEntry derives one from the same pair.
     */
    companion object {
        /** The entry to store for [serverEntry]: the server's data, with the stored handle and avatar where it sends none. */
        @JvmStatic
        fun fuseDbAndServerData(
            serverEntry: SocialPlayerServerEntry,
            dbEntry: SocialPlayerEntry?,
            notificationState: SocialNotificationState,
        ): SocialPlayerEntry =
            SocialPlayerEntry(
                profileUcid = serverEntry.currentProfileUcid,
                ucid = serverEntry.ucid,
                handle = serverEntry.handle ?: dbEntry?.handle,
                avatarUrl = serverEntry.avatarUrl ?: dbEntry?.avatarUrl,
                relationship = serverEntry.socialRelationship,
                notificationState = notificationState,
                presence = serverEntry.presence,
                presenceLatestTimestamp = serverEntry.presenceLatestTimestamp,
                presenceAppTitle = serverEntry.presenceAppTitle,
                presenceAppId = serverEntry.presenceAppId,
                playerBlockedTimestamp = serverEntry.playerBlockedTimestamp,
                socialEvidences = serverEntry.socialEvidences,
            )
    }
}
