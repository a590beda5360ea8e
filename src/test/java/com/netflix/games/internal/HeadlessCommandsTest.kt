/*
 * Sends the broadcast commands registered by the SDK's start and waits for each one's _COMPLETE
 * answer, then checks the effect on the server and on the platform's agents. Setup clears any
 * earlier start, starts the SDK against a StandInServer serving accounts and achievements, and
 * signs in an account whose second profile has a PIN. Commands sent with a requestId are matched
 * to their answer by it, so answers to successive commands are told apart. The last test sends a
 * command from a second installed package and shows that it logs nobody out.
 */
package com.netflix.games.internal

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import com.netflix.mediaclient.service.NetflixPlatformImpl
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.server.StandInServer
import com.netflix.nfgsdk.server.StoredProfile
import com.netflix.nfgsdk.server.addAccount
import com.netflix.nfgsdk.server.agent
import com.netflix.nfgsdk.server.awaitBroadcast
import com.netflix.nfgsdk.server.forgetTheStart
import com.netflix.nfgsdk.server.loggedOut
import com.netflix.nfgsdk.server.serveAccounts
import com.netflix.nfgsdk.server.serveAchievements
import com.netflix.nfgsdk.server.signIn
import com.netflix.nfgsdk.server.startTheSdk
import com.netflix.nfgsdk.server.storeAchievement
import com.netflix.nfgsdk.server.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The headless commands that the SDK's start registers: a broadcast command, sent as from outside
 * the app, is run against the stand-in server and answered by its *_COMPLETE broadcast.
 */
@RunWith(RobolectricTestRunner::class)
class HeadlessCommandsTest {
    private val server = StandInServer().apply {
        serveAccounts()
        serveAchievements()
        // P2 is the only profile with a PIN, 1234, which the switch test first gets wrong and then
        // right.
        addAccount(EMAIL, PASSWORD, StoredProfile("P1", "Ann"), StoredProfile("P2", "Bob", pin = "1234"))
    }
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var platform: NetflixPlatformImpl

    @Before
    fun startTheSdkAndSignIn() {
        forgetTheStart()
        server.startTheSdk()
        platform = NetflixPlatformProvider.netflixPlatformProperty!!
        platform.signIn(EMAIL, PASSWORD)
    }

    @After
    fun tearDown() {
        forgetTheStart()
        server.close()
    }

    @Test
    fun profileSwitchAndLogoutCommandsAreAnsweredByTheirCompleteBroadcasts() {
        app.sendBroadcast(Intent("com.netflixgames.HEADLESS_PROFILE_SWITCH").putExtra("requestId", "r1")
            .putExtra("profileGuid", "P2").putExtra("profilePin", "0000"))
        // A wrong PIN answers r1 with success false; the default true makes a missing extra fail
        // the assertion.
        assertFalse(awaitBroadcast("com.netflixgames.HEADLESS_PROFILE_SWITCH_COMPLETE", "r1").getBooleanExtra("success", true))

        app.sendBroadcast(Intent("com.netflixgames.HEADLESS_PROFILE_SWITCH").putExtra("requestId", "r2")
            .putExtra("profileGuid", "P2").putExtra("profilePin", "1234"))
        // With the right PIN the answer carries success true and P2 as ucid; the default false
        // likewise keeps a missing extra from passing.
        val switched = awaitBroadcast("com.netflixgames.HEADLESS_PROFILE_SWITCH_COMPLETE", "r2")
        assertTrue(switched.getBooleanExtra("success", false))
        assertEquals("P2", switched.getStringExtra("ucid"))

        app.sendBroadcast(Intent("com.netflixgames.HEADLESS_LOGOUT").putExtra("requestId", "r3"))
        awaitBroadcast("com.netflixgames.HEADLESS_LOGOUT_COMPLETE", "r3")
        // The logout is checked on both sides: the server has a logout for this device's esn, and
        // the user agent no longer has a user logged in.
        assertTrue(server.loggedOut(platform.agent(DeviceAuthAgent::class.java).esn!!))
        assertFalse(platform.agent(UserAgent::class.java).isUserLoggedIn())
    }

    @Test
    fun getAchievementsCommandAnswersWithTheServersAchievements() {
        server.storeAchievement("first_win", "First win")
        server.storeAchievement("collector", "Collector", sortOrder = 1)
        app.sendBroadcast(Intent("com.netflixgames.HEADLESS_GET_ACHIEVEMENTS"))
        val infos = awaitBroadcast("com.netflixgames.HEADLESS_GET_ACHIEVEMENTS_COMPLETE")
            .getParcelableArrayListExtra("achievementInfos", Bundle::class.java)!!
        // Compared as sets of name and title pairs, so the order of the answer does not matter.
        assertEquals(setOf("first_win" to "First win", "collector" to "Collector"),
            infos.map { it.getString("name") to it.getString("title") }.toSet())
        // Icon URLs are built from the server's base URL and the achievement's name, as
        // /art/first_win.png.
        assertEquals("${server.baseUrl}/art/first_win.png", infos.first { it.getString("name") == "first_win" }.getString("unlockedIconUrl"))
    }

    @Test
    fun blobStoreClearCacheCommandIsAnsweredByItsCompleteBroadcast() {
        app.sendBroadcast(Intent("com.netflix.games.BLOB_STORE_CLEAR_CACHE"))
        awaitBroadcast("com.netflix.games.BLOB_STORE_CLEAR_CACHE_COMPLETE")
    }

    @Test
    fun accessResetAndCheckCommandsAreAnsweredByTheirCompleteBroadcasts() {
        // The reset is answered before the check is sent, so the two commands run in that order.
        app.sendBroadcast(Intent("com.netflix.games.RESET_LAST_PLAYER_ACCESS"))
        awaitBroadcast("com.netflix.games.RESET_LAST_PLAYER_ACCESS_COMPLETE")
        app.sendBroadcast(Intent("com.netflix.games.CHECK_PLAYER_ACCESS"))
        awaitBroadcast("com.netflix.games.CHECK_PLAYER_ACCESS_COMPLETE")
    }

    @Test
    fun aCommandFromAnotherAppIsNotRun() {
        // Another app on the device, not signed as this one: it holds no permission to send the commands.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = OTHER_APP
            applicationInfo = ApplicationInfo().apply {
                packageName = OTHER_APP
                sourceDir = app.applicationInfo.sourceDir
                publicSourceDir = app.applicationInfo.publicSourceDir
            }
        })
        // The command is sent from a context of the other package, which holds no permission to
        // send it.
        app.createPackageContext(OTHER_APP, 0)
            .sendBroadcast(Intent("com.netflixgames.HEADLESS_LOGOUT").putExtra("requestId", "r1"))
        val esn = platform.agent(DeviceAuthAgent::class.java).esn!!
        // waitUntil throws AssertionError when its condition stays false for the 5000 ms given, so
        // expecting that error asserts that no logout reached the server.
        assertThrows(AssertionError::class.java) { waitUntil("a logout", 5_000) { server.loggedOut(esn) } }
        // The player also stays logged in on the device.
        assertTrue(platform.agent(UserAgent::class.java).isUserLoggedIn())
    }

    private companion object {
        const val OTHER_APP = "com.example.other"
        const val EMAIL = "ann@example.com"
        const val PASSWORD = "secret"
    }
}
