/*
 * Drives the game-facing APIs, one scenario per test. Setup clears any earlier start, starts the
 * SDK on a StandInServer, signs the player in and selects profile P1; teardown clears the start
 * and closes the server. Each test calls an API on the NetflixGames instance and checks what
 * reaches its callback through awaitResult. It also checks the rows the server holds, the
 * operations recorded in server.calls, or the events in its client log. Robolectric shadows supply
 * the device's side: connectivity, notification settings, package info, started activities and
 * pop-up windows. The private helpers at the end build networks and capabilities, collect view
 * text, write saves and wait for activity starts.
 */
package com.netflix.games

import android.app.Activity
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.sharing.ShareModalConfig
import com.netflix.games.storage.blobs.BlobContainer
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.games.storage.blobs.DeletePlayerBlobResult
import com.netflix.games.storage.blobs.WritePlayerBlobResult
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.mediaclient.ui.sharing.ShareActivity
import com.netflix.nfgsdk.server.StandInServer
import com.netflix.nfgsdk.server.StoredProfile
import com.netflix.nfgsdk.server.addAccount
import com.netflix.nfgsdk.server.agent
import com.netflix.nfgsdk.server.awaitLogged
import com.netflix.nfgsdk.server.awaitResult
import com.netflix.nfgsdk.server.forgetTheStart
import com.netflix.nfgsdk.server.loggedEvents
import com.netflix.nfgsdk.server.pushTokenOf
import com.netflix.nfgsdk.server.runSuspend
import com.netflix.nfgsdk.server.serveAccounts
import com.netflix.nfgsdk.server.serveAchievements
import com.netflix.nfgsdk.server.serveCloudSave
import com.netflix.nfgsdk.server.servePushConsent
import com.netflix.nfgsdk.server.setInGameConfig
import com.netflix.nfgsdk.server.signIn
import com.netflix.nfgsdk.server.startTheSdk
import com.netflix.nfgsdk.server.storeAchievement
import com.netflix.nfgsdk.server.storeSlot
import com.netflix.nfgsdk.server.unlocksOf
import com.netflix.nfgsdk.server.waitUntil
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * The public APIs that NetflixGamesTest leaves out, as a game calls them after the SDK's start with a
 * player signed in: each call reaches the stand-in server, the device or the client log, and its
 * result reaches the game.
 */
@RunWith(RobolectricTestRunner::class)
class GameApisTest {
    /**
     * A fresh server for each test instance; besides accounts it serves cloud save, achievements
     * and push consent, and holds one account whose only profile is P1.
     */
    private val server = StandInServer().apply {
        serveAccounts()
        serveCloudSave()
        serveAchievements()
        servePushConsent()
        addAccount(EMAIL, PASSWORD, StoredProfile("P1", "Ann"))
    }
    /**
     * Read once per test instance; Robolectric gives each test its own application.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set in setup; the crash test replaces it with the instance from a second start.
     */
    private lateinit var games: NetflixGames

    @Before
    fun startTheSdkAndSignIn() {
        forgetTheStart()
        games = server.startTheSdk()
        val platform = NetflixPlatformProvider.netflixPlatformProperty!!
        platform.signIn(EMAIL, PASSWORD)
        // selectProfile is a suspend call, so runSuspend runs it to the end here; the test goes on
        // only if the selection succeeded.
        assertTrue(runSuspend { platform.agent(UserAgent::class.java).selectProfile("P1", null) }.status.isSucceeded)
    }

    @After
    fun tearDown() {
        forgetTheStart()
        server.close()
    }

