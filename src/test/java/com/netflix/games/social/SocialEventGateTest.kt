/*
 * Checks that the social event handler manager passes each event to the state tracker and then to
 * the game's handlers only when the feature gate allows it, and that a removed handler gets
 * nothing more. The tracker and the game both append to one list, so the assertion checks order as
 * well as which events passed. The gate has blocking off and friends on.
 */
package com.netflix.games.social

import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.events.SocialStateTracker
import com.netflix.games.social.ui.b.SocialEventHandlerManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Social events reach the game's handlers (and the event log) only while their feature is on. */
@RunWith(RobolectricTestRunner::class)
class SocialEventGateTest {
    /**
     * Filled by both the tracker and the game, in call order, so log and game entries interleave.
     */
    private val seen = mutableListOf<String>()

    private val tracker = object : SocialStateTracker {
        override fun friendAdded(playerId: String) { seen += "log friend+ $playerId" }
        override fun friendRemoved(playerId: String) { seen += "log friend- $playerId" }
        override fun blockAdded(playerId: String) { seen += "log block+ $playerId" }
        override fun blockRemoved(playerId: String) { seen += "log block- $playerId" }
        override fun presenceUpdated(playerId: String, status: PresenceStatus) { seen += "log presence $playerId $status" }
        override fun onEntriesLoaded(currentPlayerId: String, entries: List<SocialPlayerEntry>) {}
    }

    private val game = object : SocialEventHandler {
        override fun onFriendAdded(friendProfile: Profile) { seen += "game friend+ ${friendProfile.handle}" }
        override fun onFriendRemoved(friendProfile: Profile) { seen += "game friend- ${friendProfile.handle}" }
        override fun onPresenceUpdated(presenceInfo: PresenceInfo) { seen += "game presence ${presenceInfo.presence}" }
        override fun onBlockAdded(blockedProfile: Profile) { seen += "game block+ ${blockedProfile.handle}" }
        override fun onBlockRemoved(blockedProfile: Profile) { seen += "game block- ${blockedProfile.handle}" }
    }

    @Test
    fun eventsFollowTheirFeatureAndStopOnceTheHandlerIsRemoved() {
        val manager = SocialEventHandlerManager(tracker, object : SocialFeatureGate {
            override fun isBlockingEnabled() = false
            override fun isFriendsEnabled() = true
        })
        manager.addEventHandler(game)
        val ann = Profile("p1", "ann#1")

        manager.onFriendAdded(ann)
        // With blocking off, the block event reaches neither the log nor the game.
        manager.onBlockAdded(ann)
        // Presence still reaches both with this gate.
        manager.onPresenceUpdated(PresenceInfo("p1", PresenceStatus.ONLINE, true))
        manager.removeEventHandler(game)
        // After removal the tracker still logs the event, but the game hears nothing.
        manager.onFriendRemoved(ann)

        assertEquals(
            listOf("log friend+ p1", "game friend+ ann#1", "log presence p1 ONLINE", "game presence ONLINE", "log friend- p1"),
            seen,
        )
    }
}
