/*
 * Opens each social screen through its own start method, builds the started activity with
 * Robolectric, and checks its view model's data and actions against the StandInServer held by
 * SocialStart. Each test calls start, which closes the previous SocialStart, makes a fresh one,
 * seeds players P2 to P4, a two-way friendship between P1 and P2 and an optional invite to P1,
 * then starts it; teardown closes the current one. Screens are read through their view models'
 * flows, Compose semantics nodes and the shadow application's queue of started intents. The web
 * view test finds the shared SocialWebView by reflection and calls its JavaScript bridge, and the
 * pop-up tests read the views added to a game activity's window manager.
 */
package com.netflix.games.social

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.agent.SocialWebViewControllerImpl
import com.netflix.games.social.ui.findfriends.FindFriendsViewModel
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.games.social.ui.onlinevisibility.VisibilitySettingViewModel
import com.netflix.games.social.ui.viewmodel.BlockedPlayersViewModel
import com.netflix.games.social.ui.viewmodel.FriendsListViewModel
import com.netflix.games.social.ui.webview.SocialWebView
import com.netflix.games.social.ui.webview.SocialWebViewActivity
import com.netflix.mediaclient.ui.clickCompose
import com.netflix.mediaclient.ui.composeNodes
import com.netflix.mediaclient.ui.freshComposeDispatcher
import com.netflix.mediaclient.ui.typeCompose
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.server.acknowledged
import com.netflix.nfgsdk.server.awaitLogged
import com.netflix.nfgsdk.server.invitesTo
import com.netflix.nfgsdk.server.loggedEvents
import com.netflix.nfgsdk.server.presenceVisibility
import com.netflix.nfgsdk.server.runSuspend
import com.netflix.nfgsdk.server.storeBlock
import com.netflix.nfgsdk.server.storeFriend
import com.netflix.nfgsdk.server.storeInvite
import com.netflix.nfgsdk.server.storePlayer
import com.netflix.nfgsdk.server.waitUntil
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.util.ReflectionHelpers

/**
 * The social screens as the SDK opens them (each activity's own start, as the in-game menu and the
 * pop-ups call it), built from the started intent: each opens with its data from the stand-in
 * server and does its action there. Also the social web view and the friend-request pop-ups.
 */
@RunWith(RobolectricTestRunner::class)
class SocialScreensTest {
    /**
     * Starts as an instance of its own, so start and tearDown always have a current one to close.
     */
    private var social = SocialStart()
    private val app get() = RuntimeEnvironment.getApplication()

    /** Ann signs in during the session; [requestFrom] sent her a friend request before. */
    private fun start(experience: String = "NATIVE", requestFrom: String? = null) {
        // The old instance is closed before the new one is made, so two never run at once.
        social.close()
        social = SocialStart(experience)
        social.server.storePlayer("P2", "bob#1")
        social.server.storePlayer("P3", "cy#3")
        social.server.storePlayer("P4", "dee#4")
        // The friendship is stored from each side with the other's handle; P3 and P4 are only
        // players, used for invites and blocks.
        social.server.storeFriend("P1", "P2", "bob#1")
        social.server.storeFriend("P2", "P1", "ann#1")
        // Stored before social.start, so the invite already exists when Ann signs in; tests that
        // store one after start exercise the real-time path instead.
        requestFrom?.let { social.server.storeInvite(it, "P1") }
        social.start()
    }

    @After
    fun tearDown() = social.close()

    @Test
    fun theFriendsListShowsFriendsAndRequestsAndLeadsToFindFriends() {
        start()
        // Stored after start but before the screen opens, so it shows as a request when the list
        // loads.
        social.server.storeInvite("P3", "P1")
        FriendsListActivity.start(app, newTask = true)
        freshComposeDispatcher()
        val (_, screen) = showScreen(FriendsListActivity::class.java, awaitStarted(FriendsListActivity::class.java), FriendsListViewModel::class.java)
        // handles waits for the first non-empty list, so an empty state shown before loading does
        // not fail the check.
        assertEquals(listOf("bob#1"), handles(screen.friends))
        assertEquals(listOf("cy#3"), handles(screen.requests))
        // The list's add-friends control opens the find-friends screen.
        clickCompose(text = app.getString(R.string.social_friends_screen_add_friends_cta_button))
        awaitStarted(FindFriendsActivity::class.java)
    }

