/*
 * Exercises the SDK's gameplay session under Robolectric by capturing what it writes to the host
 * game's content provider and what it posts to a test server. Each test signs a player in, sets up
 * an Activity to bring the game to the foreground, and reads the events back from the provider's
 * shared list through awaitEvent. Advancing the main looper with idleFor moves the scheduled
 * heartbeats and, in one test, the session expiry. Setup resets the SDK's start and the captured
 * list before starting the SDK again, and teardown closes the server, so each test sees only its
 * own events.
 */
package com.netflix.nfgsdk.internal.gamesession

import android.app.Activity
import android.content.Intent
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Looper
import com.netflix.games.NetflixGames
import com.netflix.games.player.access.EventHandler
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.server.StandInServer
import com.netflix.nfgsdk.server.StoredProfile
import com.netflix.nfgsdk.server.addAccount
import com.netflix.nfgsdk.server.agent
import com.netflix.nfgsdk.server.awaitBroadcast
import com.netflix.nfgsdk.server.forgetTheStart
import com.netflix.nfgsdk.server.runSuspend
import com.netflix.nfgsdk.server.serveAccounts
import com.netflix.nfgsdk.server.signIn
import com.netflix.nfgsdk.server.startTheSdk
import com.netflix.nfgsdk.server.waitUntil
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The game session as the SDK's start tracks it: while the game is in the foreground with a player's
 * profile active it is playing, and each start, minute's heartbeat and stop of play goes to the client
 * log and to the host game's event provider.
 */
@RunWith(RobolectricTestRunner::class)
class GameplaySessionTest {
    /**
     * JUnit 4 creates a new test instance for each test, so each test gets its own server. The
     * second profile, P2, is the one the profile-switch test moves to.
     */
    private val server = StandInServer().apply {
        serveAccounts()
        addAccount("ann@example.com", "secret", StoredProfile("P1", "Ann"), StoredProfile("P2", "Bob"))
    }
    private val app = RuntimeEnvironment.getApplication()

    /** The host game's event provider (its package's ".provider"), which the SDK's event sink writes to. */
    class HostEventProvider : ContentProvider() {
        override fun onCreate() = true

        override fun insert(uri: Uri, values: ContentValues?): Uri? {
            // The table is the URI's last path segment, which awaitEvent requires to be
            // "gamePlayEvents". The `!!` fails the insert if the URI has no path or the values are
            // null.
            inserted += Triple(uri.lastPathSegment!!, values!!.getAsString("eventName"), values.getAsString("eventData"))
            return uri
        }

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor? = null

        override fun getType(uri: Uri): String? = null

        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0

        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

        companion object {
            /** What the SDK wrote: table, event name and data. */
            val inserted = CopyOnWriteArrayList<Triple<String, String, String?>>()
        }
    }

    @Before
    fun startTheSdk() {
        forgetTheStart()
        HostEventProvider.inserted.clear()
        // The provider is registered before startTheSdk so that it exists when the SDK begins
        // writing events.
        Robolectric.setupContentProvider(HostEventProvider::class.java, "${app.packageName}.provider")
        server.startTheSdk()
    }

    @After
    fun tearDown() {
        forgetTheStart()
        server.close()
    }

    @Test
    fun playStartsWhenTheGameComesToTheForegroundBeatsEachMinuteAndStopsWhenItLeaves() {
        val platform = NetflixPlatformProvider.netflixPlatformProperty!!
        platform.signIn("ann@example.com", "secret")
        // The profile is selected before the game reaches the foreground, so setup() alone is what
        // starts play.
        assertTrue(runSuspend { platform.agent(UserAgent::class.java).selectProfile("P1", null) }.status.isSucceeded)
        val game = Robolectric.buildActivity(Activity::class.java).setup()
        val start = awaitEvent("gamePlayEventStart")
        val sessionId = start.getString("gamePlaySessionId")

        // Idling for one minute runs the tasks posted to the main looper that fall due within that
        // minute, including the heartbeat. The heartbeat must carry the start's session id.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        assertEquals(sessionId, awaitEvent("gamePlayEventHeartbeat").getString("gamePlaySessionId"))
        waitUntil("the heartbeat in the client log") { server.loggedBatches.any { "GameHeartbeat" in it.toString() } }

        // Pausing and then stopping the activity puts the game in the background, which ends play.
        game.pause().stop()
        val stop = awaitEvent("gamePlayEventStop")
        assertEquals(sessionId, stop.getString("gamePlaySessionId"))
        assertTrue(stop.getLong("durationMs") >= 0)
        // The check passes if any posted batch names the start and contains this session's id, in
        // any order relative to the other batches.
        waitUntil("the start in the client log") { server.loggedBatches.any { "GameplayStart" in it.toString() && sessionId in it.toString() } }
        waitUntil("the stop in the client log") { server.loggedBatches.any { "GameplayStop" in it.toString() } }
    }

