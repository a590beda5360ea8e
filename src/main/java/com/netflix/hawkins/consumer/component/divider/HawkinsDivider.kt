package com.netflix.hawkins.consumer.component.divider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.compose.HawkinsComponents
import com.netflix.hawkins.consumer.tokens.compose.divider
import com.netflix.hawkins.internal.hawkinsAdoption as hawkinsModifier

/**
 * A Hawkins Divider Composable.
 *
 * @param modifier Modifier to be applied to the divider.
 * @param orientation Orientation of the divider (horizontal or vertical).
 * @param emphasis Emphasis level of the divider (high or low).
 * @param metrics Metrics to configure the divider.
 */
@Composable
fun HawkinsDivider(
    modifier: Modifier = Modifier,
    orientation: DividerOrientation = DividerOrientation.Horizontal,
    emphasis: DividerEmphasis = DividerEmphasis.High,
    metrics: HawkinsTheme.Divider = HawkinsComponents.divider(),
) {
    // Emphasis only picks the color; thickness is the same for both levels.
    val color =
        when (emphasis) {
            DividerEmphasis.High -> metrics.colors.high
            DividerEmphasis.Low -> metrics.colors.low
        }

    val thickness = metrics.dimensions.thickness

    // The caller's modifier sizes the outer box; the line fills it along one axis and is centered
    // across the other.
    Box(modifier = modifier) {
        // The line is centered inside the outer box
        val aligned = Modifier.hawkinsModifier().align(Alignment.Center)
        // Background is chained after the size modifiers, so it paints only the thin line, not the
        // outer box.
        Box(
            modifier =
                when (orientation) {
                    DividerOrientation.Horizontal -> aligned.fillMaxWidth().height(thickness)
                    DividerOrientation.Vertical -> aligned.fillMaxHeight().width(thickness)
                }.background(color),
        )
    }
}