    @Test
    fun theExperimentationConfigIsTheServersAnswerForThePlayerAndTheGivenContext() {
        server.setInGameConfig("P1", JSONObject().put("difficulty", "hard"))
        val context = mapOf("manufacturer" to "Zeta", "osApi" to "31", "level" to "7", "region" to "eu")
        // awaitResult turns the callback into a returned result; its data is the config as a JSON
        // string, which is parsed to read the difficulty stored for P1.
        val config = JSONObject(awaitResult<String> { games.gameConfigurationApi.getExperimentationPlayerConfig(context, it) }.data!!)
        assertEquals("hard", config.getString("difficulty"))
        // Every key of the game's context reaches the server.
        val sent = server.calls.last { it.operationName == "NgpInGameConfig" }.variables.getJSONArray("params")
        // The server receives the context as an array of objects with key and value under params.
        // Rebuilding a map from them must give back exactly the map passed in, so no key is
        // dropped, added or renamed.
        assertEquals(context, (0 until sent.length()).associate { sent.getJSONObject(it).let { pair -> pair.getString("key") to pair.getString("value") } })

        // A context of more than 100 pairs is refused before anything is sent (the SDK's own config refreshes
        // after the sign-in may still be sending their other queries).
        val calls = server.calls.count { it.operationName == "NgpSdkConfig" }
        // (0..100) is inclusive, so this map holds 101 pairs, one more than the limit of 100.
        val tooLarge = (0..100).associate { "k$it" to "v" }
        // The call fails with error code -10 on the result instead of data.
        assertEquals(-10, awaitResult<String> { games.gameConfigurationApi.getExperimentationPlayerConfig(tooLarge, it) }.error!!.code)
        // The NgpSdkConfig count taken before the oversized call must be the same after it.
        assertEquals(calls, server.calls.count { it.operationName == "NgpSdkConfig" })
    }

    @Test
    fun aHandledExceptionIsReportedToTheClientLog() {
        games.crashReportingApi.logHandledException(IllegalStateException("level 3 failed to load"))
        // The exception's message is the text the test looks for in the server's log.
        server.awaitLogged("level 3 failed to load")
    }

    @Test
    fun anUncaughtExceptionOnAGameThreadIsSavedAndReportedAtTheNextStart() {
        // Clears the start made in setup, so the device's handler can be installed before the SDK
        // starts and puts its own handler in front.
        forgetTheStart()
        // The device's own default handler (on a phone it ends the app's process); the SDK's, set at its start, runs first.
        val processEnded = CountDownLatch(1)
        Thread.setDefaultUncaughtExceptionHandler { _, _ -> processEnded.countDown() }
        // The returned instance is not kept: this start exists to install the SDK's handler, which
        // catches the crash below.
        server.startTheSdk()
        // The exception escapes a plain thread, so it goes to the default handler chain and not to
        // the test thread.
        Thread { throw IllegalStateException("the kraken fight crashed") }.start()
        // The latch counts down once, when the chain reaches the device's handler; ten seconds is
        // the limit before the test fails.
        assertTrue(processEnded.await(10, TimeUnit.SECONDS))

        forgetTheStart()
        // A second start after forgetting the first counts as the next start, when the saved crash
        // is sent; games now points at this start's instance.
        games = server.startTheSdk()
        server.awaitLogged("the kraken fight crashed")
        val crash = server.loggedEvents().single { "the kraken fight crashed" in it.toString() }
        // The single event that carries the message must be marked as a crash termination.
        assertEquals("crash", crash.getString("terminationType"))
    }

    @Test
    fun thePushTokenIsRegisteredWhileNotificationsAreOnAndRevokedOnceTheyAreOff() {
        // The game's version, as its manifest gives it (the test app's manifest has none).
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "2.1"
        // While notifications are enabled, handing the token to the API registers it on the server
        // for P1.
        games.notificationsApi.registerNotificationToken("token-1")
        waitUntil("the token's registration") { server.pushTokenOf("P1") != null }
        val registered = server.pushTokenOf("P1")!!
        assertEquals("token-1", registered.getString("pushDeviceToken"))
        assertEquals("2.1", registered.getString("appVersion"))
        // The registration carries the version set in the package info above and the alert flag
        // taken from the notification setting.
        assertTrue(registered.getBoolean("isAlertEnabled"))

        // The player turns the game's notifications off: the token the game hands in next is revoked.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        // The same token again, now with notifications off, removes the registration from the
        // server.
        games.notificationsApi.registerNotificationToken("token-1")
        waitUntil("the token's revocation") { server.pushTokenOf("P1") == null }
        // The token stays stored on the device under nf_push_token in the nfxpref preferences,
        // even though the server no longer holds it.
        assertEquals("token-1", app.getSharedPreferences("nfxpref", 0).getString("nf_push_token", null))
    }

