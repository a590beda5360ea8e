package com.netflix.mediaclient.ui.menu

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.awaitShown
import com.netflix.mediaclient.ui.awaitStarted
import com.netflix.mediaclient.ui.awaitView
import com.netflix.mediaclient.ui.clickCompose
import com.netflix.mediaclient.ui.freshComposeDispatcher
import com.netflix.mediaclient.ui.gdp.GdpActivity
import com.netflix.mediaclient.ui.identity.IdentityActivity
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.mediaclient.ui.shownTexts
import com.netflix.mediaclient.ui.thirdpartylicense.ThirdPartyLicenseActivity
import com.netflix.mediaclient.ui.web_view.AccountWebViewActivity
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.server.StandInServer
import com.netflix.nfgsdk.server.StoredProfile
import com.netflix.nfgsdk.server.addAccount
import com.netflix.nfgsdk.server.forgetTheStart
import com.netflix.nfgsdk.server.loggedOut
import com.netflix.nfgsdk.server.section
import com.netflix.nfgsdk.server.serveAccounts
import com.netflix.nfgsdk.server.serveGameDetails
import com.netflix.nfgsdk.server.serveGamesMenu
import com.netflix.nfgsdk.server.serveScreens
import com.netflix.nfgsdk.server.signIn
import com.netflix.nfgsdk.server.startTheSdk
import com.netflix.nfgsdk.server.storeGame
import com.netflix.nfgsdk.server.storeGameDetails
import com.netflix.nfgsdk.server.storeMenuLayout
import com.netflix.nfgsdk.server.waitUntil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The in-game menu as the SDK UI opens it for a signed-in member, against the stand-in server: its
 * discovery page and the details page of a game on it, its settings sheet with the about section, and
 * the pages that the sheet's actions open.
 */
@RunWith(RobolectricTestRunner::class)
class MenuPagesTest {
    /**
     * Each test gets a fresh server that serves accounts, the games menu, game details and
     * screens.
     */
    private val server = StandInServer().apply { serveAccounts(); serveGamesMenu(); serveGameDetails(); serveScreens() }
    private val flows = CoroutineScope(Dispatchers.IO)
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set at the end of setup, after the flow has started the menu. A test may finish it to act on
     * a closing menu.
     */
    private lateinit var menu: MenuActivity

    @Before
    fun signInAndOpenTheMenu() {
        // P1 has a handle, P2 is locked with the PIN 1234, and P3 needs a handle it has not made
        // yet. The handle, PIN and gate tests rely on these profiles.
        server.addAccount(EMAIL, PASSWORD, StoredProfile("P1", "Ann", handle = "ann#1234"), StoredProfile("P2", "Bob", pin = "1234"),
            StoredProfile("P3", "Cy", handleRequired = true))
        (1..3).forEach { server.storeGame(it, "Game $it") }
        server.storeGameDetails(2, synopsis = "Slide the tiles home.")
        // The page's one section lists only games 2 and 3, so game 1 is stored but must not
        // appear.
        server.storeMenuLayout("discovery-home-post-play", section("PinotCarouselSection", "Popular", 2, 3))
        // The order matters: reset, fresh dispatcher, start the SDK, then sign in, all before the
        // menu flow is launched.
        forgetTheStart()
        freshComposeDispatcher()
        server.startTheSdk()
        NetflixPlatformProvider.netflixPlatformProperty!!.signIn(EMAIL, PASSWORD)
        val ui = GameAppContext.getInstance(app).sdkUiApi
        // Launched rather than awaited, so this thread can build the menu that the flow starts.
        flows.launch { ui.completeShowHomeMenuFlow(null, MenuSettingType.DISCOVERY_HOME_POST_PLAY) }
        menu = Robolectric.buildActivity(MenuActivity::class.java, awaitStarted(MenuActivity::class.java)).setup().get()
    }

    @After
    fun tearDown() {
        flows.cancel()
        forgetTheStart()
        server.close()
    }

    /** Opens the settings sheet from the profile's icon in the menu's toolbar. */
    private fun openTheSettings() {
        // The toolbar's profile icon is found by the profile name it shows. The sheet counts as
        // open once its profile settings title appears.
        awaitShown("Ann")
        clickCompose(text = "Ann")
        awaitShown(app.getString(R.string.g2g_discovery_profile_settings_section_title))
    }

    private fun <T : android.app.Activity> open(type: Class<T>, intent: Intent = awaitStarted(type)): T =
        Robolectric.buildActivity(type, intent).setup().get()

    @Test
    fun theMenuShowsTheServersPageAndItsSettingsShowTheAboutSection() {
        awaitShown("Popular", "Game 2", "Game 3")
        // shownTexts lists the texts currently on screen. Game 1 is stored on the server but is
        // not part of the layout's section.
        assertFalse(shownTexts().any { it == "Game 1" })

        openTheSettings()
        // The help label is formatted with the ESN taken from the server's last recorded call.
        val esn = server.calls.last().esn
        awaitShown(
            app.getString(R.string.g2g_discovery_support_section_title),
            app.getString(R.string.g2g_discovery_sign_out),
            app.getString(R.string.label_help_esn, esn),
        )
    }

    @Test
    fun aGameOnThePageOpensItsDetailsPage() {
        awaitShown("Game 2")
        clickCompose(text = "Game 2")
        open(GdpActivity::class.java)
        awaitShown("Game 2", "Slide the tiles home.")
    }

    @Test
    fun theLicencesPageListsTheLibrariesThatTheSdkShips() {
        openTheSettings()
        clickCompose(text = app.getString(R.string.open_source_licenses_title))
        open(ThirdPartyLicenseActivity::class.java)
        awaitShown(app.getString(R.string.open_source_licenses_title), "Kotlin Standard Library", "Apache License 2.0")
    }

