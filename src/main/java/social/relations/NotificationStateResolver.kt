/*
 * Decides the notification state a player row should carry after its relationship changes. A
 * forced call jumps straight to an already-notified state. Otherwise both already-notified states
 * are kept as they are, and an unchanged relationship keeps the old state. A changed relationship
 * yields a pending notify state or NONE, picked from the new relationship's ordinal.
 */
package social.relations

import com.netflix.games.social.db.SocialNotificationState as NotificationState
import com.netflix.games.social.db.SocialRelationship as Relationship

/**
 * Computes the notification state after a relationship change.
 */
object NotificationStateResolver {

    fun resolveNotificationState(
        prevNotificationState: NotificationState,
        prevRelationship: Relationship,
        newRelationship: Relationship,
        forceNotify: Boolean
    ): NotificationState {
        // Relationship ordinals 3 and 4 lead to invite states, ordinal 5 to connection states.
        if (forceNotify) {
            return when (newRelationship.ordinal) {
                3, 4 -> {
                    NotificationState.NOTIFIED_ON_INCOMING_INVITE
                }

                5 -> {
                    NotificationState.NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED
                }

                else -> {
                    NotificationState.NONE
                }
            }
        }

        // Without force, a row never leaves either already-notified state, whatever the
        // relationship becomes.
        if (prevNotificationState == NotificationState.NOTIFIED_ON_INCOMING_INVITE
            || prevNotificationState == NotificationState.NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED
        ) {
            return prevNotificationState
        }

        if (prevRelationship === newRelationship) {
            return prevNotificationState
        }

        return when (newRelationship.ordinal) {
            3, 4 -> {
                NotificationState.NOTIFY_ON_INCOMING_INVITE
            }

            5 -> {
                // Example: OUTGOING_INVITE to ordinal 5 with prior state NONE gives
                // NOTIFY_ON_OUTGOING_INVITE_ACCEPTED; any other previous relationship lands
                // directly on the notified state.
                if (prevRelationship === Relationship.OUTGOING_INVITE) {
                    NotificationState.NOTIFY_ON_OUTGOING_INVITE_ACCEPTED
                } else {
                    NotificationState.NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED
                }
            }

            else -> {
                NotificationState.NONE
            }
        }
    }
}
