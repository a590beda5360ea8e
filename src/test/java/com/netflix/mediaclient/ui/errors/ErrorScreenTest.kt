/*
 * Checks that the SDK's app-update-required flow opens SdkErrorActivity with the update title,
 * message and button label, and that the flow has not finished while that screen is open. The flow
 * is launched on its own scope so the test thread can build the error screen, and tearDown cancels
 * it before the server closes.
 */
package com.netflix.mediaclient.ui.errors

import android.widget.TextView
import com.netflix.mediaclient.ui.awaitShown
import com.netflix.mediaclient.ui.awaitStarted
import com.netflix.mediaclient.ui.awaitView
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.server.StandInServer
import com.netflix.nfgsdk.server.forgetTheStart
import com.netflix.nfgsdk.server.serveAccounts
import com.netflix.nfgsdk.server.startTheSdk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ErrorScreenTest {
    private val server = StandInServer().apply { serveAccounts() }
    private val flows = CoroutineScope(Dispatchers.IO)
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        flows.cancel()
        forgetTheStart()
        server.close()
    }

    @Test
    fun anUpdateThatTheGameNeedsShowsTheUpdateErrorWhileTheFlowWaitsForIt() {
        // The start is cleared and the SDK started inside the test, before the UI API is fetched
        // from the app context.
        forgetTheStart()
        server.startTheSdk()
        val ui = GameAppContext.getInstance(app).sdkUiApi
        val flow = flows.launch { ui.completeOnAppUpdateRequiredFlow() }
        Robolectric.buildActivity(SdkErrorActivity::class.java, awaitStarted(SdkErrorActivity::class.java)).setup().get()
        awaitShown(app.getString(R.string.error_game_update_title), app.getString(R.string.error_game_update_message))

        val button = awaitView(TextView::class.java) { it.id == R.id.primary_button && it.isShown }
        assertEquals(app.getString(R.string.error_game_update_cta), button.text.toString())
        // No button has been clicked, so the flow, still waiting on the error screen, has not
        // completed.
        assertFalse(flow.isCompleted)
    }
}
