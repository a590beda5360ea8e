/*
 * Tracks, for each stored player entry, whether a friend-request pop-up is still pending or has
 * been shown. It also computes the next state after a pop-up is shown, a real-time event arrives
 * or the server sends a refreshed entry. The event path and the refresh path pass the old state
 * and the old and new relationships to NotificationStateResolver. onNotified decides its result
 * locally. The states are persisted by their int value, so renumbering one changes what stored
 * rows mean.
 */
package com.netflix.games.social.db

import com.netflix.games.social.network.SocialPlayerServerEntry
import com.netflix.games.social.notification.NotificationType
import social.relations.NotificationStateResolver

/**
 * Whether a player's entry still waits for a friend-request pop-up (NOTIFY_ON_*) or has had it
 * (NOTIFIED_*); stored as [value] in `social_player_table.notification_state`.
 */
enum class SocialNotificationState(val value: Int) {
    NONE(0),
    NOTIFY_ON_INCOMING_INVITE(1),
    NOTIFIED_ON_INCOMING_INVITE(2),
    NOTIFY_ON_OUTGOING_INVITE_ACCEPTED(3),
    NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED(4);

    /** The state after the pop-up of [type] was shown. */
    fun onNotified(type: NotificationType): SocialNotificationState =
        when (type) {
            // A pending accepted notice is kept; it is shown on its own.
            NotificationType.INCOMING_INVITE ->
                if (this == NOTIFY_ON_OUTGOING_INVITE_ACCEPTED) this else NOTIFIED_ON_INCOMING_INVITE
            // Example: NONE or NOTIFY_ON_INCOMING_INVITE, when shown as an incoming invite, both
            // become NOTIFIED_ON_INCOMING_INVITE in the branch above. Showing the accepted notice
            // always gives NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED, whatever the state was before.
            // Adding a NotificationType value makes this when fail to compile until the new value
            // has a branch.
            NotificationType.OUTGOING_INVITE_ACCEPTED -> NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED
        }

    /**
     * The state after a real-time event moved the entry to [relationship]. Only the other side acts
     * through such an event, so a new friendship is the acceptance of our invite.
     */
    fun onNrtsEvent(relationship: SocialRelationship): SocialNotificationState =
        NotificationStateResolver.resolveNotificationState(
            this,
            if (relationship == SocialRelationship.CONNECTED) SocialRelationship.OUTGOING_INVITE else SocialRelationship.NONE,
            relationship,
            false
        )

    companion object {
        // An unknown stored int reads as NONE. SocialRelationship.fromValue differs here, because
        // it returns null.
        @JvmStatic
        fun fromValue(value: Int): SocialNotificationState = entries.firstOrNull { it.value == value } ?: NONE

        /** The state of a server entry about to replace the stored [dbEntry]. */
        @JvmStatic
        fun onServerEntry(dbEntry: SocialPlayerEntry?, serverEntry: SocialPlayerServerEntry): SocialNotificationState =
            NotificationStateResolver.resolveNotificationState(
                dbEntry?.notificationState ?: NONE,
                dbEntry?.relationship ?: SocialRelationship.NONE,
                serverEntry.socialRelationship,
                false
            )
    }
}
