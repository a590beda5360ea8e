/*
 * Covers more headless commands against a StandInServer that serves accounts, guest accounts and
 * achievements, with one account and an SDK config enabling the SOCIAL entitlement. The SDK is
 * started fresh before each test, and forgetTheStart plus closing the server undo it afterwards.
 * Each test sends a broadcast and observes the outcome in one of three places: the *_COMPLETE
 * answer from awaitBroadcast, server state such as tables, unlocks and call records, or device
 * state such as the user agent, started activities and the achievement DAO. waitUntil polls for
 * outcomes that arrive asynchronously.
 */
package com.netflix.games.internal

import android.content.Intent
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatformImpl
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.nfgsdk.server.GraphQlError
import com.netflix.nfgsdk.server.StandInServer
import com.netflix.nfgsdk.server.StoredProfile
import com.netflix.nfgsdk.server.addAccount
import com.netflix.nfgsdk.server.agent
import com.netflix.nfgsdk.server.awaitBroadcast
import com.netflix.nfgsdk.server.forgetTheStart
import com.netflix.nfgsdk.server.serveAccounts
import com.netflix.nfgsdk.server.serveAchievements
import com.netflix.nfgsdk.server.serveGuestAccounts
import com.netflix.nfgsdk.server.setSdkConfig
import com.netflix.nfgsdk.server.runSuspend
import com.netflix.nfgsdk.server.signIn
import com.netflix.nfgsdk.server.startTheSdk
import com.netflix.nfgsdk.server.storeAchievement
import com.netflix.nfgsdk.server.unlocksOf
import com.netflix.nfgsdk.server.waitUntil
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * The headless commands that HeadlessCommandsTest leaves: login, guest account, the social action
 * sheet and the achievements command's other actions, each sent as its broadcast to the SDK as the
 * host's start-up starts it.
 */
@RunWith(RobolectricTestRunner::class)
class MoreCommandsTest {
    /**
     * All routes, the account and the config must exist before startTheSdk, since the start-up
     * reads the config.
     */
    private val server = StandInServer().apply {
        serveAccounts()
        serveGuestAccounts()
        serveAchievements()
        addAccount(EMAIL, PASSWORD, StoredProfile("P1", "Ann"))
        // The game's config entitles it to social features (the action sheet is the player card).
        setSdkConfig(JSONObject().put("ngpFeatureEntitlements", JSONObject().put("entitlements",
            JSONArray().put(JSONObject().put("namespace", "SOCIAL").put("enabled", true)))))
    }
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set after each start from NetflixPlatformProvider.
     */
    private lateinit var platform: NetflixPlatformImpl

    @Before
    fun startTheSdk() {
        // Without this, an earlier test's start would still be recorded and the SDK would not
        // start again.
        forgetTheStart()
        server.startTheSdk()
        platform = NetflixPlatformProvider.netflixPlatformProperty!!
    }

    @After
    fun tearDown() {
        forgetTheStart()
        server.close()
    }

    /**
     * A successful login answers with success and the signed-in profile's ucid, and the user agent
     * reports the account as logged in.
     */
    @Test
    fun loginCommandSignsInAndAnswersWithThePlayerThatGainedAccess() {
        app.sendBroadcast(Intent("com.netflixgames.HEADLESS_LOGIN").putExtra("requestId", "r1")
            .putExtra("email", EMAIL).putExtra("password", PASSWORD))
        val answer = awaitBroadcast("com.netflixgames.HEADLESS_LOGIN_COMPLETE", "r1")
        assertTrue(answer.getBooleanExtra("success", false))
        // P1 is the account's only profile, so it is the player that gained access.
        assertEquals("P1", answer.getStringExtra("ucid"))
        assertTrue(platform.agent(UserAgent::class.java).isUserLoggedIn())
    }

    @Test
    fun loginAndGuestCommandsThatFailAnswerFailureWithNoPlayer() {
        // A wrong password must fail the login.
        app.sendBroadcast(Intent("com.netflixgames.HEADLESS_LOGIN").putExtra("requestId", "r2")
            .putExtra("email", EMAIL).putExtra("password", "wrong"))
        val login = awaitBroadcast("com.netflixgames.HEADLESS_LOGIN_COMPLETE", "r2")
        assertFalse(login.getBooleanExtra("success", true))
        // On failure, the ucid extra is absent, not empty.
        assertNull(login.getStringExtra("ucid"))

        // Replaces the server's guest-account handler with one that throws GraphQlError, so the
        // creation fails on the server.
        server.handle("NgpSignupCreateGuestAccount") { throw GraphQlError("No guest accounts today") }
        app.sendBroadcast(Intent("com.netflixgames.HEADLESS_CREATE_GUEST_ACCOUNT"))
        val guest = awaitBroadcast("com.netflixgames.HEADLESS_CREATE_GUEST_ACCOUNT_COMPLETE")
        assertFalse(guest.getBooleanExtra("success", true))
        assertNull(guest.getStringExtra("ucid"))
        // Neither failed command left anyone logged in.
        assertFalse(platform.agent(UserAgent::class.java).isUserLoggedIn())
    }

    @Test
    fun guestAccountCommandCreatesAGuestOnTheServerAndAnswersWithItsPlayer() {
        // No extras are needed; the answer carries no request id either.
        app.sendBroadcast(Intent("com.netflixgames.HEADLESS_CREATE_GUEST_ACCOUNT"))
        val answer = awaitBroadcast("com.netflixgames.HEADLESS_CREATE_GUEST_ACCOUNT_COMPLETE")
        assertTrue(answer.getBooleanExtra("success", false))
        val guest = answer.getStringExtra("ucid")!!
        // The ucid in the answer is a key in the server's accounts table, so the command created
        // the account there.
        assertTrue(server.table("accounts").containsKey(guest))
        // The device now treats the user as a guest.
        assertEquals(UserType.GUEST, platform.agent(UserAgent::class.java).getUserType())
    }