    @Test
    fun theFriendsListOpensFindFriendsOnceThoughTurnedAfterwards() {
        start()
        FriendsListActivity.start(app, newTask = true)
        freshComposeDispatcher()
        // Built here rather than through showScreen, because the controller is needed to pause,
        // stop and recreate the list.
        val list = Robolectric.buildActivity(FriendsListActivity::class.java, awaitStarted(FriendsListActivity::class.java)).setup()
        clickCompose(text = app.getString(R.string.social_friends_screen_add_friends_cta_button))
        awaitStarted(FindFriendsActivity::class.java)
        // The player comes back to the list and turns the device: the list is made again, and opens nothing.
        list.pause().stop().restart().resume().recreate()
        // Draining the queue yields every intent started since FindFriends was taken from it; an
        // empty list means the recreated list started nothing.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
        assertEquals(emptyList<String>(), started)
    }

    @Test
    fun theBlockedPlayersScreenShowsTheBlocks() {
        start()
        // P1 blocks P4, whose handle is dee#4.
        social.server.storeBlock("P1", "P4")
        BlockedPlayersActivity.start(app, newTask = true)
        val (_, screen) = showScreen(BlockedPlayersActivity::class.java, awaitStarted(BlockedPlayersActivity::class.java), BlockedPlayersViewModel::class.java)
        assertEquals(listOf("dee#4"), handles(screen.blocked))
    }