    @Test
    fun theAccountPageOpensSignedInWithATokenThatTheServerIssued() {
        openTheSettings()
        clickCompose(text = app.getString(R.string.g2g_discovery_account))
        val intent = awaitStarted(AccountWebViewActivity::class.java)
        // single fails unless the account action made the server issue exactly one auto-login
        // token.
        val token = server.table("autoLoginTokens").keys.single()
        assertTrue(intent.getStringExtra("url")!!.contains(token))
        val page = open(AccountWebViewActivity::class.java, intent)
        val webView = awaitView(android.webkit.WebView::class.java)
        // The web view must load the very URL that the intent carried, and the page must still be
        // open after loading.
        assertEquals(intent.getStringExtra("url"), shadowOf(webView).lastLoadedUrl)
        assertTrue(!page.isFinishing)
    }

    @Test
    fun signingOutAsksFirstAndThenEndsTheSessionOnTheServer() {
        openTheSettings()
        val esn = server.calls.last().esn
        clickCompose(text = app.getString(R.string.g2g_discovery_sign_out))
        awaitShown(app.getString(R.string.logout_confirmation_dialog_title), app.getString(R.string.logout_confirmation_dialog_message))
        // Before the sign-out is confirmed, the server has not logged this ESN out.
        assertTrue(!server.loggedOut(esn))

        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The latest dialog's positive button confirms the sign-out. The session ends on the
        // server after the click, so the check waits for it.
        waitUntil("the session to end on the server") { server.loggedOut(esn) }
    }

    @Test
    fun signingOutAsTheMenuClosesAsksNothing() {
        openTheSettings()
        // The menu is finished before the click, so sign-out must not ask. Idling the main looper
        // runs whatever the click posted before the check.
        menu.finish()
        clickCompose(text = app.getString(R.string.g2g_discovery_sign_out))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(shownTexts().contains(app.getString(R.string.logout_confirmation_dialog_message)))
    }

    @Test
    fun theGameHandleActionOpensTheHandleScreenOnTheProfilesHandle() {
        openTheSettings()
        clickCompose(text = app.getString(R.string.menu_manage_game_handle_button))
        val intent = awaitStarted(IdentityActivity::class.java)
        // The default of true makes a missing extra fail the check. P1 already has a handle, so
        // the screen must open to manage it, not to create one.
        assertFalse(intent.getBooleanExtra("isCreation", true))

        open(IdentityActivity::class.java, intent)
        awaitShown(app.getString(R.string.manage_game_handle_title))
        assertEquals("ann#1234", awaitView(EditText::class.java) { it.id == R.id.handle_input }.text.toString())
    }

    /** A profile whose handle is required and not made yet makes it on the handle screen once picked in the gate. */
    @Test
    fun pickingAProfileWithNoHandleInTheGateMakesItsHandleOnTheHandleScreen() {
        openTheSettings()
        clickCompose(text = app.getString(R.string.g2g_discovery_switch_profile))
        val gate = open(ProfilesGateActivity::class.java)
        // Picks P3 by the content description on its avatar.
        awaitView(View::class.java) { it.contentDescription == "Cy" }.performClick()

        val intent = awaitStarted(IdentityActivity::class.java)
        val screen = open(IdentityActivity::class.java, intent)
        // For a profile without a handle, the screen shows the create title and the suggestion
        // cy1.
        awaitShown(app.getString(R.string.create_game_handle_title), "cy1")
        awaitView(EditText::class.java) { it.id == R.id.handle_input }.setText("cyplays")
        // Waits for the availability text, after which the submit button is enabled.
        awaitShown(app.getString(R.string.handle_available_text))
        awaitView(View::class.java) { it.id == R.id.submit_button && it.isEnabled }.performClick()

        waitUntil("the handle screen to close") { screen.isFinishing }
        // The handle sent with the last upiSetHandle call must be the one that was typed.
        assertEquals("cyplays", server.calls.last { it.operationName == "upiSetHandle" }.variables.getString("handle"))
        // The handle screen's result is handed to the gate by hand. The gate must then close with
        // OK.
        shadowOf(gate).receiveResult(intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        waitUntil("the gate to close with Cy's profile") { gate.isFinishing }
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(gate).resultCode)
    }

    @Test
    fun theProfileGateShowsTheAccountsProfilesAndAPinLockedOneTakesItsPin() {
        openTheSettings()
        clickCompose(text = app.getString(R.string.g2g_discovery_switch_profile))
        val gate = open(ProfilesGateActivity::class.java)
        awaitShown("Ann", "Bob")

        val bob = awaitView(View::class.java) { it.contentDescription == "Bob" }
        bob.performClick()
        val pin = awaitPinField()
        // A wrong PIN shows the error and leaves the gate open. The right PIN then closes it with
        // no button press.
        pin.setText("0000")
        awaitShown(app.getString(R.string.label_pin_error))

        awaitPinField().setText("1234")
        waitUntil("the gate to close with Bob's profile") { gate.isFinishing }
        // The last ProfileSwitch call must name P2.
        assertEquals("P2", server.calls.last { it.operationName == "ProfileSwitch" }.variables.getString("profileGuid"))
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(gate).resultCode)
    }

    /** The PIN dialog's field, once it takes input. */
    private fun awaitPinField(): EditText = awaitView(EditText::class.java) { it.id == R.id.pin_input && it.isEnabled }

    /**
     * Shared by the stored account and the sign-in in setup.
     */
    private companion object {
        const val EMAIL = "ann@example.com"
        const val PASSWORD = "secret"
    }
}
