/*
 * Defines the stored relationship values and the transitions applied when an event arrives or an
 * invite is rejected. onRelationshipEvent merges an announced relationship into the current one.
 * The top-level onRejectInvite pair updates the relationship and the notification state for the
 * same rejection. fromValue returns null for an unknown stored int, and SocialTypeConverters
 * passes that null on to the row.
 */
package com.netflix.games.social.db

/**
 * A player's relationship to the current profile, as stored in `social_player_table.relationship`
 * (the [value]). The order follows the mappings in metrics/SocialMappings.kt; the notification rule
 * (social/relations/NotificationStateResolver) reads INCOMING_INVITE and MUTUAL_INVITE as ordinals
 * 3 and 4 and CONNECTED as 5.
 */
enum class SocialRelationship(val value: Int) {
    NONE(0),
    SUGGESTED(1),
    OUTGOING_INVITE(2),
    INCOMING_INVITE(3),
    MUTUAL_INVITE(4),
    CONNECTED(5),
    BLOCKED(6);

    /**
     * The relationship after an event that announces [newRelationship]: a block stays until it is
     * lifted (NONE), an invite meeting the other side's invite becomes MUTUAL_INVITE, and an invite
     * does not undo a friendship.
     */
    fun onRelationshipEvent(newRelationship: SocialRelationship): SocialRelationship =
        when (newRelationship) {
            // Example: INCOMING_INVITE with an announced OUTGOING_INVITE gives MUTUAL_INVITE. NONE
            // or SUGGESTED with an announced OUTGOING_INVITE gives OUTGOING_INVITE. The
            // INCOMING_INVITE branch below mirrors this one.
            OUTGOING_INVITE -> when (this) {
                INCOMING_INVITE -> MUTUAL_INVITE
                CONNECTED, BLOCKED, MUTUAL_INVITE -> this
                else -> newRelationship
            }
            INCOMING_INVITE -> when (this) {
                OUTGOING_INVITE -> MUTUAL_INVITE
                CONNECTED, BLOCKED, MUTUAL_INVITE -> this
                else -> newRelationship
            }
            // A friendship replaces anything except a block. Any other announcement replaces the
            // current value, and only NONE lifts BLOCKED. Example: BLOCKED with an announced
            // SUGGESTED stays BLOCKED.
            CONNECTED -> if (this == BLOCKED) this else newRelationship
            else -> if (this == BLOCKED && newRelationship != NONE) this else newRelationship
        }

    companion object {
        @JvmStatic
        fun fromValue(value: Int): SocialRelationship? = entries.firstOrNull { it.value == value }
    }
}

/** [current] after an event announcing [newRelationship] (see [SocialRelationship.onRelationshipEvent]). */
fun onRelationshipEvent(current: SocialRelationship, newRelationship: SocialRelationship): SocialRelationship =
    current.onRelationshipEvent(newRelationship)

/** The relationship left after the current profile rejects the other player's invite. */
fun onRejectInvite(current: SocialRelationship): SocialRelationship =
    when (current) {
        SocialRelationship.INCOMING_INVITE -> SocialRelationship.NONE
        // Example: a rejected MUTUAL_INVITE leaves OUTGOING_INVITE, because the current profile's
        // own invite still stands. A relationship with no incoming invite is unchanged.
        SocialRelationship.MUTUAL_INVITE -> SocialRelationship.OUTGOING_INVITE
        else -> current
    }

/** The notification state left after a rejected invite: a pending invite notice is dropped. */
fun onRejectInvite(current: SocialNotificationState, newRelationship: SocialRelationship): SocialNotificationState =
    if (current == SocialNotificationState.NOTIFY_ON_INCOMING_INVITE && newRelationship != SocialRelationship.INCOMING_INVITE) {
        // Example: NOTIFY_ON_INCOMING_INVITE with the new relationship OUTGOING_INVITE becomes
        // NONE. Every other state is kept.
        SocialNotificationState.NONE
    } else {
        current
    }
