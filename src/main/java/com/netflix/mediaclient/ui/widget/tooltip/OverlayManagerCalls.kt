package com.netflix.mediaclient.ui.widget.tooltip

import androidx.compose.runtime.Composable
import com.netflix.android.widgetry.utils.compose.ComposeViewOverlayManager

/*
 * The tooltip's names for the overlay manager's calls.
 */

/** Shows [content] in the overlay; [dismissCurrentOverlay] replaces a shown overlay instead of queueing. */
internal fun ComposeViewOverlayManager.showOverlay(
    dismissCurrentOverlay: Boolean,
    onOverlayDone: () -> Unit,
    content: @Composable () -> Unit
) = show(dismissCurrentOverlay, onOverlayDone, content)

/** Removes the shown overlay (or shows the next queued one). */
internal fun ComposeViewOverlayManager.removeOverlay() = hide()