    @Test
    fun theNetworkStateIsTheActiveNetworks() {
        // state is fetched once and read again after the switch to wi-fi, so its properties must
        // reflect the network at the time they are read.
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // A validated cellular network (metered) with the data saver on.
        connectivity.setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE))
        connectivity.setRestrictBackgroundStatus(ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED)
        // Capabilities are attached to the active Network object, so they belong to the network
        // the SDK finds active; the helper adds internet and validated to each set.
        connectivity.setNetworkCapabilities(activeNetwork(), capabilities(NetworkCapabilities.TRANSPORT_CELLULAR))
        val state = games.connectivityService
        assertTrue(state.isCellularConnection)
        assertTrue(state.isDataSaverActive)
        assertFalse(state.isUnmeteredConnection)

        // Wi-fi, unmetered.
        connectivity.setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI))
        // Only the wi-fi set carries NOT_METERED, and that is the difference the unmetered check
        // turns on.
        connectivity.setNetworkCapabilities(activeNetwork(),
            capabilities(NetworkCapabilities.TRANSPORT_WIFI, NetworkCapabilities.NET_CAPABILITY_NOT_METERED))
        assertFalse(state.isCellularConnection)
        assertFalse(state.isDataSaverActive)
        assertTrue(state.isUnmeteredConnection)
    }

    @Test
    fun aSaveThatConflictsWithAnotherDevicesIsResolvedForTheLocalCopyThenDeleted() {
        // The first write of slot1 has nothing to clash with.
        assertNull(write("slot1", "level 3").conflict)
        // Another device's save goes straight into the server's table as base64 with no line
        // breaks, so the device's next write meets a copy it has not seen.
        server.storeSlot("P1", "slot1", Base64.encodeToString("level 5".toByteArray(), Base64.NO_WRAP))

        // The write returns a conflict that holds both copies, not an error.
        val conflict = write("slot1", "level 4").conflict!!
        assertEquals("level 5", String(conflict.remoteBlob.blob!!))
        assertEquals("level 4", String(conflict.localBlob.blob!!))
        // KEEP_LOCAL sends the local copy, so the server's slot ends up holding "level 4".
        assertNull(awaitResult<Unit> { games.blobStoreApi.resolveConflict("slot1", ConflictResolution.KEEP_LOCAL, it) }.error)
        // The server keeps the blob base64-encoded under base64Data.
        assertEquals("level 4", String(Base64.decode(slots().getValue("slot1").getString("base64Data"), Base64.DEFAULT)))

        // After the resolution the delete meets no conflict, and the slot is gone from the server
        // table and from the listing.
        val deleted = awaitResult<DeletePlayerBlobResult> { games.blobStoreApi.deletePlayerBlob("slot1", it) }
        assertNull(deleted.error)
        assertNull(deleted.data!!.conflict)
        assertFalse(slots().containsKey("slot1"))
        assertEquals(emptyList<String>(), awaitResult<List<String>> { games.blobStoreApi.getPlayerBlobs(it) }.data)
    }

    @Test
    fun aDeleteThatConflictsWithAnotherDevicesSaveAndKeepsTheLocalChangeDeletesTheSlot() {
        assertNull(write("slot1", "level 3").conflict)
        server.storeSlot("P1", "slot1", Base64.encodeToString("level 5".toByteArray(), Base64.NO_WRAP))

        // Here the delete itself meets the other device's copy and returns it as the conflict;
        // keeping the local change, which is the delete, then removes the slot.
        val deleted = awaitResult<DeletePlayerBlobResult> { games.blobStoreApi.deletePlayerBlob("slot1", it) }
        assertEquals("level 5", String(deleted.data!!.conflict!!.remoteBlob.blob!!))
        assertNull(awaitResult<Unit> { games.blobStoreApi.resolveConflict("slot1", ConflictResolution.KEEP_LOCAL, it) }.error)
        assertNull(slots()["slot1"])
    }

    @Test
    fun theShareSheetOffersTheMessageAndLinkAndThePlayersChoiceIsLogged() {
        // The modal is shown by starting ShareActivity; the test waits for that start and builds
        // the activity from the same intent.
        games.sharingApi.showShareModal(ShareModalConfig("Race me", "https://example.com/race"))
        val sheet = Robolectric.buildActivity(ShareActivity::class.java, awaitStarted(ShareActivity::class.java)).setup()
        val share = sheet.get()
        // Focus is given by hand before the chooser is looked for, because the test expects the
        // sheet to start the chooser once it has focus.
        share.onWindowFocusChanged(true)

        val chooser = shadowOf(share).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.action)
        @Suppress("DEPRECATION")
        val text = (chooser.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, "Race me" in text && "https://example.com/race" in text)

        // The chooser's result names the component the player picked; its package is the
        // destination the log must carry.
        shadowOf(share).receiveResult(chooser.intent, Activity.RESULT_OK,
            Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("com.example.chat", "com.example.chat.Send")))
        // The player goes on in the chat app: the sheet stops with the rest of the game.
        sheet.pause().stop()
        // The log is awaited only after pause and stop, so the choice is expected to be reported
        // by the time the sheet stops.
        server.awaitLogged("com.example.chat")
        // The share's duration runs from the game's call to the player's choice.
        val end = server.loggedEvents().single { it.optString("destination") == "com.example.chat" }
        // The range 0..60000 ms allows for slow test runs while ruling out a negative or very
        // large duration.
        assertTrue(end.toString(), end.getLong("durationMs") in 0..60_000)
    }

    @Test
    fun theAchievementsPanelOpensOverTheGame() {
        games.achievementApi.showAchievementsPanel()
        // The panel counts as open once a start of AchievementsActivity is seen.
        awaitStarted(AchievementsActivity::class.java)
    }

    @Test
    fun anUnlockMadeOfflineIsShownOverTheGameAndReachesTheServerWithItsReadingAtTheNextSignIn() {
        server.storeAchievement("first-win", "First win")
        // The list is fetched while online so that the device knows the achievement before it goes
        // offline.
        assertEquals(1, awaitResult<List<Achievement>> { games.achievementApi.getAchievements(it) }.data!!.size)
        val game = Robolectric.buildActivity(Activity::class.java).setup().get()
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // The active network becomes a disconnected wi-fi, so the unlock below happens offline.
        connectivity.setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI, connected = false))

        val unlocked = awaitResult<Achievement> { games.achievementApi.unlockAchievement("first-win", it) }
        // The unlock still succeeds on the device while offline.
        assertEquals(Achievement("first-win", Achievement.State.UNLOCKED), unlocked.data)
        waitUntil("the unlock's pop-up over the game") {
            // The pop-up is recognised by the text of its views, gathered by texts().
            shadowOf(app).latestPopupWindow?.contentView?.let { "Unlocked: First win" in texts(it) } == true
        }
        // The pop-up stays its time, then goes: the player has seen the unlock.
        val popup = shadowOf(app).latestPopupWindow
        waitUntil("the pop-up to go") { !popup.isShowing }
        // While offline, the server has no unlock for first-win yet.
        assertFalse(server.unlocksOf("P1").containsKey("first-win"))

        connectivity.setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI))
        val platform = NetflixPlatformProvider.netflixPlatformProperty!!
        runSuspend { platform.agent(UserAgent::class.java).logoutUser() }
        platform.signIn(EMAIL, PASSWORD)
        // After reconnecting, signing out and signing back in, the queued unlock reaches the
        // server with markedReadAt set, because the pop-up was shown.
        waitUntil("the unlock and its reading to reach the server") { server.unlocksOf("P1")["first-win"]?.has("markedReadAt") == true }
        // The game activity built earlier must not be finishing after the sign-out and sign-in.
        assertFalse(game.isFinishing)
    }

    @Test
    fun tappingAnUnlocksPopUpOpensTheAchievementsScreenOnIt() {
        server.storeAchievement("first-win", "First win")
        awaitResult<List<Achievement>> { games.achievementApi.getAchievements(it) }
        Robolectric.buildActivity(Activity::class.java).setup()
        awaitResult<Achievement> { games.achievementApi.unlockAchievement("first-win", it) }
        waitUntil("the unlock's pop-up over the game") {
            shadowOf(app).latestPopupWindow?.contentView?.let { "Unlocked: First win" in texts(it) } == true
        }

        // Clicking the pop-up's content view is what starts AchievementsActivity.
        shadowOf(app).latestPopupWindow.contentView.performClick()
        val opened = awaitStarted(AchievementsActivity::class.java)
        // The extra's key is not fixed by the test, so any string-list extra holding only
        // first-win passes.
        assertTrue(opened.extras!!.keySet().any { opened.getStringArrayListExtra(it) == arrayListOf("first-win") })
    }

    @Test
    fun cloudSaveRefusesAnEmptySaveAndAResolutionWhereThereIsNoConflict() {
        // An empty byte array is refused with -1005, and no NgpProgressSaveSlot call reaches the
        // server.
        val empty = awaitResult<WritePlayerBlobResult> { games.blobStoreApi.writePlayerBlob("slot1", BlobContainer(ByteArray(0)), it) }
        assertEquals(-1005, empty.error!!.code)
        assertFalse(server.calls.any { it.operationName == "NgpProgressSaveSlot" })

        assertNull(write("slot1", "level 1").conflict)
        // Resolving when the last write had no conflict fails with -1006 and leaves "level 1" on
        // the server.
        assertEquals(-1006, awaitResult<Unit> { games.blobStoreApi.resolveConflict("slot1", ConflictResolution.KEEP_REMOTE, it) }.error!!.code)
        assertEquals("level 1", String(Base64.decode(slots().getValue("slot1").getString("base64Data"), Base64.DEFAULT)))
    }

    @Test
    fun anUnlockThatTheServerRefusesForGoodIsReportedToTheGame() {
        server.storeAchievement("retired", "Retired")
        awaitResult<List<Achievement>> { games.achievementApi.getAchievements(it) }
        // The game's achievement is retired on the server, after the device learned it.
        server.table("achievements").remove("retired")

        // The device already knows the achievement, but the server no longer has it; the unlock
        // reports -5001 and no unlock is stored.
        assertEquals(-5001, awaitResult<Achievement> { games.achievementApi.unlockAchievement("retired", it) }.error!!.code)
        assertFalse(server.unlocksOf("P1").containsKey("retired"))
    }

    @Test
    fun withNoPlayerSignedInCloudSaveIsRefusedAndTheShareSheetDoesNotOpen() {
        runSuspend { NetflixPlatformProvider.netflixPlatformProperty!!.agent(UserAgent::class.java).logoutUser() }
        // With nobody signed in, listing saves fails with -3.
        assertEquals(-3, awaitResult<List<String>> { games.blobStoreApi.getPlayerBlobs(it) }.error!!.code)

        games.sharingApi.showShareModal(ShareModalConfig("Race me", "https://example.com/race"))
        // The failure to present the sheet is logged, and no ShareActivity start is among the
        // recorded starts.
        server.awaitLogged("SHARE_MODAL_PRESENTATION_FAILED")
        // generateSequence keeps taking recorded starts until it gets null, so every pending start
        // is checked.
        assertNull(generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == ShareActivity::class.java.name })
    }

    /**
     * Joins, with spaces and depth first, the text of every TextView under the view; any other
     * leaf view gives an empty string.
     */
    private fun texts(view: View): String =
        if (view is ViewGroup) (0 until view.childCount).joinToString(" ") { texts(view.getChildAt(it)) } else (view as? TextView)?.text?.toString().orEmpty()

    /**
     * Writes the content as a blob, fails the test on any error and returns the result so the
     * caller can check for a conflict.
     */
    private fun write(name: String, content: String): WritePlayerBlobResult {
        val result = awaitResult<WritePlayerBlobResult> { games.blobStoreApi.writePlayerBlob(name, BlobContainer(content.toByteArray()), it) }
        assertNull(result.error)
        return result.data!!
    }

    @Suppress("UNCHECKED_CAST")
    private fun slots() = server.table("slots")["P1"] as Map<String, JSONObject>

    /**
     * Each check takes every recorded start off the queue until one for type is found, so starts
     * of other activities seen along the way are gone for later checks.
     */
    private fun awaitStarted(type: Class<out Activity>): Intent {
        val started = shadowOf(app)
        var intent: Intent? = null
        waitUntil("${type.simpleName} to start") {
            intent = generateSequence { started.nextStartedActivity }.firstOrNull { it.component?.className == type.name }
            intent != null
        }
        return intent!!
    }

    /**
     * The Network handle of the shadowed manager's active network, to which the test attaches
     * capabilities.
     */
    private fun activeNetwork() = app.getSystemService(ConnectivityManager::class.java)!!.activeNetwork

    /**
     * Builds NetworkInfo of the given type, with detailed and plain state both connected or both
     * disconnected; the subtype is 0 and the available flag follows connected.
     */
    private fun network(type: Int, connected: Boolean = true): NetworkInfo = ShadowNetworkInfo.newInstance(
        if (connected) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED, type, 0, connected,
        if (connected) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED,
    )

    /**
     * Every capability set gets INTERNET and VALIDATED, plus the given transport and any extra
     * capabilities.
     */
    private fun capabilities(transport: Int, vararg extra: Int): NetworkCapabilities =
        ShadowNetworkCapabilities.newInstance().also { caps ->
            val shadow = shadowOf(caps)
            shadow.addTransportType(transport)
            (listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED) + extra.toList())
                .forEach { shadow.addCapability(it) }
        }

    /**
     * Credentials of the single account on the server, used by setup and by the sign-in that
     * follows a sign-out.
     */
    private companion object {
        const val EMAIL = "ann@example.com"
        const val PASSWORD = "secret"
    }
}
