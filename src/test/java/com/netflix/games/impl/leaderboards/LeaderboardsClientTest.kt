/*
 * Drives the leaderboards API that LeaderboardsFactory builds over a LeaderboardFetcher, with the
 * request log and the platform supplied as reflective proxies and a StandInServer answering the
 * leaderboard operations. The platform proxy captures the ServiceStatusListener that the fetcher
 * registers. signIn later hands that listener a proxied UserAgent that carries the player id and a
 * GraphQL repository bound to the server. Until then, calls report the platform as not
 * initialised. Every API call goes through await, which pumps the main looper until the game's
 * callback fires, so tests store scores, sign in, then assert on ranks, positions, cursors and
 * error codes.
 */
package com.netflix.games.impl.leaderboards

import android.os.Looper
import com.netflix.games.Callback
import com.netflix.games.GamesLogger
import com.netflix.games.NetflixResult
import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.games.progression.leaderboards.LeaderboardOption
import com.netflix.games.progression.leaderboards.LeaderboardsApi
import com.netflix.games.progression.leaderboards.LeaderboardsFactory
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.ServiceStatusListener
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.leaderboard.LeaderboardFetcher
import com.netflix.nfgsdk.internal.leaderboard.logging.LeaderboardRequestLog
import com.netflix.nfgsdk.server.StandInGraphQl
import com.netflix.nfgsdk.server.StandInServer
import com.netflix.nfgsdk.server.serveLeaderboards
import com.netflix.nfgsdk.server.storeScore
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The leaderboards API as the factory builds it over the leaderboard fetcher: each call's operation
 * answered by the stand-in server for the signed-in player, its result handed to the game's callback.
 */
@RunWith(RobolectricTestRunner::class)
class LeaderboardsClientTest {
    /**
     * Each test instance gets its own server with the leaderboard routes installed; tearDown
     * closes it.
     */
    private val server = StandInServer().apply { serveLeaderboards() }
    /**
     * Every method of the request log answers null, so the fetcher's logging has no effect on what
     * the tests see.
     */
    private val log = proxy(LeaderboardRequestLog::class.java) { _, _ -> null }
    /**
     * Stays null until the fetcher calls addListener on the platform proxy; signIn depends on that
     * having happened.
     */
    private var platformListener: ServiceStatusListener? = null
    /**
     * Only addListener is recorded; every other platform method returns null.
     */
    private val platform = proxy(NetflixPlatform::class.java) { name, args ->
        if (name == "addListener") platformListener = args[0] as ServiceStatusListener
        null
    }
    /**
     * Property initialisers run top to bottom, so log and platform already exist when the fetcher
     * is built here.
     */
    private val api: LeaderboardsApi = LeaderboardsFactory.createLeaderboardsApi(LeaderboardFetcher(log, platform), GamesLogger())

    /**
     * Delivers a user agent to the captured listener, as the platform does once it is ready. A
     * null player still reaches the GraphQL repository as an empty string, while
     * getCurrentProfileGuid answers null, which is how the no-profile case is produced.
     */
    private fun signIn(player: String?) {
        val graphQl = StandInGraphQl(server, player ?: "")
        // Throws NullPointerException if the fetcher never registered a listener.
        platformListener!!.onUserAgentAvailable(proxy(UserAgent::class.java) { name, _ ->
            when (name) {
                "getCurrentProfileGuid" -> player
                "getGraphQLRepository" -> graphQl
                else -> null
            }
        })
    }

    @After
    fun tearDown() = server.close()