    /**
     * Play that comes back after the session id has expired (five minutes in the background) is a new
     * session, timed from zero: its stop does not carry the earlier session's minutes. The SDK's clock
     * follows the test's here, so the looper's idling moves it.
     */
    @Test
    @Config(instrumentedPackages = ["com.netflix.games.internal.Clock"])
    fun playThatComesBackAfterTheSessionExpiredIsANewSessionTimedFromZero() {
        val platform = NetflixPlatformProvider.netflixPlatformProperty!!
        platform.signIn("ann@example.com", "secret")
        assertTrue(runSuspend { platform.agent(UserAgent::class.java).selectProfile("P1", null) }.status.isSucceeded)
        val game = Robolectric.buildActivity(Activity::class.java).setup()
        val first = awaitEvent("gamePlayEventStart").getString("gamePlaySessionId")
        // Two minutes of play before the stop gives the first session about 120000 ms. The six
        // minutes in the background that follow exceed the five-minute expiry.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
        game.pause().stop()
        awaitEvent("gamePlayEventStop")

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6))
        game.restart().resume()
        // The test counts events instead of calling awaitEvent, because awaitEvent returns the
        // earliest match, which is the first session's event.
        waitUntil("the second start") { HostEventProvider.inserted.count { it.second == "gamePlayEventStart" } == 2 }
        game.pause().stop()
        waitUntil("the second stop") { HostEventProvider.inserted.count { it.second == "gamePlayEventStop" } == 2 }
        val stop = JSONObject(HostEventProvider.inserted.last { it.second == "gamePlayEventStop" }.third!!)
        assertNotEquals(first, stop.getString("gamePlaySessionId"))
        // If the first session's minutes carried over, durationMs would be at least 120000. A new
        // session stopped right after it starts stays under 60000.
        assertTrue("durationMs ${stop.getLong("durationMs")}", stop.getLong("durationMs") < 60_000)
    }

    /** With the game in front, a sign-in starts play, a profile switch begins a new session and a sign-out stops it. */
    @Test
    fun playFollowsTheSignInProfileSwitchAndSignOutOfAPlayerWithTheGameInFront() {
        Robolectric.buildActivity(Activity::class.java).setup()
        NetflixGames.getInstance().accessApi.registerEventHandler(object : EventHandler {})
        app.sendBroadcast(Intent("com.netflixgames.HEADLESS_LOGIN").putExtra("requestId", "r1")
            .putExtra("email", "ann@example.com").putExtra("password", "secret"))
        // Each completion broadcast is matched to its request by requestId, here "r1".
        assertTrue(awaitBroadcast("com.netflixgames.HEADLESS_LOGIN_COMPLETE", "r1").getBooleanExtra("success", false))
        val first = awaitEvent("gamePlayEventStart").getString("gamePlaySessionId")

        app.sendBroadcast(Intent("com.netflixgames.HEADLESS_PROFILE_SWITCH").putExtra("requestId", "r2").putExtra("profileGuid", "P2"))
        assertTrue(awaitBroadcast("com.netflixgames.HEADLESS_PROFILE_SWITCH_COMPLETE", "r2").getBooleanExtra("success", false))
        // The test polls the platform's current session id rather than a provider event. It needs
        // only a non-null id that differs from the first one.
        waitUntil("a new session for the other profile") { NetflixPlatformProvider.gamePlaySessionId.let { it != null && it != first } }

        app.sendBroadcast(Intent("com.netflixgames.HEADLESS_LOGOUT").putExtra("requestId", "r3"))
        awaitEvent("gamePlayEventStop")
    }

    /**
     * Polls until any captured insert has this event name, then returns the earliest one parsed as
     * JSON after asserting its table. The list is not cleared within a test, so a repeated name
     * returns the same first event. A null eventData fails at `!!`.
     */
    private fun awaitEvent(name: String): JSONObject {
        waitUntil(name) { HostEventProvider.inserted.any { it.second == name } }
        val event = HostEventProvider.inserted.first { it.second == name }
        assertEquals("gamePlayEvents", event.first)
        return JSONObject(event.third!!)
    }
}
