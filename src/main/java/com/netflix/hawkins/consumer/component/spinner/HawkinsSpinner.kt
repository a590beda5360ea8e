/*
 * Draws Material3's indeterminate circular progress indicator. Its diameter comes from a
 * three-step size enum, and its color is the foreground token resolved at composition.
 */
package com.netflix.hawkins.consumer.component.spinner

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.color.ForegroundColor
import com.netflix.hawkins.consumer.tokens.compose.composeColor

/** The spinner's diameter. */
enum class HawkinsSpinnerSize(val diameter: Dp) {
    /**
     * With the default 2dp stroke, the Small ring's stroke takes 4dp of its 16dp width across.
     */
    Small(16.dp),
    Standard(24.dp),
    Large(32.dp),
}

/**
 * An indeterminate circular spinner in the foreground colour, for work whose end is not known
 * (a button's action, a screen waiting for its data).
 */
@Composable
fun HawkinsSpinner(
    modifier: Modifier = Modifier,
    size: HawkinsSpinnerSize = HawkinsSpinnerSize.Standard,
    strokeWidth: Dp = 2.dp,
) {
    // composeColor resolves the token during composition, so the color follows the theme and color
    // mode in effect.
    CircularProgressIndicator(
        modifier = modifier.size(size.diameter),
        color = composeColor(ForegroundColor),
        strokeWidth = strokeWidth,
    )
}
