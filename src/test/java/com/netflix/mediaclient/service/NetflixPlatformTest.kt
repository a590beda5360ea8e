/*
 * Starts the whole platform against the test server and checks it from outside: agent readiness
 * through the provider's listeners, a GraphQL round trip, password sign-in, user id token renewal,
 * MSL session keys and their renewal, and the SDK config. Each test builds its own server with one
 * account holding an adult profile P1 and a kids profile P2. forgetTheStart runs before and after
 * each test so that provider state never carries over. Timings are driven by the server's
 * expiration and renewal window, then by waiting real time with waitUntil.
 */
package com.netflix.mediaclient.service

import com.netflix.fcm.MessagingOnboardingAgent
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.config.LaunchDestination
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.msl.MSLAgent
import com.netflix.mediaclient.service.network.NetworkAgent
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery
import com.netflix.nfgsdk.server.StandInServer
import com.netflix.nfgsdk.server.StoredProfile
import com.netflix.nfgsdk.server.addAccount
import com.netflix.nfgsdk.server.agent
import com.netflix.nfgsdk.server.forgetTheStart
import com.netflix.nfgsdk.server.runSuspend
import com.netflix.nfgsdk.server.serveAccounts
import com.netflix.nfgsdk.server.servePlayerProfiles
import com.netflix.nfgsdk.server.setSdkConfig
import com.netflix.nfgsdk.server.signIn
import com.netflix.nfgsdk.server.startPlatform
import com.netflix.nfgsdk.server.storePublicPlayer
import com.netflix.nfgsdk.server.waitUntil
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The platform as the SDK's start makes it (NetflixPlatformProvider -> NetflixPlatformFactory -> its
 * agents), against the stand-in server: its start, GraphQL through the user agent's repository,
 * sign-in and token renewal, the MSL session, and the SDK config.
 */
@RunWith(RobolectricTestRunner::class)
class NetflixPlatformTest {
    private val server = StandInServer().apply {
        serveAccounts()
        servePlayerProfiles()
        addAccount(EMAIL, PASSWORD, StoredProfile("P1", "Ann"), StoredProfile("P2", "Kid", isKids = true))
    }

    /**
     * Clearing before each test as well as after guards against a start left by a test in another
     * class.
     */
    @Before
    fun forgetEarlierStarts() = forgetTheStart()

    @After
    fun tearDown() {
        forgetTheStart()
        server.close()
    }

    @Test
    fun everyAgentInitializesAndTheFeaturesHearItThroughTheProvider() {
        val platform = server.startPlatform()

        val agents = listOf(NetworkAgent::class.java, DeviceAuthAgent::class.java, MSLAgent::class.java,
            UserAgent::class.java, SdkConfigAgent::class.java, GameFeaturesAgent::class.java)
        // Each agent must be the one the platform holds and also the one a ready listener
        // receives.
        for (type in agents) {
            @Suppress("UNCHECKED_CAST")
            assertSame(type.simpleName, platform.agent(type as Class<Agent>), readyAgent(type))
        }
        // waitForAgent must hand back the same UserAgent instance.
        assertSame(platform.agent(UserAgent::class.java), runSuspend { NetflixPlatformProvider.waitForAgent(UserAgent::class.java) })
        // On its way up the device opened its MSL session with the server.
        assertNotNull(server.sessionOfPassport(platform.agent(MSLAgent::class.java).mslMasterToken!!))
    }

    @Test
    fun aGameWhoseManifestDeclaresNoMetaDataStartsWithItsMessagingAgentReady() {
        // The game's manifest: its application element declares no <meta-data>.
        val app = RuntimeEnvironment.getApplication()
        // Null meta-data, not an empty Bundle, is the case under test.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData = null
        val platform = server.startPlatform()

        assertSame(platform.agent(MessagingOnboardingAgent::class.java), readyAgent(MessagingOnboardingAgent::class.java))
    }

    @Test
    fun aGraphQlOperationThroughTheUserAgentsRepositoryIsAnsweredByTheServer() {
        server.storePublicPlayer("p9", "Nine")
        val graphQl = server.startPlatform().agent(UserAgent::class.java).graphQLRepository

        val users = runSuspend { graphQl.query(NgpPublicUsersQuery(listOf("p9", "p0"))) }.data!!.ngpPublicUsers!!
        // The variables the server received confirm that both ids were sent, in order.
        val sent = server.calls.last { it.operationName == "NgpPublicUsers" }.variables.getJSONArray("userIds")
        assertEquals(listOf("p9", "p0"), List(sent.length()) { sent.getString(it) })
        // The known id resolves to a public user, and the unknown p0 resolves to a not-found error
        // at the same list position.
        assertEquals("Nine", users[0].onNGPPublicUser()!!.publicIdentity!!.handle!!.fullHandle)
        assertEquals("p0", users[1].onNGPPublicUserNotFoundError()!!.userId)

        // What the server can't answer comes back as the response's errors.
        val failed = runSuspend { graphQl.query(GetAggregatedStatValueQuery("score")) }
        assertEquals("No handler for operation GetAggregatedStatValue", failed.errors!!.single().message)
    }

