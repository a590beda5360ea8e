/*
 * Drives the started SDK's public game APIs (saves, stats, achievements, profiles, access, deep
 * links and telemetry) against a StandInServer, checking both the result handed to the game's
 * callback and what the server stored. Before each test, setup clears any earlier start, starts
 * the SDK against this server, signs the account in and selects profile P1; teardown clears the
 * start again and closes the server. Work the SDK finishes later on its own, such as queued stats,
 * unlocks and event batches, is awaited with waitUntil polling the server.
 */
package com.netflix.games

import android.util.Base64
import com.netflix.games.messaging.deeplinks.DeepLinkConfig
import com.netflix.games.messaging.deeplinks.DeepLinkContext
import com.netflix.games.performance.telemetry.InGameEvent
import com.netflix.games.player.access.MembershipStatus
import com.netflix.games.player.access.PlayerAccessInfo
import com.netflix.games.player.profiles.Profile
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.stats.AggregatedStat
import com.netflix.games.progression.stats.StatRecord
import com.netflix.games.progression.stats.SubmitStatRecordResult
import com.netflix.games.storage.blobs.BlobContainer
import com.netflix.games.storage.blobs.ReadPlayerBlobResult
import com.netflix.games.storage.blobs.WritePlayerBlobResult
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.server.StandInServer
import com.netflix.nfgsdk.server.StoredProfile
import com.netflix.nfgsdk.server.addAccount
import com.netflix.nfgsdk.server.agent
import com.netflix.nfgsdk.server.awaitResult
import com.netflix.nfgsdk.server.forgetTheStart
import com.netflix.nfgsdk.server.loggedEvents
import com.netflix.nfgsdk.server.serveAccounts
import com.netflix.nfgsdk.server.serveAchievements
import com.netflix.nfgsdk.server.serveCloudSave
import com.netflix.nfgsdk.server.serveDeepLinks
import com.netflix.nfgsdk.server.servePlayerProfiles
import com.netflix.nfgsdk.server.serveStats
import com.netflix.nfgsdk.server.setSdkConfig
import com.netflix.nfgsdk.server.runSuspend
import com.netflix.nfgsdk.server.signIn
import com.netflix.nfgsdk.server.startTheSdk
import com.netflix.nfgsdk.server.statTotals
import com.netflix.nfgsdk.server.storeAchievement
import com.netflix.nfgsdk.server.storeSlot
import com.netflix.nfgsdk.server.storeStatDefinition
import com.netflix.nfgsdk.server.theGameGoesToTheBackground
import com.netflix.nfgsdk.server.unlocksOf
import com.netflix.nfgsdk.server.waitUntil
import java.net.URL
import java.util.Collections
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The SDK as a game starts it (the host's start-up, then NetflixGames.getInstance()) against the
 * stand-in server, with a player signed in: one call per public API whose implementation sits
 * behind the start, each reaching the server and its answer reaching the game's callback.
 */
@RunWith(RobolectricTestRunner::class)
class NetflixGamesTest {
    /**
     * JUnit builds a new test instance per test, so each test gets its own server with every
     * service used here and one account of two profiles; only P1 has a handle, which the profile
     * event later carries.
     */
    private val server = StandInServer().apply {
        serveAccounts()
        serveCloudSave()
        serveStats()
        serveAchievements()
        servePlayerProfiles()
        serveDeepLinks()
        addAccount(EMAIL, PASSWORD, StoredProfile("P1", "Ann", handle = "ann#1"), StoredProfile("P2", "Bob"))
        // The game still asks for the legacy gamer profile id.
        setSdkConfig(JSONObject().put("isLegacyGamerProfileIdSupported", true))
    }
    private lateinit var games: NetflixGames

    @Before
    fun startTheSdkAndSignIn() {
        // Clears any start left from an earlier test, so startTheSdk below starts afresh against
        // this test's server.
        forgetTheStart()
        games = server.startTheSdk()
        val platform = NetflixPlatformProvider.netflixPlatformProperty!!
        // Sign-in alone picks no profile; the gamer identity that the profile assertions read
        // comes from the selectProfile call that follows.
        platform.signIn(EMAIL, PASSWORD)
        // The profile gate that the access check shows next: the player picks their profile, which gets its gamer identity.
        assertTrue(runSuspend { platform.agent(UserAgent::class.java).selectProfile("P1", null) }.status.isSucceeded)
    }

    @After
    fun tearDown() {
        forgetTheStart()
        server.close()
    }

    @Test
    fun aSaveIsWrittenToTheServerAndASaveFromAnotherDeviceIsRead() {
        // awaitResult hands the lambda a callback as it and returns the result the SDK passes to
        // it, so each call is checked in order.
        val write = awaitResult<WritePlayerBlobResult> { games.blobStoreApi.writePlayerBlob("slot1", BlobContainer("level 3".toByteArray()), it) }
        assertNull(write.error)
        assertNull(write.data!!.conflict)
        @Suppress("UNCHECKED_CAST")
        val saved = (server.table("slots")["P1"] as Map<String, JSONObject>).getValue("slot1")
        assertEquals("level 3", String(Base64.decode(saved.getString("base64Data"), Base64.DEFAULT)))

        // Written straight on the server, as another device would, so reading slot2 shows that the
        // SDK fetches from the server.
        server.storeSlot("P1", "slot2", Base64.encodeToString("level 9".toByteArray(), Base64.NO_WRAP))
        val read = awaitResult<ReadPlayerBlobResult> { games.blobStoreApi.readPlayerBlob("slot2", it) }
        assertEquals("level 9", String(read.data!!.blob!!.blob!!))
        // Sorted because the listing's order is not part of what is checked.
        assertEquals(listOf("slot1", "slot2"), awaitResult<List<String>> { games.blobStoreApi.getPlayerBlobs(it) }.data!!.sorted())
    }

    @Test
    fun submittedStatsAreSummedByTheServerAndItsAggregateComesBack() {
        // Only "score" gets a definition; "level" has none, which the last assertion relies on.
        server.storeStatDefinition("score")
        // submitStatNow waits for the server: its result pairs the submitted record with the
        // aggregate, 5 after a first submit of 5.
        val now = awaitResult<SubmitStatRecordResult> { games.statsApi.submitStatNow(StatRecord("score", 5), it) }
        assertEquals(SubmitStatRecordResult(StatRecord("score", 5), AggregatedStat("score", 5)), now.data)

        // submitStat has no callback and only queues, so the server is polled until its total
        // reaches 5 + 7 = 12.
        games.statsApi.submitStat(StatRecord("score", 7))
        waitUntil("the queued stat to reach the server") { server.statTotals("P1")["score"] == 12 }
        assertEquals(AggregatedStat("score", 12), awaitResult<AggregatedStat> { games.statsApi.getAggregatedStat("score", it) }.data)
        // A stat with no definition comes back as an error with code -3001 rather than as data.
        assertEquals(-3001, awaitResult<AggregatedStat> { games.statsApi.getAggregatedStat("level", it) }.error!!.code)
    }

    @Test
    fun anAchievementUnlockedOnTheDeviceReachesTheServer() {
        server.storeAchievement("first-win", "First win", sortOrder = 1)
        server.storeAchievement("secret", "Secret", hidden = true, sortOrder = 2)
        val locked = awaitResult<List<Achievement>> { games.achievementApi.getAchievements(it) }.data!!
        assertEquals(listOf(Achievement.State.LOCKED, Achievement.State.LOCKED), locked.map { it.state })

        // The callback already reports UNLOCKED, while the server learns of the unlock later,
        // hence the wait.
        val unlocked = awaitResult<Achievement> { games.achievementApi.unlockAchievement("first-win", it) }
        assertEquals(Achievement("first-win", Achievement.State.UNLOCKED), unlocked.data)
        waitUntil("the unlock to reach the server") { server.unlocksOf("P1").containsKey("first-win") }
    }

    @Test
    fun theCurrentProfileIsTheSignedInPlayersWithTheLanguageItKeepsAndTheGamerIdOfTheProfileSwitchedTo() {
        val current = games.profilesApi.getCurrentProfile().data!!
        assertEquals("P1", current.playerId)
        assertEquals("Ann", current.displayName)
        // Present because the SDK config enabled the legacy id; the server gives gamer- plus the
        // profile id, as P2 shows below.
        assertEquals("gamer-P1", current.legacyGamerProfileId.data)

        // Synchronized, since the profile handler may be called from a thread other than the
        // test's.
        val updated = Collections.synchronizedList(mutableListOf<Profile>())
        games.profilesApi.registerEventHandler { updated += it }
        // When the callback returns the set language, the handler has already been called once
        // with P1 and its handle, and the server holds the language for P1.
        assertEquals("pt-BR", awaitResult<String?> { games.profilesApi.setPreferredLanguage("pt-BR", it) }.data)
        assertEquals(listOf(Profile("P1", "ann#1")), updated)
        assertEquals("pt-BR", server.table("languages")["P1"])
        assertEquals("pt-BR", games.profilesApi.getCurrentProfile().data!!.currentLanguage)

        // Switching profile through the user agent, outside the games API, changes the gamer id
        // that the profiles API reports.
        val users = NetflixPlatformProvider.netflixPlatformProperty!!.agent(UserAgent::class.java)
        assertTrue(runSuspend { users.selectProfile("P2", null) }.status.isSucceeded)
        assertEquals("gamer-P2", games.profilesApi.getCurrentProfile().data!!.legacyGamerProfileId.data)
    }

    @Test
    fun theSignedInPlayerHasAccessAndAnAuthorizationCodeIsVendedForThem() {
        assertEquals(PlayerAccessInfo("P1", MembershipStatus.MEMBER),
            awaitResult<PlayerAccessInfo> { games.accessApi.requestPlayerAccess(it) }.data)
        val code = awaitResult<String> { games.accessApi.getPlayerAuthorizationCode(it) }.data!!
        assertEquals("P1", server.table("authorizationCodes")[code])
    }

    @Test
    fun aDeepLinkGivesWhoeverOpensItThePayloadItWasMadeWith() {
        // The deep link is created from bytes, and reading its context back through the URL's text
        // returns the same bytes.
        val url = awaitResult<URL> { games.deepLinksApi.createDeepLink(DeepLinkConfig("level=3".toByteArray()), it) }.data!!
        val context = awaitResult<DeepLinkContext> { games.deepLinksApi.getDeepLinkContext(url.toString(), it) }.data!!
        assertArrayEquals("level=3".toByteArray(), context.payload)
    }

    @Test
    fun anInGameEventGoesToTheServersClientLogWithItsFields() {
        games.telemetryApi.logEvent(BossBeaten("Kraken", 93))
        // The player leaves the game: the SDK sends what it has queued.
        theGameGoesToTheBackground()
        // Batches are matched on their text, since the event's type name appears in it.
        waitUntil("the event's batch") { server.loggedBatches.any { "boss_beaten" in it.toString() } }
        // single() fails if the event was logged zero times or more than once; its type is a JSON
        // array whose text holds the name.
        val event = server.loggedEvents().single { "boss_beaten" in it.optJSONArray("type").toString() }
        assertEquals("Kraken", event.getString("boss"))
        assertEquals(93, event.getInt("score"))
    }

    /** A game's own event, with fields of its own. */
    private class BossBeaten(val boss: String, val score: Int) : InGameEvent("boss_beaten")

    private companion object {
        const val EMAIL = "ann@example.com"
        const val PASSWORD = "secret"
    }
}