    @Test
    fun findFriendsFindsAPlayerByHandleAndSendsARequest() {
        start()
        FindFriendsActivity.start(app, newTask = true)
        freshComposeDispatcher()
        showScreen(FindFriendsActivity::class.java, awaitStarted(FindFriendsActivity::class.java), FindFriendsViewModel::class.java)
        // The player types the handle into the screen's field and presses its button.
        typeCompose("cy#3")
        clickCompose(text = app.getString(R.string.label_ok))
        // The search result is awaited as any Compose node whose Text values include cy#3.
        waitUntil("the player found") { composeNodes().any { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "cy#3" } } }
        clickCompose(text = app.getString(R.string.social_player_card_send_friend_request_cta_button))
        // Checked on the server: P3's invites include one from P1.
        waitUntil("the request") { "P1" in social.server.invitesTo("P3") }
    }

    @Test
    fun theOnlineVisibilityScreenShowsAndSavesTheSetting() {
        start()
        OnlineVisibilityActivity.launch(app, newTask = true)
        val (_, screen) = showScreen(OnlineVisibilityActivity::class.java, awaitStarted(OnlineVisibilityActivity::class.java), VisibilitySettingViewModel::class.java)
        // visibility is null until the setting arrives from the server; P1's starting setting
        // reads as ONLY_FRIENDS.
        waitUntil("the setting") { screen.visibility.value != null }
        assertEquals(OnlineVisibilitySetting.ONLY_FRIENDS, screen.visibility.value)
        screen.select(OnlineVisibilitySetting.ONLY_YOU)
        waitUntil("the saved setting") { screen.visibility.value == OnlineVisibilitySetting.ONLY_YOU }
        // The server keeps ONLY_YOU as "YOU".
        assertEquals("YOU", social.server.presenceVisibility("P1"))
    }

    @Test
    fun theSocialWebViewLoadsTheWebAppSignedIn() {
        // The web app's address reaches the SDK through the app's metadata under WEB_APP_URL, set
        // before start.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData =
            Bundle().apply { putString(SocialWebViewControllerImpl.WEB_APP_URL, "https://social.example/app") }
        start("WEBVIEW")
        // The SDK makes the shared view itself, on the main thread: this only looks for it.
        waitUntil("the web app's address") { ReflectionHelpers.getStaticField<SocialWebView?>(SocialWebView::class.java, "instance")?.pageUrl != null }
        // The device is on mobile data.
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // The legacy network info and the active network's capabilities both describe the same
        // cellular connection, with internet and validated.
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED))
        connectivity.setNetworkCapabilities(app.getSystemService(ConnectivityManager::class.java)!!.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also {
                shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            })
        // The in-game menu opens it.
        val game = Robolectric.buildActivity(Activity::class.java).setup()
        SocialWebViewActivity.startFriends(game.get())
        val screen = Robolectric.buildActivity(SocialWebViewActivity::class.java, awaitStarted(SocialWebViewActivity::class.java)).setup()
        val activity = screen.get()
        val webView = activity.findViewById<SocialWebView>(com.netflix.nfgsdk.R.id.social_webview)!!
        // The loaded address is the web app's with an autoLoginToken parameter, alt-P1 for the
        // signed-in player.
        assertEquals("https://social.example/app?autoLoginToken=alt-P1", shadowOf(webView).lastLoadedUrl)
        // The page tells the SDK's bridge that it is ready: the SDK opens the friends list in it, and shows it once drawn.
        val page = shadowOf(webView).getJavascriptInterface(SocialWebView.BRIDGE_NAME)
        // The bridge's methods are called by reflection, by name, as the page's JavaScript calls
        // them.
        page.javaClass.getMethod("webReady").invoke(page)
        // The SDK answers webReady by evaluating a call to openView on the page's bridge; only
        // after viewReady does the view become visible.
        waitUntil("the friends list to open") { shadowOf(webView).lastEvaluatedJavascript.orEmpty().startsWith("window.webBridge.social.openView(") }
        page.javaClass.getMethod("viewReady").invoke(page)
        waitUntil("the web view to show") { webView.visibility == View.VISIBLE }
        // The game goes to the background: the web view's logged sessions tell the network as available.
        screen.pause().stop()
        game.pause().stop()
        // Stopping both activities puts the game in the background, after which the web view's
        // session events are logged.
        social.server.awaitLogged("game.webview.Initialization")
        val session = social.server.loggedEvents().first { "game.webview.Initialization" in it.optJSONArray("type").toString() }
        // True because of the cellular network set up above.
        assertTrue(session.getJSONObject("trackingInfo").getBoolean("networkAvailable"))
    }

    @Test
    fun aFriendRequestInRealTimePopsUpOverTheGameIsAcknowledgedAndOpensTheSendersCard() {
        start()
        val game = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The invite is stored only once the real-time connection is awaited, so it arrives live
        // rather than at sign-in.
        social.awaitRealTime()
        social.server.storeInvite("P3", "P1")
        // The pop-up counts as seen once the server has P1's acknowledgment of P3's invite; the
        // wait allows 30000 ms.
        waitUntil("the pop-up to be seen", 30_000) { "P3" in social.server.acknowledged("P1") }
        // The pop-up is a view added to the game activity's window manager, read through its
        // Robolectric shadow.
        val popUp = Shadow.extract<ShadowWindowManagerImpl>(game.windowManager).views
        val shown = popUp.flatMap(::texts)
        assertTrue("pop-up texts: $shown", "cy#3" in shown)
        // Tapping it opens the sender's player card.
        popUp.flatMap(::views).first { it.hasOnClickListeners() }.performClick()
        assertEquals("P3", awaitStarted(InGameSocialActivity::class.java).getStringExtra("InGameSocialActivity.SOCIAL_PLAYER_ID"))
    }

    @Test
    fun aPlayerWhoSignsInDuringTheSessionGetsTheSocialDataAndTheFriendRequestPopUp() {
        start(requestFrom = "P3")
        val database = social.socialAgent.getSocialDbService()
        // The sync is done once the local database holds two entries for P1: P2 as connected and
        // P3 as an incoming invite.
        waitUntil("the sync") { runSuspend { database.getAllEntries("P1") }.size == 2 }
        val entries = runSuspend { database.getAllEntries("P1") }.associate { it.ucid to it.relationship }
        assertEquals(mapOf("P2" to SocialRelationship.CONNECTED, "P3" to SocialRelationship.INCOMING_INVITE), entries)
        val game = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The invite that came with the sync is popped up and acknowledged in the same way as a
        // real-time one.
        waitUntil("the pop-up to be seen", 30_000) { "P3" in social.server.acknowledged("P1") }
        val shown = Shadow.extract<ShadowWindowManagerImpl>(game.windowManager).views.flatMap(::texts)
        assertTrue("pop-up texts: $shown", "cy#3" in shown)
    }

    /**
     * Suspends until the flow holds a non-empty list, then returns its handles in list order.
     */
    private fun handles(list: StateFlow<List<com.netflix.games.social.ui.models.SocialPlayer>>) =
        runSuspend { list.first { it.isNotEmpty() } }.map { it.handle }

    /**
     * Depth-first: the view itself, then each child's subtree in child order; a view that is not a
     * group yields only itself.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * The text of every TextView in the tree, in that same order.
     */
    private fun texts(view: View): List<String> = views(view).filterIsInstance<TextView>().map { it.text.toString() }
}
