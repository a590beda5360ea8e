/*
 * Test side: reads what the SDK's screens show under Robolectric. The screens are views and Compose
 * content in the activities' windows and in the windows of their dialogs; these read every window
 * that is open (its views' texts, its Compose semantics) and wait for the activity that the SDK starts.
 */
package com.netflix.mediaclient.ui

import android.app.Activity
import android.content.Intent
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.netflix.nfgsdk.server.waitUntil
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/**
 * Compose's main-thread dispatcher is made once in the process, while Robolectric gives each test a new
 * Choreographer and main looper queue: a frame or a task that an earlier test left scheduled there is lost,
 * and the dispatcher, still waiting for it, would run no task and recompose nothing again. Called before a
 * test opens a Compose screen, this points the dispatcher at this test's Choreographer with nothing pending.
 */
fun freshComposeDispatcher() {
    val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    val choreographer = Choreographer.getInstance()
    // The frame clock keeps its own Choreographer reference, so both are pointed at the new one.
    ReflectionHelpers.setField(main, "choreographer", choreographer)
    ReflectionHelpers.setField(main.frameClock, "choreographer", choreographer)
    // Clearing these flags lets the next dispatch schedule a frame and a trampoline pass again
    // instead of assuming one is pending.
    ReflectionHelpers.setField(main, "scheduledFrameDispatch", false)
    ReflectionHelpers.setField(main, "scheduledTrampolineDispatch", false)
    // Tasks queued for the old looper or frame are dropped, because they would never run on this
    // test's one.
    ReflectionHelpers.getField<MutableCollection<*>>(main, "toRunTrampolined").clear()
    ReflectionHelpers.getField<MutableCollection<*>>(main, "toRunOnFrame").clear()
}

/** The root views of every window that is open, the last opened last. */
fun openWindows(): List<View> =
    ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews").toList()

/**
 * Pre-order walk: the view, then each child's subtree in child order.
 */
private fun View.tree(): List<View> =
    listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).tree() } } ?: emptyList())

/**
 * Flattens a semantics tree in pre-order, the node before its children.
 */
private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

/**
 * The Compose semantics nodes of every open window. State that changed outside a composition
 * (a view model's flow) reaches the screens once its snapshot changes are announced and the roots are
 * measured and laid out, as Compose's own test rule does before each look (nodes that a recomposition
 * added may otherwise wait for a layout pass that Robolectric never runs).
 */
fun composeNodes(): List<SemanticsNode> = Snapshot.sendApplyNotifications().let { openWindows() }.flatMap { it.tree() }.filterIsInstance<RootForTest>()
    .onEach { it.measureAndLayoutForTest() }.flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }

/** What the open windows show as text: their text views' and their Compose texts. */
fun shownTexts(): List<String> = openWindows().flatMap { it.tree() }.filter { it.isShown }.filterIsInstance<TextView>()
    .map { it.text.toString() } + composeNodes().flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.EditableText).let { listOfNotNull(it?.text) }
    }

/** Waits until the screens show [texts]; returns all that they show. */
fun awaitShown(vararg texts: String): List<String> {
    // Kept outside the wait so that the failure message can report the last read.
    var shown = emptyList<String>()
    try {
        waitUntil("the screen to show ${texts.toList()}") {
            // A read that throws counts as showing nothing and is retried on the next poll.
            shown = runCatching { shownTexts() }.getOrDefault(emptyList())
            // Matches by substring: a shown "Friends (3)" satisfies "Friends".
            texts.all { text -> shown.any { it.contains(text) } }
        }
    } catch (e: AssertionError) {
        // Rethrown with the last texts read, so a timeout shows what the screen held instead.
        throw AssertionError("${e.message}; it shows $shown")
    }
    return shown
}

/** Clicks the Compose node tagged [tag], or the node showing [text] (or the clickable node that holds it). */
fun clickCompose(tag: String? = null, text: String? = null) {
    // Tag and text are tested on the same node, and the first node in tree order matching either
    // wins.
    val nodes = composeNodes()
    var node: SemanticsNode? = nodes.firstOrNull { node ->
        (tag != null && node.config.getOrNull(SemanticsProperties.TestTag) == tag) ||
            (text != null && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text })
    } ?: throw AssertionError("Nothing shows ${tag ?: text} among " +
        nodes.map { it.config.getOrNull(SemanticsProperties.TestTag) to it.config.getOrNull(SemanticsProperties.Text) })
    // Text often sits on a child of the clickable element, so the search climbs parents until one
    // has an OnClick action.
    while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
    (node ?: throw AssertionError("${tag ?: text} is not clickable")).config[SemanticsActions.OnClick].action!!.invoke()
}

/** Types [text] into the Compose text field that holds [current] (or into the first field). */
fun typeCompose(text: String, current: String? = null) {
    // With current null, the first node that accepts SetText is used.
    val field = composeNodes().firstOrNull { node ->
        node.config.getOrNull(SemanticsActions.SetText) != null &&
            (current == null || node.config.getOrNull(SemanticsProperties.EditableText)?.text == current)
    } ?: throw AssertionError("No text field shows ${current ?: "anything"}")
    // SetText replaces the field's contents with text.
    field.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(text))
}

/** Waits for the SDK to start an activity of [type]; returns the intent that it started it with. */
fun awaitStarted(type: Class<out Activity>): Intent {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    var started: Intent? = null
    waitUntil("${type.simpleName} to start") {
        // Stops at the first match, leaving later started activities queued. Non-matching ones
        // before it are consumed.
        generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == type.name }
            ?.let { started = it }
        started != null
    }
    return started!!
}

/** Waits until an open window holds a view of [type] that [predicate] picks; returns the last such view. */
fun <T : View> awaitView(type: Class<T>, predicate: (T) -> Boolean = { true }): T {
    var found: T? = null
    waitUntil("a ${type.simpleName} to show") {
        // lastOrNull takes the last match in window order, so a view in the most recently opened
        // window wins. A read that throws counts as not found.
        found = runCatching { openWindows().flatMap { it.tree() }.filterIsInstance(type).lastOrNull(predicate) }.getOrNull()
        found != null
    }
    return found!!
}
