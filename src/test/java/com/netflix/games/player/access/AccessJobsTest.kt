package com.netflix.games.player.access

import android.app.Activity
import android.content.Intent
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformImpl
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.auth.parentalgate.PlayerGateDialogActivity
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.server.StandInServer
import com.netflix.nfgsdk.server.StoredProfile
import com.netflix.nfgsdk.server.addAccount
import com.netflix.nfgsdk.server.agent
import com.netflix.nfgsdk.server.awaitResult
import com.netflix.nfgsdk.server.claimOf
import com.netflix.nfgsdk.server.forgetTheStart
import com.netflix.nfgsdk.server.runSuspend
import com.netflix.nfgsdk.server.serveAccounts
import com.netflix.nfgsdk.server.serveGuestAccounts
import com.netflix.nfgsdk.server.servePlayerProfiles
import com.netflix.nfgsdk.server.setSdkConfig
import com.netflix.nfgsdk.server.signIn
import com.netflix.nfgsdk.server.startTheSdk
import com.netflix.nfgsdk.server.waitUntil
import java.util.concurrent.atomic.AtomicReference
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The access API's calls that a game makes once the SDK has started (NetflixGames.getInstance()
 * after the host's start-up), against the stand-in server: the guest's transfer and the player's
 * authorization code, the menu button, the upgrade prompt and the parental gate.
 */
@RunWith(RobolectricTestRunner::class)
class AccessJobsTest {
    private val server = StandInServer().apply {
        serveAccounts()
        serveGuestAccounts()
        servePlayerProfiles()
        addAccount(EMAIL, PASSWORD, StoredProfile("P1", "Ann"))
    }
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var games: NetflixGames
    private lateinit var platform: NetflixPlatformImpl
    private val userAgent get() = platform.agent(UserAgent::class.java)

    @Before
    fun forget() = forgetTheStart()

    @After
    fun tearDown() {
        forgetTheStart()
        server.close()
    }

    private fun start() {
        games = server.startTheSdk()
        platform = NetflixPlatformProvider.netflixPlatformProperty!!
    }

    /** Signs the member in and picks their profile, as the sign-in screen and the profile gate do. */
    private fun signInTheMember() {
        platform.signIn(EMAIL, PASSWORD)
        assertTrue(runSuspend { userAgent.selectProfile("P1", null) }.status.isSucceeded)
    }

    /** Plays as a guest, as the guest welcome screen starts it; returns the guest's player id. */
    private fun playAsAGuest(): String {
        val created = AtomicReference<Boolean>()
        userAgent.signupCreateGuestAccount(object : UserAgent.NgpSignupStepCallback {
            override fun onSignupStepSuccess(state: SignupFlowState?) = created.set(true)

            override fun onSignupStepFail(status: Status, state: SignupFlowState?) = created.set(false)
        })
        waitUntil("the guest account") { created.get() != null }
        assertTrue(created.get())
        val guest = userAgent.currentPlayerId!!
        assertTrue(runSuspend { userAgent.selectProfile(guest, null) }.status.isSucceeded)
        return guest
    }

    private fun awaitStarted(type: Class<out Activity>): Intent {
        val shadowApp = shadowOf(app)
        var started: Intent? = null
        waitUntil("${type.simpleName} to start") {
            started = generateSequence { shadowApp.nextStartedActivity }.firstOrNull { it.component?.className == type.name }
            started != null
        }
        return started!!
    }

