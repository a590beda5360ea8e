/*
 * Shows one Compose overlay over the activity's content view, creating a ComposeView on the first
 * show and reusing it afterwards. Both show and hide change overlayView through getAndUpdate, so
 * the stored view is whatever createOverlay, showNext or removeOverlay returns. While a view is
 * present, a provider request replaces its content at once and any other request waits in the
 * queue. Each hide shows the next queued overlay in the same view, or removes the view once the
 * queue is empty.
 */
package com.netflix.android.widgetry.utils.compose

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag as LogTagged
import java.util.concurrent.atomic.AtomicReference

class ComposeViewOverlayManager(
    private val activity: ComponentActivity
) {
    /**
     * Holds null when no overlay is attached, and the attached ComposeView otherwise.
     */
    private val overlayView = AtomicReference<ComposeView?>()
    /**
     * The done callback of the overlay currently shown, swapped whenever new content takes over
     * the view.
     */
    private val disposeCallback = AtomicReference<() -> Unit>()
    private val queue = mutableListOf<QueuedOverlay>()

    private fun createOverlay(
        isOverlayProvider: Boolean,
        onOverlayDone: () -> Unit,
        content: @Composable () -> Unit,
        previousView: ComposeView?
    ): ComposeView? {
        val existingView = previousView
        if (existingView != null) {
            // Replace the shown overlay right away, or queue it until the shown one is hidden.
            if (isOverlayProvider) {
                // Calls the replaced overlay's done callback before its composition is disposed
                // and the new content is set.
                disposeCallback.get().invoke()
                existingView.disposeComposition()
                existingView.setContent { content() }
                disposeCallback.set(onOverlayDone)
            } else {
                queue.add(QueuedOverlay(content, onOverlayDone))
            }
            return previousView
        }

        // Ties the composition's disposal to the activity's lifecycle reaching destroyed.
        val compositionStrategy = ViewCompositionStrategy.DisposeOnLifecycleDestroyed(activity)

        val newView = activity.findViewById<ViewGroup?>(android.R.id.content)?.let { parent ->
            val composeView = ComposeView(activity)
            parent.addView(composeView)
            composeView.setViewCompositionStrategy(compositionStrategy)
            // Gives the composables in the overlay the activity as their lifecycle and saved-state
            // owners.
            composeView.setViewTreeLifecycleOwner(activity)
            composeView.setViewTreeSavedStateRegistryOwner(activity)
            composeView
        }

        // With no content ViewGroup, null is stored, so the next show tries again to create a
        // view.
        if (newView == null) {
            Log.error(logTag, "Couldn't create compose overlay view")
        } else {
            newView.setContent { content() }
            disposeCallback.set(onOverlayDone)
        }

        return newView
    }

    /**
     * Disposes the composition before detaching the view, then always yields null, so hide leaves
     * overlayView empty.
     */
    private fun removeOverlay(previousView: ComposeView?): ComposeView? = previousView
        ?.also { existingView ->
            existingView.disposeComposition()
            activity.findViewById<ViewGroup?>(android.R.id.content)?.let { popupView ->
                popupView.removeView(existingView)
            }
        }
        .let { null }

    fun show(
        isOverlayProvider: Boolean,
        onOverlayDone: () -> Unit,
        content: @Composable () -> Unit
    ) {
        overlayView.getAndUpdate { previousView ->
            createOverlay(isOverlayProvider, onOverlayDone, content, previousView)
        }
    }

    /**
     * Reuses the attached view for the queued content; with no view attached it returns null and
     * that content is not shown.
     */
    private fun showNext(queued: QueuedOverlay, previousView: ComposeView?): ComposeView? {
        val queuedOnOverlayDone = queued.onDispose
        val queuedContent = queued.content
        val existingView = previousView
        if (existingView != null) {
            existingView.disposeComposition()
            existingView.setContent { queuedContent() }
            disposeCallback.set(queuedOnOverlayDone)
            return previousView
        }
        return null
    }

    fun hide() {
        // Queued overlays are shown in the order they were added.
        val next = queue.removeFirstOrNull()
        if (next != null) {
            overlayView.getAndUpdate { previousView ->
                showNext(next, previousView)
            }
            return
        }

        overlayView.getAndUpdate { previousView ->
            removeOverlay(previousView)
        }
    }

    companion object : LogTagged("ComposeViewOverlayManager")
}
