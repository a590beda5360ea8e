package com.netflix.games.player.access

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformImpl
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.auth.parentalgate.PlayerGateDialog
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
import com.netflix.nfgsdk.server.setGameTrialStatus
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
import org.robolectric.shadows.ShadowChoreographer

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
    fun theMenuButtonIsShownWhereTheGameAsksAndHiddenAgain() {
        start()
        signInTheMember()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        games.accessApi.showNetflixAccessButton(activity, Location.BottomLeft)
        val button = shadowOf(app).latestPopupWindow!!
        assertTrue(button.isShowing)
        assertEquals(Gravity.BOTTOM or Gravity.LEFT, (button.contentView.rootView.layoutParams as WindowManager.LayoutParams).gravity)
        // Asked to another place while it shows, the button moves there.
        games.accessApi.showNetflixAccessButton(activity, Location.TopRight)
        val moved = shadowOf(app).latestPopupWindow!!
        assertTrue(moved.isShowing && !button.isShowing)
        assertEquals(Gravity.TOP or Gravity.RIGHT, (moved.contentView.rootView.layoutParams as WindowManager.LayoutParams).gravity)
        games.accessApi.hideNetflixAccessButton(activity)
        assertFalse(moved.isShowing)
    }

    /** The logout record in the store that the games on the device share, read through its content provider. */
    private fun sharedLogout(): JSONObject? = app.contentResolver.query(SHARED_STORE, null, "logoutstore", null, null)
        ?.use { if (it.moveToFirst()) JSONObject(it.getString(0)) else null }

    @Test
    fun anotherGamesLogoutOnTheDeviceSignsThisGameOutAtItsNextAccessCheck() {
        start()
        signInTheMember()
        // This game's own logout is written for the other games, with its time and writer; signing in again services it.
        runSuspend { userAgent.logoutUser() }
        waitUntil("this game's logout record") { sharedLogout()?.optString("writer") == app.packageName }
        assertTrue(sharedLogout()!!.getLong("creationTimeInMs") > 0)
        signInTheMember()
        assertEquals(PlayerAccessInfo("P1", MembershipStatus.MEMBER),
            awaitResult<PlayerAccessInfo> { games.accessApi.requestPlayerAccess(it) }.data)

        // Another game on the device signs the account out.
        val now = System.currentTimeMillis()
        app.contentResolver.update(SHARED_STORE, ContentValues().apply {
            put("logoutstore", JSONObject().put("accountGuid", userAgent.accountGuid).put("sharedSignOutTime", now)
                .put("creationTimeInMs", now).put("writer", "com.example.othergame").toString())
        }, null, null)
        games.accessApi.requestPlayerAccess { }
        awaitStarted(SdkAuthActivity::class.java)
        assertFalse(userAgent.isUserLoggedIn())
    }

    @Test
    fun theUpgradePromptSendsAGuestToSignIn() {
        start()
        playAsAGuest()
        games.accessApi.presentUpgradeMembership()
        val intent = awaitStarted(SdkAuthActivity::class.java)
        assertEquals("IN_GAME", intent.getStringExtra("nf_SdkAuthActivity EXTRA_UPSELL_SIGN_IN"))
    }

    /** The game's config has a parental gate: players born 13 to 120 years ago pass, after at most 3 tries. */
    private fun configureTheParentalGate() = server.setSdkConfig(JSONObject().put("ngpPlayerGateConfig", JSONObject()
        .put("gateLocations", JSONArray().put("IN_GAME_MENU")).put("maximumGateFailures", 3)
        .put("playerAgeGate", JSONObject().put("minimumAllowedAgeYears", 13).put("maximumAllowedAgeYears", 120))))

    /** Asks for the gate as the game does, and answers it with each birth year in turn, as the player types them. */
    private fun passTheGateWith(vararg birthYears: String): com.netflix.games.NetflixResult<ParentalGateResult> {
        val result = AtomicReference<com.netflix.games.NetflixResult<ParentalGateResult>>()
        games.accessApi.showParentalGateModal { result.set(it) }
        // The gate's input animates for ever: frames come only as the test's clock moves on.
        ShadowChoreographer.setPaused(true)
        val gate = Robolectric.buildActivity(PlayerGateDialogActivity::class.java, awaitStarted(PlayerGateDialogActivity::class.java)).setup()
        val dialog = gate.get().supportFragmentManager.fragments.filterIsInstance<PlayerGateDialog>().single()
        birthYears.forEach { dialog.viewModel.updateBirthYear(it, "Try again") }
        waitUntil("the gate to close") { gate.get().isFinishing }
        gate.pause().stop().destroy()
        waitUntil("the gate's result") { result.get() != null }
        return result.get()
    }

    @Test
    fun theParentalGateAsksTheBirthYearAndHandsTheResultToTheGame() {
        configureTheParentalGate()
        start()
        signInTheMember()
        assertEquals(ParentalGateResult.Passed, passTheGateWith("1990").data)
    }

    @Test
    fun theParentalGateFailsAPlayerWhoRunsOutOfTries() {
        configureTheParentalGate()
        start()
        signInTheMember()
        val thisYear = java.time.Year.now().value
        assertEquals(ParentalGateResult.Failed, passTheGateWith("${thisYear - 5}", "${thisYear + 1}", "1800").data)
    }

    /** The gate on screen when the game ends; the game starts again with a config that no longer has the gate. */
    @Test
    fun aParentalGateRestoredWithoutItsConfigClosesItself() {
        configureTheParentalGate()
        start()
        signInTheMember()
        games.accessApi.showParentalGateModal { }
        ShadowChoreographer.setPaused(true)
        val intent = awaitStarted(PlayerGateDialogActivity::class.java)
        val state = Bundle()
        Robolectric.buildActivity(PlayerGateDialogActivity::class.java, intent).setup().saveInstanceState(state)
            .pause().stop().destroy()
        forgetTheStart()
        server.setSdkConfig(JSONObject())
        start()
        val gate = Robolectric.buildActivity(PlayerGateDialogActivity::class.java, intent).setup(state)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(gate.get().isFinishing)
        assertTrue(gate.get().supportFragmentManager.fragments.none { it is PlayerGateDialog })
    }

    /** A registered guest plays while the game's trial, as the server gives it, is active; else finishes signing up. */
    @Test
    fun aRegisteredGuestHasAccessWhileTheGamesTrialIsActive() {
        server.addAccount("rae@example.com", PASSWORD, StoredProfile("R1", "Rae"), membershipStatus = "NEVER_MEMBER")
        server.setGameTrialStatus("ACTIVE")
        start()
        platform.signIn("rae@example.com", PASSWORD)
        assertTrue(runSuspend { userAgent.selectProfile("R1", null) }.status.isSucceeded)
        assertEquals(PlayerAccessInfo("R1", MembershipStatus.REGISTERED_GUEST),
            awaitResult<PlayerAccessInfo> { games.accessApi.requestPlayerAccess(it) }.data)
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
        val SHARED_STORE: Uri = Uri.parse("content://com.netflix.nfgsdk.ngpstore")
    }
}
