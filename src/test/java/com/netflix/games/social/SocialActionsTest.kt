package com.netflix.games.social

import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.InGameSocialActivity.WorkflowType
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.viewmodel.InGameSocialViewModel
import com.netflix.games.social.ui.viewmodel.InGameSocialViewModel.Panel
import com.netflix.nfgsdk.server.awaitResult
import com.netflix.nfgsdk.server.blocksOf
import com.netflix.nfgsdk.server.friendsOf
import com.netflix.nfgsdk.server.reports
import com.netflix.nfgsdk.server.runSuspend
import com.netflix.nfgsdk.server.storeBlock
import com.netflix.nfgsdk.server.storeInvite
import com.netflix.nfgsdk.server.storeFriend
import com.netflix.nfgsdk.server.storePlayer
import com.netflix.nfgsdk.server.waitUntil
import java.util.Collections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The game's social calls (NetflixGames.socialApi) for a signed-in player: blocks, presence, removing
 * a friend, the player card, block and report modals, and the social events that reach the game's
 * handler, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class SocialActionsTest {
    private val social = SocialStart()
    private val server = social.server

    @Before
    fun start() {
        // P2 is online and each side has stored the other as a friend, so presence, removal and
        // the player card all see a mutual friendship.
        server.storePlayer("P2", "bob#1", online = true)
        server.storeFriend("P1", "P2", "bob#1")
        server.storeFriend("P2", "P1", "ann#1")
        social.start()
    }

    @After
    fun tearDown() = social.close()

    @Test
    fun thePlayersBlocksComeFromTheServer() {
        server.storePlayer("P4", "dee#4")
        server.storeBlock("P1", "P4")
        val blocks = awaitResult<List<Profile>> { social.games.socialApi.getBlocks(it) }
        assertEquals(null, blocks.error)
        assertEquals(listOf(Profile("P4", "dee#4")), blocks.data)
    }

    @Test
    fun presenceOfFriendsAndUnknownPlayers() {
        val presence = awaitResult<Map<String, PresenceInfoResult>> { social.games.socialApi.getPresenceInfo(listOf("P2", "P9"), it) }
        assertEquals(PresenceStatus.ONLINE, presence.data!!.getValue("P2").presenceInfo!!.presence)
        // An unknown player gives a per-player error in the map, -8001 for P9, while the known one
        // still gets its presence.
        assertEquals(-8001, presence.data!!.getValue("P9").error!!.code)
    }

    @Test
    fun removingAFriendEndsTheFriendshipOnTheServer() {
        val removed = awaitResult<String> { social.games.socialApi.removeFriend("P2", it) }
        assertEquals("P2", removed.data)
        // Removing the friend clears both directions of the friendship on the server.
        assertTrue(server.friendsOf("P1").isEmpty() && server.friendsOf("P2").isEmpty())
    }

    @Test
    fun theSocialModalShowsThePlayersCard() {
        social.games.socialApi.showSocialModal("P2")
        val panel = openPanel(WorkflowType.SOCIAL_PLAYER)
        assertEquals(Panel.PLAYER, panel.state.value!!.panel)
        assertEquals("bob#1", panel.state.value!!.player!!.handle)
    }

    @Test
    fun theBlockModalBlocksThePlayerOnceConfirmed() {
        social.games.socialApi.showBlockPlayerModal("P2")
        val panel = openPanel(WorkflowType.BLOCK_CONFIRMATION)
        panel.block()
        // The block is sent asynchronously, so the test polls the panel's done flag before reading
        // the server.
        waitUntil("the block") { panel.state.value!!.done }
        assertEquals(setOf("P2"), server.blocksOf("P1"))
    }

    @Test
    fun theReportModalReportsThePlayerOnceConfirmed() {
        social.games.socialApi.showReportPlayerModal("P2")
        val panel = openPanel(WorkflowType.REPORT_CONFIRMATION)
        panel.report("cheating")
        waitUntil("the report") { panel.state.value!!.done }
        val report = server.reports().single()
        // The report carries the reported player's id, the handle stored for P2 and the reason
        // chosen in the panel.
        assertEquals(listOf("P2", "bob#1", "cheating"), listOf("playerUCID", "gameHandle", "reason").map(report::getString))
    }

    @Test
    fun changesOnTheServerReachTheGamesHandlerInRealTime() {
        // Synchronized because the handler can be called off the test thread while waitUntil reads
        // the list.
        val seen = Collections.synchronizedList(mutableListOf<String>())
        social.games.socialApi.registerEventHandler(object : SocialEventHandler {
            override fun onFriendAdded(friendProfile: Profile) { seen += "friend+ ${friendProfile.handle}" }
            override fun onFriendRemoved(friendProfile: Profile) { seen += "friend- ${friendProfile.handle}" }
            override fun onPresenceUpdated(presenceInfo: PresenceInfo) { seen += "presence ${presenceInfo.profileUcid} ${presenceInfo.presence}" }
            override fun onBlockAdded(blockedProfile: Profile) { seen += "block+ ${blockedProfile.handle}" }
            override fun onBlockRemoved(blockedProfile: Profile) { seen += "block- ${blockedProfile.handle}" }
        })
        // The friends are fetched and the real-time link awaited, then the list is cleared, so
        // only events caused by the changes below are checked.
        awaitResult<List<Profile>> { social.games.socialApi.getFriends(it) }
        social.awaitRealTime()
        seen.clear()

        // Storing P2 again as offline is a presence change for P1's friend.
        server.storePlayer("P2", "bob#1", online = false)
        waitUntil("the presence change") { seen.isNotEmpty() }
        // Exactly one event arrives, and it is the presence change.
        assertEquals(listOf("presence P2 OFFLINE"), seen.toList())
        server.storeFriend("P1", "P5", "eve#5")
        waitUntil("the new friend") { "friend+ eve#5" in seen }
        server.storePlayer("P4", "dee#4")
        server.storeBlock("P1", "P4")
        waitUntil("the block") { "block+ dee#4" in seen }
    }

    @Test
    fun aReturningPlayersSocialDataIsSyncedAtStart() {
        server.storePlayer("P3", "cy#3")
        server.storeInvite("P3", "P1")
        // Restarting makes the start's sync see the invite stored after the first start.
        social.restart()
        val database = social.socialAgent.getSocialDbService()
        // The sync runs in the background; it is done once P1 holds both the friend P2 and the
        // invite from P3.
        waitUntil("the sync") { runSuspend { database.getAllEntries("P1") }.size == 2 }
        val entries = runSuspend { database.getAllEntries("P1") }.associate { it.ucid to it.relationship }
        assertEquals(mapOf("P2" to SocialRelationship.CONNECTED, "P3" to SocialRelationship.INCOMING_INVITE), entries)
        // The pop-up feed that the start collects first gives the notifications that the device holds: none, and
        // syncing none is no error that would end the game.
        runSuspend { social.socialAgent.syncNotifications(emptyList()) }
    }

    /** The in-game social panel that the SDK opened, built from its intent, once its player has loaded. */
    private fun openPanel(workflow: WorkflowType): InGameSocialViewModel {
        // Waits for the activity the SDK launched and checks which workflow its intent asks for.
        val intent = awaitStarted(InGameSocialActivity::class.java)
        assertEquals(workflow.name, intent.getStringExtra("InGameSocialActivity.IN_GAME_WORKFLOW_TYPE"))
        // Builds that activity from the intent together with its view model, then waits until the
        // model has loaded the player.
        val (_, panel) = showScreen(InGameSocialActivity::class.java, intent, InGameSocialViewModel::class.java)
        waitUntil("the player") { panel.state.value?.player != null }
        return panel
    }
}
