package com.netflix.games.social

import android.app.Activity
import android.widget.TextView
import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.ui.webview.SocialWebViewActivity
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.awaitShown
import com.netflix.mediaclient.ui.clickCompose
import com.netflix.mediaclient.ui.freshComposeDispatcher
import com.netflix.mediaclient.ui.typeCompose
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.server.StoredProfile
import com.netflix.nfgsdk.server.addAccount
import com.netflix.nfgsdk.server.agent
import com.netflix.nfgsdk.server.isSubscribed
import com.netflix.nfgsdk.server.runSuspend
import com.netflix.nfgsdk.server.storeFriend
import java.util.Collections
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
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

/**
 * The error paths of the social jobs: what the game and the screens get when the server says no,
 * real-time changes after a switch to another profile, and the social web view with no web app to load.
 */
@RunWith(RobolectricTestRunner::class)
class SocialRulesTest {
    /**
     * A var because two tests swap in a start set up another way.
     */
    private var social = SocialStart()

    @Before
    fun start() {
        // P2 exists but is no friend of P1, so removing it gets the not-friends outcome.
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
        // A fresh Compose dispatcher before the screen is shown.
        freshComposeDispatcher()
        showScreen(FindFriendsActivity::class.java, awaitStarted(FindFriendsActivity::class.java), FindFriendsViewModel::class.java)
        val app = RuntimeEnvironment.getApplication()
        // The player's own handle in other case and with spaces around it is still refused as a
        // search for oneself.
        typeCompose(" ANN#1 ")
        clickCompose(text = app.getString(R.string.label_ok))
        awaitShown(app.getString(R.string.social_add_friends_screen_cannot_search_for_self_error))
        // The new text replaces the text typed before.
        typeCompose("nobody#0", current = " ANN#1 ")
        clickCompose(text = app.getString(R.string.label_ok))
        awaitShown(app.getString(R.string.social_add_friends_screen_handle_not_found_error))
    }

    @Test
    fun realTimeChangesFollowTheCurrentProfile() {
        // Ann's account, now with a second profile, Kim, whose friend is Max.
        social.close()
        social = SocialStart()
        social.server.addAccount("ann@example.com", "secret", StoredProfile("P1", "Ann", handle = "ann#1"),
            StoredProfile("P6", "Kim", handle = "kim#6"))
        social.server.storeFriend("P1", "P2", "bob#1")
        social.server.storePlayer("P6", "kim#6")
        social.server.storeFriend("P6", "P7", "max#7")
        // Starts the SDK and waits for the real-time link before switching to Kim.
        social.start().awaitRealTime()
        assertTrue(runSuspend { social.platform.agent(UserAgent::class.java).selectProfile("P6", null) }.status.isSucceeded)
        // The switch is done once the server holds Kim's presence subscription.
        waitUntil("Kim's subscriptions") { social.server.isSubscribed("P6", "ngp-player-presence") }
        val seen = Collections.synchronizedList(mutableListOf<String>())
        social.games.socialApi.registerEventHandler(object : SocialEventHandler {
            override fun onFriendAdded(friendProfile: Profile) = Unit
            override fun onFriendRemoved(friendProfile: Profile) = Unit
            override fun onPresenceUpdated(presenceInfo: PresenceInfo) { seen += "${presenceInfo.profileUcid} ${presenceInfo.presence}" }
            override fun onBlockAdded(blockedProfile: Profile) = Unit
            override fun onBlockRemoved(blockedProfile: Profile) = Unit
        })
        // Kim's friends are fetched and the list cleared, so only the changes below count.
        awaitResult<List<Profile>> { social.games.socialApi.getFriends(it) }
        seen.clear()
        // Ann's friend coming online is not Kim's news; her own friend's is.
        social.server.storePlayer("P2", "bob#1", online = true)
        social.server.storePlayer("P7", "max#7", online = true)
        waitUntil("the presence change") { seen.isNotEmpty() }
        // Only Max's change arrives, as Kim's friend; Bob's stays with Ann.
        assertEquals(listOf("P7 ONLINE"), seen.toList())
    }

    @Test
    fun theSocialWebViewWithoutTheWebAppsAddressShowsASignInError() {
        social.close()
        // A start with the WEBVIEW option, which the test expects to leave no web app address.
        social = SocialStart("WEBVIEW").start()
        // Opening the friends web view needs a running activity, so a plain one is built.
        SocialWebViewActivity.startFriends(Robolectric.buildActivity(Activity::class.java).setup().get())
        Robolectric.buildActivity(SocialWebViewActivity::class.java, awaitStarted(SocialWebViewActivity::class.java)).setup()
        waitUntil("the error") { ShadowDialog.getLatestDialog() != null }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString()
        // The dialog's message ends with the code NGP-2-8004.
        assertTrue(message, message.endsWith("NGP-2-8004"))
    }
}
