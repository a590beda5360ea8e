/*
 * Shows a tooltip in a Compose overlay, placed over an existing Android View. The anchor's window
 * bounds are measured once, up front, and turned into a rectangle. Inside the overlay, a full-size
 * transparent Box holds an inner Box that is offset and sized to match that rectangle, and the
 * tooltip is hosted in the inner Box. A remembered visible flag drives both the tooltip's expanded
 * state and, once it turns false, removal of the overlay.
 */
package com.netflix.mediaclient.ui.widget.tooltip

import android.graphics.Rect
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import com.netflix.android.widgetry.utils.compose.ComposeViewOverlayManager
import com.netflix.hawkins.consumer.component.theme.themeMetrics as fromTheme
import com.netflix.hawkins.consumer.component.tooltip.HawkinsTooltip
import com.netflix.hawkins.consumer.tokens.compose.LocalColorMode as LocalTheme

/**
 * onDismiss receives true when content closes the tooltip through the listener, and false for
 * dismiss requests and for the callback handed to showOverlay.
 */
fun ComposeViewOverlayManager.showTooltip(
    anchor: View,
    modifier: Modifier = Modifier,
    style: HawkinsTooltip.Style? = null,
    popupProperties: PopupProperties = PopupProperties(
        focusable = true
    ),
    dismissCurrentOverlay: Boolean = true,
    onDismiss: ((Boolean) -> Unit)? = null,
    content: @Composable (BoxScope.(TooltipDismissListener) -> Unit)
) {
    val location = IntArray(2)
    anchor.getLocationInWindow(location)
    // As a workaround for RTL, compute margin from other side
    val isRtl = anchor.layoutDirection == View.LAYOUT_DIRECTION_RTL
    if (isRtl) {
        val displayMetrics = anchor.resources.displayMetrics
        // The coordinate becomes the distance from the right edge: width 1080, anchor x 100,
        // anchor width 200 gives 1080 - 100 - 200 = 780.
        location[0] = displayMetrics.widthPixels - location[0] - anchor.width
    }
    val rect = Rect(
        location[0],
        location[1],
        location[0] + anchor.width,
        location[1] + anchor.height
    )

    showOverlay(
        dismissCurrentOverlay,
        { onDismiss?.invoke(false) }
    ) {
        // Clearing this flag both collapses the tooltip and sends the next composition to the
        // removeOverlay branch.
        val visible = remember { mutableStateOf(true) }
        if (visible.value) {
            Box(
                Modifier
                    .fillMaxSize()
                    .background(Color.Transparent)
            ) {
                // Window position of the overlay itself, subtracted so the box lines up with the anchor
                val heightOffsetDp =
                    remember { mutableStateOf(0.dp) }
                val density = LocalDensity.current
                val adjustedModifier = Modifier
                    .onPlaced {
                        // The first pass offsets by 0dp; writing this state then recomposes with
                        // the real value, e.g. top 500px minus overlay y 60px at density 2 gives
                        // 250dp - 30dp = 220dp.
                        heightOffsetDp.value = with(density) {
                            it.positionInWindow().y.toDp()
                        }
                    }
                    .offset(
                        x = with(density) { rect.left.toDp() },
                        y = with(density) { (rect.top.toDp() - heightOffsetDp.value) }
                    ).width(
                        with(density) { rect.width().toDp() }
                    ).height(
                        with(density) { rect.height().toDp() }
                    )
                Box(
                    modifier = adjustedModifier
                ) {
                    HawkinsTooltip(
                        expanded = visible.value,
                        modifier = modifier,
                        style = style ?: HawkinsTooltip.Style(fromTheme(LocalTheme.current)),
                        popupProperties = popupProperties,
                        onDismissRequest = {
                            visible.value = false
                            onDismiss?.invoke(false)
                        },
                        content = {
                            content(
                                object : TooltipDismissListener {
                                    // Reports true, unlike the popup's own dismiss request, so
                                    // callers can tell content-driven dismissal apart.
                                    override fun dismiss() {
                                        visible.value = false
                                        onDismiss?.invoke(true)
                                    }
                                }
                            )
                        }
                    )
                }
            }
        } else {
            // Runs on the recomposition after visible turns false, tearing down the overlay that
            // hosted the tooltip.
            removeOverlay()
        }
    }
}