    @Test
    fun aGuestsAuthorizationCodeGoesWithTheGuestsTransferToTheAccountThatSignsIn() {
        start()
        val guest = playAsAGuest()
        val code = awaitResult<String> { games.accessApi.getPlayerAuthorizationCode(it) }.data!!
        assertEquals(guest, server.table("authorizationCodes")[code])

        val transfers = java.util.concurrent.CopyOnWriteArrayList<PlayerTransferInfo>()
        games.accessApi.registerEventHandler(object : EventHandler {
            override fun onPlayerTransfer(playerTransferInfo: PlayerTransferInfo) {
                transfers += playerTransferInfo
            }
        })
        // The member signs in on the device, and the account transfer screen claims the guest's progress for them.
        signInTheMember()
        assertNull(runSuspend { userAgent.claimGuestAccount(guest, true) }.error)
        assertEquals("P1", server.claimOf(guest))
        assertEquals(PlayerTransferInfo("P1", guest, code),
            awaitResult<PlayerTransferInfo> { games.accessApi.getPlayerTransferInfo(it) }.data)
        // The game's event handler is told of the transfer too.
        waitUntil("the transfer event") { transfers.lastOrNull() == PlayerTransferInfo("P1", guest, code) }
    }

    @Test
    fun theMenuButtonIsShownOnTheGamesScreenAndHiddenAgain() {
        start()
        signInTheMember()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        games.accessApi.showNetflixAccessButton(activity)
        val button = shadowOf(app).latestPopupWindow!!
        assertTrue(button.isShowing)
        games.accessApi.hideNetflixAccessButton(activity)
        assertFalse(button.isShowing)
    }

    @Test
    fun theUpgradePromptSendsAGuestToSignIn() {
        start()
        playAsAGuest()
        games.accessApi.presentUpgradeMembership()
        val intent = awaitStarted(SdkAuthActivity::class.java)
        assertEquals("IN_GAME", intent.getStringExtra("nf_SdkAuthActivity EXTRA_UPSELL_SIGN_IN"))
    }

    @Test
    fun theParentalGateModalHandsTheGatesResultToTheGame() {
        // The game's config has a parental gate (one location asks for it; a call from the game is not one of them).
        server.setSdkConfig(JSONObject().put("ngpPlayerGateConfig", JSONObject()
            .put("gateLocations", JSONArray().put("IN_GAME_MENU")).put("maximumGateFailures", 3)
            .put("playerAgeGate", JSONObject().put("minimumAllowedAgeYears", 13).put("maximumAllowedAgeYears", JSONObject.NULL))))
        start()
        signInTheMember()
        val result = AtomicReference<com.netflix.games.NetflixResult<ParentalGateResult>>()
        games.accessApi.showParentalGateModal { result.set(it) }
        val gate = Robolectric.buildActivity(PlayerGateDialogActivity::class.java, awaitStarted(PlayerGateDialogActivity::class.java)).setup()
        assertTrue(gate.get().isFinishing)
        gate.pause().stop().destroy()
        waitUntil("the gate's result") { result.get() != null }
        assertEquals(ParentalGateResult.Passed, result.get().data)
    }

    @Test
    fun withNoPlayerSignedInNoCodeIsVendedAndNoTransferIsGiven() {
        start()
        assertEquals(-3, awaitResult<String> { games.accessApi.getPlayerAuthorizationCode(it) }.error!!.code)
        assertEquals(-3, awaitResult<PlayerTransferInfo> { games.accessApi.getPlayerTransferInfo(it) }.error!!.code)
        assertTrue(server.calls.none { it.operationName == "NgpVendPlayerAuthorizationCode" })
    }

    @Test
    fun aMemberWhoNeverPlayedAsAGuestHasNoTransferAndNothingToUpgrade() {
        start()
        signInTheMember()
        assertEquals(-5101, awaitResult<PlayerTransferInfo> { games.accessApi.getPlayerTransferInfo(it) }.error!!.code)
        games.accessApi.presentUpgradeMembership()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aGameWithoutAParentalGateIsToldTheModalIsUnsupported() {
        start()
        assertEquals(-9, awaitResult<ParentalGateResult> { games.accessApi.showParentalGateModal(it) }.error!!.code)
    }

    private companion object {
        const val EMAIL = "ann@example.com"
        const val PASSWORD = "secret"
    }
}
