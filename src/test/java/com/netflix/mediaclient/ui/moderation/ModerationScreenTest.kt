/*
 * Drives the moderation screen for a warning and checks its texts and what each button calls. The
 * fake action handler and the fake logging interface each append a short string per call to calls,
 * so the order of side effects is compared as one list. The view model gets
 * Dispatchers.Unconfined, so its coroutines start at once on the calling thread, and the main
 * looper is drained after steps that may post work. The primary button is driven down its failure
 * path.
 */
package com.netflix.mediaclient.ui.moderation

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage
import com.netflix.nfgsdk.R
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ModerationScreenTest {
    /**
     * Each entry encodes the call and its arguments, so a dismiss with false is stored as
     * dismiss(false).
     */
    private val calls = mutableListOf<String>()

    private val handler = object : ModerationActionHandler {
        override fun checkPlayerAccess() { calls += "checkPlayerAccess" }
        override fun dismiss(statusBarColorMode: Boolean) { calls += "dismiss($statusBarColorMode)" }
        override fun showCommunityGuidelines(playerId: String?) { calls += "guidelines($playerId)" }
        override fun showToast(messageResId: Int) { calls += "toast($messageResId)" }
    }

    /**
     * Only the navigation end and failure are recorded; the button-press and error logs do nothing
     * and never show up in calls.
     */
    private val logging = object : ModerationCL {
        override fun logBackButtonPressed(parentView: AppView) {}
        override fun logModerationAcknowledgementButtonPressed(parentView: AppView) {}
        override fun logViewCommunityGuidelinesButtonPressed(parentView: AppView) {}
        // The interface needs a Session back, so a Navigate is built from the arguments with null
        // as its last one.
        override fun logNavigateStart(view: AppView, parentView: AppView, commandValue: CommandValue): Session =
            Navigate(view, parentView, commandValue, null)
        override fun logNavigateEnd(session: Session) { calls += "navigateEnd" }
        override fun logNavigateFailed(session: Session, reason: String) { calls += "navigateFailed($reason)" }
        override fun logErrorOccurred(errorType: ErrorType, reason: String) {}
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    @Test
    fun aWarningShowsItsTextsAndItsButtonsReachTheActivity() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val viewModel = ModerationViewModel(ModerationMessage.Warning("e1"), null, logging, handler, null, Dispatchers.Unconfined)
        activity.setContent { ModerationScreen(viewModel) }
        shadowOf(Looper.getMainLooper()).idle()

        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        val root = (content.getChildAt(0) as ViewGroup).getChildAt(0) as RootForTest
        // A function rather than a value, so every lookup reads the tree as it stands after the
        // latest recomposition.
        fun nodes() = root.semanticsOwner.unmergedRootSemanticsNode.all()
        val texts = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        // Texts are compared with the string resources read from the activity, so the checks hold
        // for whatever those resources contain.
        assertTrue(texts.contains(activity.getString(R.string.moderation_warning_title)))
        assertTrue(texts.contains(activity.getString(R.string.moderation_warning_explanation)))

        // A node must carry both the tag and a click action; a node with the tag but no click
        // action is skipped.
        fun click(tag: String) = nodes().first {
            it.config.getOrNull(SemanticsProperties.TestTag) == tag && it.config.getOrNull(SemanticsActions.OnClick) != null
        }.config[SemanticsActions.OnClick].action!!.invoke()

        click("TEST_TAG_MODERATION_SCREEN_SECONDARY_BUTTON")
        // The secondary button asks for the guidelines with a null player id and triggers nothing
        // else.
        assertEquals(listOf("guidelines(null)"), calls)

        // Without a user agent the acknowledgement fails: the failure is logged, a toast shows, the screen closes.
        calls.clear()
        click("TEST_TAG_MODERATION_SCREEN_PRIMARY_BUTTON")
        shadowOf(Looper.getMainLooper()).idle()
        // Order matters: the failure is logged with the view model's reason constant, then the
        // toast gets the failure string's resource id, then dismiss gets false.
        assertEquals(
            listOf(
                "navigateFailed(${ModerationViewModel.USER_AGENT_NULL_REASON})",
                "toast(${R.string.moderation_warning_acknowledgement_failed})",
                "dismiss(false)",
            ),
            calls,
        )
        assertEquals(ModerationViewModel.PrimaryActionStatus.Failed, viewModel.primaryActionStatus.value)
    }
}
