/*
 * Shows tooltip content in a Compose Popup that stays transparent until TooltipPositionProvider
 * reports its metrics, then fades in. HawkinsTooltipPopup owns the visibility, position and arrow
 * state and passes it to renderTooltipPopupContent, which adds focus tracking around
 * TooltipPopupLayout. handleFocusChange calls onDismiss once focus is lost after having been
 * gained. An optional style.autoDismissDuration hides the popup after a delay.
 */
package com.netflix.hawkins.consumer.component.tooltip

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import kotlinx.coroutines.delay

val DP_12 = 12.dp
val DP_8_A = 8.dp
val DP_8_B = 8.dp
val DP_8_C = 8.dp
val DP_16 = 16.dp
val DEFAULT_PLACEMENT = HawkinsTooltip.Placement.Default
val DP_4 = 4.dp

@Composable 
fun HawkinsTooltipPopup(
    isVisible: Boolean,
    modifier: Modifier = Modifier,
    style: HawkinsTooltip.Style = HawkinsTooltip.defaultStyle(),
    properties: PopupProperties = PopupProperties(focusable = true),
    onDismiss: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    // Keyed on isVisible, so this local flag can be switched off (auto-dismiss, settled
    // transition) but is rebuilt from isVisible whenever the caller passes a new value.
    val visibleState = remember(isVisible) { mutableStateOf(isVisible) }
    // Not keyed, so it survives isVisible changes; handleFocusChange reads and resets it.
    val wasFocused = remember { mutableStateOf(false) } // Track if tooltip was ever focused
    if (visibleState.value) {
        
        // Created as false and given a target of true on the next line, so the transition runs
        // from hidden to shown.
        val visibilityHolder = remember { MutableTransitionState(false) }
        visibilityHolder.targetState = visibleState.value

        // Both coordinates stay null until the position provider calls onPositionCalculated.
        var popupX by remember { mutableStateOf<Int?>(null) }
        var popupY by remember { mutableStateOf<Int?>(null) }
        // The arrow fraction is 0.5 until metrics arrive.
        var arrowFraction by remember { mutableFloatStateOf(0.5f) }
        var isPositioning by remember { mutableStateOf(true) }

        // Keep the tooltip transparent until its position has been calculated
        val alpha by
        animateFloatAsState(
            targetValue = if (isPositioning) 0f else 1f,
            animationSpec = tween(durationMillis = 200, delayMillis = 150),
            label = "tooltip_alpha_animation",
        )

        val density = LocalDensity.current
        val layoutDirection = LocalLayoutDirection.current

        // Remembered once, so the provider always receives the same lambda; its state writes
        // recompose with isPositioning false, which starts the alpha fade to 1 after a 150 ms
        // delay, lasting 200 ms.
        val onPositionCalculated = remember {
            { metrics: TooltipPositionProvider.Metrics ->
                popupX = metrics.popupX
                popupY = metrics.popupY
                arrowFraction = metrics.arrowFraction
                isPositioning = false
            }
        }

        Popup(
            popupPositionProvider = TooltipPositionProvider(density, layoutDirection, style, onPositionCalculated),
            onDismissRequest = onDismiss,
            properties = properties,
            content = { 
            
                renderTooltipPopupContent(
                    visibilityHolder,
                    modifier,
                    onDismiss,
                    style,
                    visibleState,
                    wasFocused,
                    popupX,
                    popupY,
                    arrowFraction,
                    alpha,
                    content
                )
            }
        )
        
        // LaunchedEffect(Unit) starts once each time this block enters composition; setting
        // visibleState to false drops the Popup on the next composition.
        style.autoDismissDuration?.let { duration ->
            LaunchedEffect(Unit) {
                delay(duration)
                // Skips the write if the popup has already been hidden.
                if (visibleState.value) {
                    visibleState.value = false
                }
            }
        }
    }
}

@Composable
private fun renderTooltipPopupContent(
    visibilityHolder: MutableTransitionState<Boolean>,
    modifier: Modifier,
    onDismiss: (() -> Unit)?,
    style: HawkinsTooltip.Style,
    visibleState: MutableState<Boolean>,
    wasFocused: MutableState<Boolean>,
    popupX: Int?,
    popupY: Int?,
    arrowFraction: Float,
    alpha: Float,
    content: @Composable ColumnScope.() -> Unit
) {
    // Hide once the visibility transition has settled on hidden
    if (!visibilityHolder.currentState && !visibilityHolder.targetState) {
        // Writes the same state object the caller reads, so the caller's if removes the Popup.
        visibleState.value = false
    }

    // Rebuilt only when onDismiss changes, so the focus modifier keeps a stable callback
    // otherwise.
    val onFocusChange = remember(onDismiss) {
        { focusState: androidx.compose.ui.focus.FocusState ->
            handleFocusChange(onDismiss, wasFocused, focusState)
        }
    }

    TooltipPopupLayout(
        style = style,
        modifier = modifier.onFocusChanged(onFocusChange).focusable(),
        popupX = popupX,
        popupY = popupY,
        arrowFraction = arrowFraction,
        alpha = alpha,
        content = { content() }
    )
}

private fun handleFocusChange(
    onDismiss: (() -> Unit)?,
    wasFocused: MutableState<Boolean>,
    focusState: FocusState
) {
    // Example: the tooltip gains focus, so wasFocused becomes true and there is no dismiss; it
    // then loses focus, the second branch matches and it dismisses. A loss without any earlier
    // focus reaches else.
    val shouldDismiss =
        when {
            // Tooltip has focus. It should not be dismissed
            focusState.isFocused -> {
                wasFocused.value = true
                false
            }
            // Tooltip was previously focused but now has no focus. Dismiss it
            wasFocused.value && !focusState.isFocused -> {
                true
            }
            else -> {
                false
            }
        }

    if (shouldDismiss) {
        onDismiss?.invoke()
        // The flag is reset even when onDismiss is null, so a new focus-then-blur cycle is needed
        // to dismiss again.
        wasFocused.value = false
    }
}
