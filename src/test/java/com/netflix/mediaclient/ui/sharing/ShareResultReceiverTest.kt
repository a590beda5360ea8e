/*
 * Checks that the share receiver turns each chooser result it gets by broadcast into a ShareResult
 * for the static shareCallback. Because that callback is static, the @After step resets it to null
 * so no later test's broadcasts reach this test's list.
 */
package com.netflix.mediaclient.ui.sharing

import android.content.ComponentName
import android.content.Intent
import android.service.chooser.ChooserResult
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ShareResultReceiverTest {
    private val context = RuntimeEnvironment.getApplication()
    private val results = mutableListOf<ShareResult>()

    @After
    fun clear() {
        ShareResultReceiver.shareCallback = null
    }

    /**
     * Sends an explicit broadcast with the result in the chooser extra, then drains the main
     * looper so onReceive has run before returning.
     */
    private fun deliver(result: ChooserResult) {
        context.sendBroadcast(
            Intent(context, ShareResultReceiver::class.java).putExtra(Intent.EXTRA_CHOOSER_RESULT, result),
        )
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun shareSheetResultReachesTheWaitingShare() {
        ShareResultReceiver.shareCallback = { results += it }

        deliver(ChooserResult(ChooserResult.CHOOSER_RESULT_SELECTED_COMPONENT, ComponentName("com.example.chat", "Send"), false))
        deliver(ChooserResult(ChooserResult.CHOOSER_RESULT_COPY, null, false))
        deliver(ChooserResult(ChooserResult.CHOOSER_RESULT_UNKNOWN, null, false))

        assertEquals(listOf(ShareResult.Shared("com.example.chat"), ShareResult.Copied, ShareResult.Cancelled), results)
    }
}
