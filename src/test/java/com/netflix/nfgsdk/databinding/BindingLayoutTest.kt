/*
 * Checks generated view bindings against their layouts, and a string resource used as an ICU
 * plural pattern, with views inflated from the Robolectric application context.
 */
package com.netflix.nfgsdk.databinding

import android.content.Context
import android.icu.text.MessageFormat
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.netflix.nfgsdk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingLayoutTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun bindingInflatesItsLayoutWithTheViewsItBinds() {
        val binding = AccountFoundLayoutBinding.inflate(LayoutInflater.from(context))
        assertNotNull(binding.titleText)
        assertNotNull(binding.signOutButton)
        // Compared with the resource rather than a literal, so the check holds in any locale.
        assertEquals(context.getString(R.string.g2g_discovery_sign_out), binding.signOutButton.text.toString())
        // an included layout is bound through its own binding
        val card = InterstitialProfileCardBinding.inflate(LayoutInflater.from(context))
        assertNotNull(card.profileInfo.avatar)
        assertNotNull(card.profileInfo.name)
    }

    @Test
    fun bindNamesTheMissingRequiredView() {
        try {
            // An empty FrameLayout lacks the layout's views, so bind is expected to throw a
            // NullPointerException.
            TrialOverLayoutBinding.bind(FrameLayout(context))
            fail("bound a layout without continue_button")
        } catch (e: NullPointerException) {
            // The message must end with the missing view's id name, which names the view that was
            // absent.
            assertTrue(e.message!!, e.message!!.endsWith("id/continue_button"))
        }
    }

    @Test
    fun pluralStringTakesTheArgumentNameItsCallerPasses() {
        val pattern = context.getString(R.string.social_notification_multiple_friend_requests)
        // The pattern is filled by argument name, so the key must be requestsCount; with 4 the
        // plural branch gives the text asserted.
        assertEquals("4 new friend requests", MessageFormat.format(pattern, mapOf("requestsCount" to 4)))
    }
}