    /**
     * Seven scores in the current occurrence and one in the previous, read back as top page, paged
     * cursors, the player's neighbourhood and the previous occurrence.
     */
    @Test
    fun pagesOfTheCurrentAndPreviousOccurrenceAndThePlayersEntry() {
        (1..7).forEach { server.storeScore("weekly", "p$it", "Player$it", 100 - it * 10) }
        // The loop stored p1 at 90, p2 at 80 down to p7 at 30. Storing p2 again at 90 replaces its
        // score rather than adding an entry, so p1 and p2 tie and the ranks come out as 1, 1, 3
        // while positions stay 1 to 7.
        server.storeScore("weekly", "p2", "Player2", 90) // p1 and p2 tie at 90
        // Stored in the previous occurrence only, so it appears under PREVIOUS_OCCURRENCE and not
        // in the current count.
        server.storeScore("weekly", "p9", "Old", 5, previous = true)
        // p5 holds 50, fifth by score, which the player-centric and own-entry checks rely on.
        signIn("p5")

        // Seven, not eight: the second p2 score replaced the first, and the previous-occurrence
        // score is not counted.
        assertEquals(7, await<com.netflix.games.progression.leaderboards.LeaderboardInfo> { api.getLeaderboardInfo("weekly", LeaderboardOption.CURRENT, it) }.data!!.count)

        // The top page has nothing before it, so its start cursor is null while its end cursor
        // leads on.
        val top = await { api.getTopLeaderboardEntries("weekly", 3, LeaderboardOption.CURRENT, it) }.data!!
        assertEquals(listOf(1, 1, 3), top.leaderboardEntries.map { it.rank })
        assertEquals(listOf("Player1", "Player2", "Player3"), top.leaderboardEntries.map { it.profile.handle })
        assertNull(top.startCursor)

        // AFTER the end cursor of positions 1 to 3, a page of three gives positions 4, 5, 6.
        val next = await { api.getMoreLeaderboardEntries("weekly", top.endCursor!!, 3, FetchDirection.AFTER, LeaderboardOption.CURRENT, it) }.data!!
        assertEquals(listOf(4, 5, 6), next.leaderboardEntries.map { it.position })
        // BEFORE the start cursor of that page, at position 4, a page of two gives the two just
        // ahead of it, 2 and 3.
        val back = await { api.getMoreLeaderboardEntries("weekly", next.startCursor!!, 2, FetchDirection.BEFORE, LeaderboardOption.CURRENT, it) }.data!!
        assertEquals(listOf(2, 3), back.leaderboardEntries.map { it.position })

        // A page of three centred on p5 takes one entry above and one below: p4, p5, p6.
        val around = await { api.getPlayerCentricLeaderboardEntries("weekly", 3, LeaderboardOption.CURRENT, it) }.data!!
        assertEquals(listOf("p4", "p5", "p6"), around.leaderboardEntries.map { it.profile.playerId })
        assertEquals(5, await { api.getPlayerLeaderboardEntry("weekly", LeaderboardOption.CURRENT, it) }.data!!.position)

        // Only p9 was stored in the previous occurrence, so the page holds that single entry.
        val previous = await { api.getTopLeaderboardEntries("weekly", 3, LeaderboardOption.PREVIOUS_OCCURRENCE, it) }.data!!
        assertEquals(listOf("Old"), previous.leaderboardEntries.map { it.profile.handle })
    }

    /**
     * Each failure reaches the callback as a NetflixResult whose error carries the
     * LeaderboardStatus code.
     */
    @Test
    fun errorsReachTheGameAsTheirCodes() {
        server.storeScore("daily", "p1", "Player1", 10)
        // No user agent has reached the listener yet, so even a stored board is refused as not
        // initialised.
        assertEquals(LeaderboardStatus.ERROR_PLATFORM_NOT_INITIALIZED.code, await { api.getPlayerLeaderboardEntry("daily", LeaderboardOption.CURRENT, it) }.error!!.code)
        signIn("p2")

        // The board exists, but p2 has no score on it.
        assertEquals(LeaderboardStatus.ERROR_ENTRY_NOT_FOUND.code, await { api.getPlayerLeaderboardEntry("daily", LeaderboardOption.CURRENT, it) }.error!!.code)
        assertEquals(LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD.code, await { api.getTopLeaderboardEntries("nope", 3, LeaderboardOption.CURRENT, it) }.error!!.code)
        // The test expects the previous occurrence of "daily" to be refused as non-recurring, even
        // though the board has a current score.
        assertEquals(LeaderboardStatus.ERROR_LEADERBOARD_NON_RECURRING.code, await { api.getLeaderboardInfo("daily", LeaderboardOption.PREVIOUS_OCCURRENCE, it) }.error!!.code)
        // A blank name fails validation, which gives a different code from a well-formed but
        // unknown name.
        assertEquals(LeaderboardStatus.ERROR_VALIDATION.code, await { api.getTopLeaderboardEntries(" ", 3, LeaderboardOption.CURRENT, it) }.error!!.code)

        // Delivers a second user agent whose profile guid is null, so the account is there but no
        // profile is picked.
        signIn(null)
        assertEquals(LeaderboardStatus.ERROR_USER_PROFILE_NOT_SELECTED.code, await { api.getTopLeaderboardEntries("daily", 3, LeaderboardOption.CURRENT, it) }.error!!.code)
    }

    /** The result that [call] hands to its callback (on the main thread). */
    private fun <T> await(call: (Callback<T>) -> Unit): NetflixResult<T> {
        // Written by the callback and read by the polling loop below; null means no answer yet.
        var result: NetflixResult<T>? = null
        // Whether the callback runs inside this call or is posted for later, it sets result.
        call { result = it }
        // The deadline is five seconds; if no callback has come by then, the result!! below
        // throws.
        val end = System.currentTimeMillis() + 5_000
        while (result == null && System.currentTimeMillis() < end) {
            Thread.sleep(5)
            // Runs the tasks queued on Robolectric's main looper, where callbacks posted to the
            // main thread wait; without this, such a callback would never arrive.
            shadowOf(Looper.getMainLooper()).idle()
        }
        return result!!
    }

    /**
     * Builds a java.lang.reflect.Proxy for an interface and routes every call to answer by method
     * name. Calls with no arguments get an empty array rather than null, and whatever answer
     * returns becomes the method's result.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> proxy(type: Class<T>, answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args -> answer(method.name, args ?: emptyArray()) } as T
}
