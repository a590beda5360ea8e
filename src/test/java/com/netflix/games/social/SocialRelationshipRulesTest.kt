/*
 * Checks the pure rules on relationships and notification states: how a server sync entry sets a
 * stored player's pop-up state, how a shown pop-up or a real-time event moves it, and how
 * relationship events and rejections combine. Each test calls the rules directly with a stored
 * entry, a server entry or an enum value and compares the result, with no database or server
 * involved.
 */
package com.netflix.games.social

import com.netflix.games.social.db.SocialEvidence
import com.netflix.games.social.db.SocialNotificationState
import com.netflix.games.social.db.SocialNotificationState.NONE
import com.netflix.games.social.db.SocialNotificationState.NOTIFIED_ON_INCOMING_INVITE
import com.netflix.games.social.db.SocialNotificationState.NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED
import com.netflix.games.social.db.SocialNotificationState.NOTIFY_ON_INCOMING_INVITE
import com.netflix.games.social.db.SocialNotificationState.NOTIFY_ON_OUTGOING_INVITE_ACCEPTED
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.db.SocialRelationship.BLOCKED
import com.netflix.games.social.db.SocialRelationship.CONNECTED
import com.netflix.games.social.db.SocialRelationship.INCOMING_INVITE
import com.netflix.games.social.db.SocialRelationship.MUTUAL_INVITE
import com.netflix.games.social.db.SocialRelationship.OUTGOING_INVITE
import com.netflix.games.social.db.onRejectInvite
import com.netflix.games.social.network.SocialPlayerServerEntry
import com.netflix.games.social.notification.NotificationType
import org.junit.Assert.assertEquals
import org.junit.Test

/** The rules that decide a stored player's relationship and whether a friend-request pop-up is due. */
class SocialRelationshipRulesTest {
    /**
     * A stored player p1 owned by "me" with handle p1#1, offline, and every optional field null.
     */
    private fun stored(relationship: SocialRelationship, state: SocialNotificationState) =
        SocialPlayerEntry("me", "p1", "p1#1", null, relationship, state, PresenceStatus.OFFLINE, null, null, null, null,
            listOf(SocialEvidence.SAME_ACCOUNT))

    /**
     * A server entry carrying only the owner, the player and the relationship, with no handle.
     */
    private fun server(relationship: SocialRelationship) = SocialPlayerServerEntry("me", "p1", relationship)

    @Test
    fun serverSyncAsksForAPopUpOnlyForNewRequestsAndAcceptedInvites() {
        // A player with no stored entry who has sent a request needs a pop-up.
        assertEquals(NOTIFY_ON_INCOMING_INVITE, SocialNotificationState.onServerEntry(null, server(INCOMING_INVITE)))
        assertEquals(NOTIFY_ON_OUTGOING_INVITE_ACCEPTED,
            SocialNotificationState.onServerEntry(stored(OUTGOING_INVITE, NONE), server(CONNECTED)))
        // Accepting their request ourselves, or a friend we already had, needs no pop-up.
        assertEquals(NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED,
            SocialNotificationState.onServerEntry(stored(INCOMING_INVITE, NONE), server(CONNECTED)))
        // A shown pop-up is not asked for again, and an unchanged relationship keeps its state.
        assertEquals(NOTIFIED_ON_INCOMING_INVITE,
            SocialNotificationState.onServerEntry(stored(INCOMING_INVITE, NOTIFIED_ON_INCOMING_INVITE), server(CONNECTED)))
        // Already pending and unchanged, the state stays NONE.
        assertEquals(NONE, SocialNotificationState.onServerEntry(stored(INCOMING_INVITE, NONE), server(INCOMING_INVITE)))
        // The fused entry takes the server's relationship and keeps the stored handle the server left out.
        val fused = SocialPlayerEntry.fuseDbAndServerData(server(CONNECTED), stored(OUTGOING_INVITE, NONE), NOTIFY_ON_OUTGOING_INVITE_ACCEPTED)
        assertEquals(CONNECTED to "p1#1", fused.relationship to fused.handle)
    }

    @Test
    fun shownPopUpsAndRealTimeEventsMoveTheNotificationState() {
        // Showing a request pop-up marks a pending request pop-up as shown.
        assertEquals(NOTIFIED_ON_INCOMING_INVITE, NOTIFY_ON_INCOMING_INVITE.onNotified(NotificationType.INCOMING_INVITE))
        // An accepted-invite pop-up still due is not lost when a request pop-up is shown.
        assertEquals(NOTIFY_ON_OUTGOING_INVITE_ACCEPTED,
            NOTIFY_ON_OUTGOING_INVITE_ACCEPTED.onNotified(NotificationType.INCOMING_INVITE))
        // A real-time request or acceptance asks for a pop-up, and a block drops a pending one.
        assertEquals(NOTIFY_ON_INCOMING_INVITE, NONE.onNrtsEvent(INCOMING_INVITE))
        assertEquals(NOTIFY_ON_OUTGOING_INVITE_ACCEPTED, NONE.onNrtsEvent(CONNECTED))
        assertEquals(NONE, NOTIFY_ON_INCOMING_INVITE.onNrtsEvent(BLOCKED))
    }

    @Test
    fun relationshipEventsKeepBlocksAndFriendshipsAndMeetCrossingInvites() {
        // Invites crossing in either order meet as a mutual invite.
        assertEquals(MUTUAL_INVITE, INCOMING_INVITE.onRelationshipEvent(OUTGOING_INVITE))
        assertEquals(MUTUAL_INVITE, OUTGOING_INVITE.onRelationshipEvent(INCOMING_INVITE))
        // A friendship is not undone by an incoming invite.
        assertEquals(CONNECTED, CONNECTED.onRelationshipEvent(INCOMING_INVITE))
        // A block stays through every event but NONE, the one event that ends it.
        assertEquals(BLOCKED, BLOCKED.onRelationshipEvent(CONNECTED))
        assertEquals(BLOCKED, BLOCKED.onRelationshipEvent(SocialRelationship.SUGGESTED))
        assertEquals(BLOCKED, BLOCKED.onRelationshipEvent(MUTUAL_INVITE))
        assertEquals(SocialRelationship.NONE, BLOCKED.onRelationshipEvent(SocialRelationship.NONE))
        // Rejecting a mutual invite leaves the player's own outgoing invite.
        assertEquals(OUTGOING_INVITE, onRejectInvite(MUTUAL_INVITE))
        // Rejecting a request with no relationship left drops its pending pop-up.
        assertEquals(NONE, onRejectInvite(NOTIFY_ON_INCOMING_INVITE, SocialRelationship.NONE))
    }
}
