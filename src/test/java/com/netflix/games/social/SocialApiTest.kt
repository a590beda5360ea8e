package com.netflix.games.social

import com.netflix.games.NetflixGames
import com.netflix.games.player.profiles.Profile
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.server.StandInServer
import com.netflix.nfgsdk.server.StoredProfile
import com.netflix.nfgsdk.server.addAccount
import com.netflix.nfgsdk.server.agent
import com.netflix.nfgsdk.server.awaitResult
import com.netflix.nfgsdk.server.forgetTheStart
import com.netflix.nfgsdk.server.runSuspend
import com.netflix.nfgsdk.server.serveAccounts
import com.netflix.nfgsdk.server.servePlayerProfiles
import com.netflix.nfgsdk.server.serveSocial
import com.netflix.nfgsdk.server.setSdkConfig
import com.netflix.nfgsdk.server.signIn
import com.netflix.nfgsdk.server.startTheSdk
import com.netflix.nfgsdk.server.storeFriend
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The game's social API as the SDK starts it, against the stand-in server, for a signed-in player whose game has social on. */
@RunWith(RobolectricTestRunner::class)
class SocialApiTest {
    private val server = StandInServer().apply {
        serveAccounts()
        servePlayerProfiles()
        serveSocial()
        // One account with a single profile, P1, which the test signs in to and selects.
        addAccount("ann@example.com", "secret", StoredProfile("P1", "Ann"))
        // The game's config entitles it to social features, friends among them.
        val on = JSONObject().put("enabled", true)
        setSdkConfig(JSONObject()
            .put("ngpFeatureEntitlements", JSONObject().put("entitlements", JSONArray().put(JSONObject().put("namespace", "SOCIAL").put("enabled", true))))
            .put("ngpSocialFeatureFlags", JSONObject().put("blocking", on).put("friends", on).put("reporting", on).put("settings", on)))
    }

    @After
    fun tearDown() {
        // Clears the SDK's start so the next test starts it fresh.
        forgetTheStart()
        server.close()
    }

    @Test
    fun thePlayersFriendsComeFromTheServer() {
        forgetTheStart()
        val games: NetflixGames = server.startTheSdk()
        // The platform that the start set up; the test fails here if the start left none.
        val platform = NetflixPlatformProvider.netflixPlatformProperty!!
        platform.signIn("ann@example.com", "secret")
        // Selecting P1 must succeed, since the friends call works for the current profile.
        assertTrue(runSuspend { platform.agent(UserAgent::class.java).selectProfile("P1", null) }.status.isSucceeded)
        // The friends are stored after the start, so they can only come from the request below.
        server.storeFriend("P1", "P2", "bob#1")
        server.storeFriend("P1", "P3", "cy#2")

        val friends = awaitResult<List<Profile>> { games.socialApi.getFriends(it) }
        assertEquals(null, friends.error)
        // Compared as a set, since the order of the friends is not what is checked.
        assertEquals(setOf(Profile("P2", "bob#1"), Profile("P3", "cy#2")), friends.data!!.toSet())
    }
}
