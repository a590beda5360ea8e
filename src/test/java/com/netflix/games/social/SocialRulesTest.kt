package com.netflix.games.social

import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.ui.findfriends.FindFriendsViewModel
import com.netflix.nfgsdk.server.GraphQlError
import com.netflix.nfgsdk.server.awaitResult
import com.netflix.nfgsdk.server.storePlayer
import com.netflix.nfgsdk.server.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The error paths of the social jobs: what the game and the screens get when the server says no. */
@RunWith(RobolectricTestRunner::class)
class SocialRulesTest {
    private val social = SocialStart()

    @Before
    fun start() {
        social.server.storePlayer("P2", "bob#1")
        social.start()
    }

    @After
    fun tearDown() = social.close()

    @Test
    fun theGameGetsItsOwnCodesForFailedSocialCalls() {
        // The server's "not friends" outcome is the API's "not friends" error.
        assertEquals(-8003, awaitResult<String> { social.games.socialApi.removeFriend("P2", it) }.error!!.code)
        // A server that answers with an error is a network error.
        social.server.handle("NgpFriendshipFriends") { throw GraphQlError("unavailable") }
        assertEquals(-7, awaitResult<List<Profile>> { social.games.socialApi.getFriends(it) }.error!!.code)
    }

    @Test
    fun findFriendsRefusesTheOwnHandleAndTellsAnUnknownOne() {
        FindFriendsActivity.start(RuntimeEnvironment.getApplication(), newTask = true)
        val (_, screen) = showScreen(FindFriendsActivity::class.java, awaitStarted(FindFriendsActivity::class.java), FindFriendsViewModel::class.java)
        screen.find(" ANN#1 ", notFoundId = 1, selfId = 2)
        assertEquals(FindFriendsViewModel.Search(messageId = 2), screen.search.value)
        screen.find("nobody#0", notFoundId = 1, selfId = 2)
        waitUntil("the search") { !screen.search.value.busy }
        assertEquals(FindFriendsViewModel.Search(messageId = 1), screen.search.value)
    }
}
