package com.netflix.mediaclient.ui.common.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.spinner.HawkinsSpinner
import com.netflix.hawkins.consumer.component.spinner.HawkinsSpinnerSize
import com.netflix.hawkins.consumer.tokens.color.HawkinsColors
import com.netflix.hawkins.consumer.tokens.defaults.HawkinsButtonDefaults
import com.netflix.hawkins.consumer.tokens.defaults.colors
import com.netflix.hawkins.consumer.tokens.defaults.style
import com.netflix.hawkins.consumer.tokens.defaults.transparent
import com.netflix.mediaclient.util.withTag as withTestTag
const val TEST_TAG_ACTION_BUTTON = "test_tag_action_button"
const val TEST_TAG_ACTION_BUTTON_LOADING = "test_tag_action_button-loading"
const val TEST_TAG_ACTION_BUTTON_SUCCESS = "test_tag_action_button-success"

/**
 * A Hawkins button that can show a loading spinner and, once it has been clicked, a success
 * animation.
 *
 * @param label Label of the button.
 * @param onClick Callback to invoke when the button is clicked.
 * @param modifier Modifier applied to the container of the button.
 * @param type Type of the button.
 * @param size Size of the button.
 * @param enabled A value indicating whether or not the button is enabled.
 * @param showSuccess A value indicating whether or not to show the success state. It is only shown
 * after the button has been clicked.
 * @param loading A value indicating whether or not to show the loading state.
 * @param properties [ActionButtonProperties] that allows to control some of the button's behavior.
 * @param testTag Optional test tag applied to the button.
 * @param onAnimationEnd Callback passed to the success animation.
 */
@Composable
fun ActionButton(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    type: HawkinsButtonType = HawkinsButtonType.Primary,
    size: HawkinsButtonSize = HawkinsButtonSize.Standard,
    enabled: Boolean = true,
    showSuccess: Boolean = false,
    loading: Boolean = false,
    properties: ActionButtonProperties = ActionButtonProperties(),
    testTag: String? = null,
    onAnimationEnd: (() -> Unit)? = null,
) {
    // Set on the first click and never cleared here, so the success state needs a click made while
    // this call stays in the composition. Plain remember keeps it across recompositions only, not
    // configuration changes.
    var successShown by remember { mutableStateOf(false) }
    // If showSuccess is true before any click, the button is already disabled, so successShown
    // stays false and success never appears.
    val isSuccess = showSuccess && successShown
    // Alpha 0 hides the button but keeps its layout space, so the Box keeps its size and the
    // centred overlays stay put.
    val alpha =
        if (
            (properties.invisibleWhenShowingLoading && loading) ||
                (properties.invisibleWhenShowingSuccess && isSuccess)
        )
            0f
        else 1f
    val colors =
        if (
            (properties.hideTextWhenShowingLoading && loading) ||
                (properties.hideTextWhenShowingSuccess && isSuccess)
        )
            // Every interaction state gets a transparent label, so pressing or focusing never
            // reveals the text. The button keeps its width.
            HawkinsButtonDefaults.colors(
                textColor = HawkinsColors.transparent(),
                pressedTextColor = HawkinsColors.transparent(),
                focusedTextColor = HawkinsColors.transparent(),
                hoveredTextColor = HawkinsColors.transparent(),
                disabledTextColor = HawkinsColors.transparent(),
            )
        else HawkinsButtonDefaults.colors()
    // Max intrinsic width makes the Box as wide as its widest child. The fillMaxWidth button then
    // sets the width, and the overlays centre inside it.
    Box(modifier = modifier.width(IntrinsicSize.Max)) {
        var buttonModifier = Modifier.fillMaxWidth().alpha(alpha)
        if (testTag != null) {
            buttonModifier = buttonModifier.withTestTag(testTag)
        }
        val style = HawkinsButtonDefaults.style(colors)
        // Clicks are blocked while loading or once showSuccess is set, so a second click can't
        // fire during either state.
        HawkinsButton(
            type,
            label,
            {
                // The flag is set before the caller's handler runs.
                successShown = true
                onClick()
            },
            buttonModifier,
            style,
            size,
            enabled && !showSuccess && !loading,
        )
        // Only the exit fades; the spinner enters with the default transition.
        AnimatedVisibility(
            visible = loading,
            modifier = Modifier.align(Alignment.Center),
            exit = fadeOut(),
        ) {
            LoadingAnimation()
        }
        AnimatedSuccess(
            isSuccess,
            Modifier.align(Alignment.Center).withTestTag(TEST_TAG_ACTION_BUTTON_SUCCESS),
            onFinished = onAnimationEnd,
        )
    }
}

@Composable
private fun BoxScope.LoadingAnimation() {
    // Padding applied after size and clip leaves a 20dp spinner (32 - 2 × 6) inside a 32dp circle.
    HawkinsSpinner(
        modifier =
            Modifier.align(Alignment.Center)
                .size(32.dp)
                .clip(CircleShape)
                .padding(6.dp)
                .withTestTag(TEST_TAG_ACTION_BUTTON_LOADING),
        size = HawkinsSpinnerSize.Standard,
        strokeWidth = 2.dp,
    )
}