    @Test
    fun socialActionSheetCommandOpensThePlayersCard() {
        // Signs in without picking a profile before the sheet is asked for.
        platform.signIn(EMAIL, PASSWORD)
        app.sendBroadcast(Intent("com.netflixgames.HEADLESS_SHOW_SOCIAL_ACTION_SHEET").putExtra("playerGuid", "friend-7"))
        val shadowApp = shadowOf(app)
        // Each poll drains the queue of started activities. It passes once any started intent has
        // friend-7 as the value of some extra, whatever the key.
        waitUntil("the player card to open") {
            generateSequence { shadowApp.nextStartedActivity }
                .any { intent -> intent.extras?.keySet()?.any { intent.extras!!.get(it) == "friend-7" } == true }
        }
    }

    /** Ann signs in and picks her profile, as the sign-in screen and the profile gate do. */
    private fun signInAnn() {
        // Signing in alone does not pick a profile; the unlock and panel commands run after both
        // steps.
        platform.signIn(EMAIL, PASSWORD)
        // selectProfile is a suspend call; runSuspend blocks until it returns, and its status must
        // be a success.
        assertTrue(runSuspend { platform.agent(UserAgent::class.java).selectProfile("P1", null) }.status.isSucceeded)
    }

    @Test
    fun unlockCommandUnlocksTheAchievementOnTheServer() {
        server.storeAchievement("first_win", "First win")
        signInAnn()
        // The unlock goes to the server asynchronously, so the test polls the server's unlock
        // records for P1 instead of waiting for an answer.
        app.sendBroadcast(Intent("com.netflixgames.HEADLESS_UNLOCK").putExtra("name", "first_win"))
        // Passes once first_win is among P1's unlocks.
        waitUntil("the unlock to reach the server") { server.unlocksOf("P1").containsKey("first_win") }
    }

    @Test
    fun showPanelCommandOpensTheAchievementsScreen() {
        signInAnn()
        app.sendBroadcast(Intent("com.netflixgames.HEADLESS_SHOW_PANEL"))
        val shadowApp = shadowOf(app)
        waitUntil("the achievements screen to open") {
            // Drains the started activities and looks for one aimed at AchievementsActivity.
            generateSequence { shadowApp.nextStartedActivity }.any { it.component?.className == AchievementsActivity::class.java.name }
        }
    }

    /**
     * The list command writes the server's achievements to the device database; the delete command
     * drops one of them and the clear command drops the rest.
     */
    @Test
    fun deleteAndClearCommandsDropTheAchievementsKeptOnTheDevice() {
        server.storeAchievement("first_win", "First win")
        server.storeAchievement("collector", "Collector", sortOrder = 1)
        signInAnn()
        // The sign-in's achievements syncs (the login's and the profile's) and the SDK's other fetches of
        // them are over: one still under way would bring a deleted achievement back from the server.
        waitUntil("the sign-in's syncs") { ShadowLog.getLogsForTag("nf_achievementsModule").count { it.msg.startsWith("sync") } == 2 }
        // Starting at -1 makes the first poll always count as a change, which starts the quiet
        // period.
        var fetches = -1
        // The time of the last change in the count of Achievements calls.
        var since = 0L
        // Passes only after the count has stayed the same for more than a second. For example, if
        // the count reaches 3 at time t and stays at 3, the check passes on the first poll after t
        // + 1000 ms.
        waitUntil("the fetches to be over") {
            val now = server.calls.count { it.operationName == "Achievements" }
            if (now != fetches) { fetches = now; since = System.currentTimeMillis() }
            System.currentTimeMillis() - since > 1_000
        }
        // The achievements list command fetches them from the server and keeps them on the device.
        app.sendBroadcast(Intent("com.netflixgames.HEADLESS_GET_ACHIEVEMENTS"))
        // The answer only shows the command finished; what it stored is checked through the DAO
        // below.
        awaitBroadcast("com.netflixgames.HEADLESS_GET_ACHIEVEMENTS_COMPLETE")
        // The DAO of the device's achievement database, reached through GameFeaturesAgent.
        val dao = platform.agent(GameFeaturesAgent::class.java).achievements.database().achievementDao()
        // Reads P1's stored achievement names on every call, so each waitUntil sees the current
        // rows.
        fun kept() = runSuspend { dao.getAchievements("P1") }.map { it.name }.toSet()
        // Writing may finish after the answer, so this polls until both server achievements are
        // stored.
        waitUntil("the achievements to be kept") { kept() == setOf("first_win", "collector") }

        app.sendBroadcast(Intent("com.netflixgames.HEADLESS_ACHIEVEMENT_DELETE").putExtra("name", "collector"))
        // Only the named achievement is dropped.
        waitUntil("the achievement to go") { kept() == setOf("first_win") }
        app.sendBroadcast(Intent("com.netflixgames.HEADLESS_ACHIEVEMENT_DB_CLEAR"))
        // The clear command leaves nothing for P1.
        waitUntil("the achievements to go") { kept().isEmpty() }
    }

    /**
     * The same credentials are used by addAccount and by every sign-in.
     */
    private companion object {
        const val EMAIL = "ann@example.com"
        const val PASSWORD = "secret"
    }
}