    @Test
    fun thePlayerSignsInWithTheAccountsPasswordOnly() {
        val platform = server.startPlatform()
        val userAgent = platform.agent(UserAgent::class.java)

        // A wrong password returns INCORRECT_PASSWORD and leaves no user signed in.
        val wrong = runSuspend { userAgent.loginUser(LoginParams.NativeLoginParams(EMAIL, "wrong")) }
        assertEquals(CommonStatus.INCORRECT_PASSWORD.statusCode, wrong.status.statusCode)
        assertFalse(userAgent.isUserLoggedIn())

        platform.signIn(EMAIL, PASSWORD)
        assertTrue(userAgent.isUserLoggedIn())
        // After sign-in, P1, the account's first profile, is current.
        assertEquals("P1", userAgent.currentProfileGuid)
        // The user id token that the server issued with the sign-in is the primary profile's now.
        assertTrue(platform.agent(MSLAgent::class.java).isUserKnown("P1"))
        assertEquals(StatusCode.OK, runSuspend { userAgent.refreshProfiles() }.statusCode)
        // The refresh reached the server as P1, so the user id token sent with it is P1's.
        assertEquals("P1", server.calls.last { it.operationName == "RefreshAccount" }.user!!.getString("id"))
    }

    @Test
    fun aSignInThatPicksTheProfileItselfOnAnAccountOfKidsProfilesOnlyLeavesThePickToThePlayer() {
        server.addAccount("kids@example.com", PASSWORD, StoredProfile("K1", "Kid", isKids = true))
        val userAgent = server.startPlatform().agent(UserAgent::class.java)

        // The headless login's sign-in, which picks the first adult profile itself: here there is none.
        val result = runSuspend { userAgent.loginUser(LoginParams.NativeLoginParams("kids@example.com", PASSWORD, autoProfileSelect = true)) }
        assertTrue(result.status.isSucceeded)
        assertTrue(userAgent.isUserLoggedIn())
        assertEquals(UserAgent.UserState.SignedInForceSelectProfile, userAgent.getUserState())
    }

    @Test
    fun aSignedInSessionOutlivesItsUserIdTokenBecauseEachRequestRenewsIt() {
        val platform = server.startPlatform()
        // From here on the server's user id tokens may be renewed at once and expire after 4 s.
        server.renewalWindowMs = 0
        server.expirationMs = 4_000
        platform.signIn(EMAIL, PASSWORD)
        val userAgent = platform.agent(UserAgent::class.java)

        // 7.5 s after the sign-in the session still holds: each request renewed the token it went with.
        repeat(3) {
            val next = System.currentTimeMillis() + 2_500
            waitUntil("the next request") { System.currentTimeMillis() > next }
            assertEquals(StatusCode.OK, runSuspend { userAgent.refreshProfiles() }.statusCode)
            assertEquals("P1", server.calls.last { it.operationName == "RefreshAccount" }.user!!.getString("id"))
        }
    }

    @Test
    fun theMslSessionIsTheServersAndAnExpiredOneIsOpenedAnew() {
        // Set before start so that the master token issued during start expires after 3 s.
        server.expirationMs = 3_000
        val platform = server.startPlatform()
        val msl = platform.agent(MSLAgent::class.java)

        // The session keys that the key exchange gave the device are the ones the server holds.
        val session = server.sessionOfPassport(msl.mslMasterToken!!)!!
        val nonce = "nonce".toByteArray()
        // A signature made with the device's keys verifies against the server's session, so both
        // hold the same keys.
        assertTrue(session.verify(nonce, msl.sign(nonce)))

        val expired = msl.mslMasterToken
        val end = System.currentTimeMillis() + 3_000
        waitUntil("the master token to expire") { System.currentTimeMillis() > end }
        val graphQl = platform.agent(UserAgent::class.java).graphQLRepository
        // The query still succeeds after expiry, and the next line requires a different master
        // token, so the session was opened anew.
        assertNotNull(runSuspend { graphQl.query(NgpPublicUsersQuery(listOf("p9"))) }.data)
        assertNotEquals(expired, msl.mslMasterToken)
    }

    @Test
    fun theSdkConfigIsFetchedForTheDeviceAndItsValuesApply() {
        // The server config turns SSO off and sets the post-login destination, and both must come
        // back through the agent.
        server.setSdkConfig(JSONObject().put("androidSdkConfig", JSONObject().put("isSsoDisabled", true))
            .put("ngpPostLoginNavigation", "PROFILE_GATE"))
        val platform = server.startPlatform()
        val config = platform.agent(SdkConfigAgent::class.java)

        assertTrue(config.isSsoDisabled())
        assertEquals(LaunchDestination.PROFILE_GATE, config.getLaunchDestination())
        // The request carried the device's parameters.
        val esn = platform.agent(DeviceAuthAgent::class.java).esn!!
        // The server records the received parameters per ESN, and the device's entry must contain
        // androidParams.
        assertTrue((server.table("sdkConfigParams")[esn] as JSONObject).has("androidParams"))
    }

    /** The agent that a listener registered with the provider is told is ready. */
    private fun readyAgent(type: Class<out Agent>): Agent? {
        // Atomic references because the listener may be called on another thread.
        val ready = AtomicReference<Agent>()
        val failed = AtomicReference(false)
        @Suppress("UNCHECKED_CAST")
        NetflixPlatformProvider.registerAgentReadyListener(type as Class<Agent>, object : AgentReadyListener<Agent> {
            override fun onReady(agent: Agent) = ready.set(agent)

            override fun onFailed() = failed.set(true)
        })
        // Stops waiting on either outcome. A failure returns null, which the caller's assertSame
        // then reports.
        waitUntil("${type.simpleName} to be ready") { ready.get() != null || failed.get() }
        return ready.get()
    }

    private companion object {
        const val EMAIL = "ann@example.com"
        const val PASSWORD = "secret"
    }
}
