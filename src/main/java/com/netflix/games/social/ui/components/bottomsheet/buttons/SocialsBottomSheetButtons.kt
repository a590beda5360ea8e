/*
 * Renders a bottom sheet's primary action button and optional secondary action button from a
 * SocialMetricsState, and draws nothing when there is no primary action. BottomSheetButtons opens
 * a BoxWithConstraints, and MetricsContent then picks one of two layouts. The side-by-side layout
 * fades the secondary button in on the left while the primary button's width animates. The stacked
 * layout measures the secondary button through SizeTrackingMeasurePolicy, which writes the size
 * into remembered state that a Spacer reads, so the slot keeps its space after the button hides.
 * Both layouts follow showSecondary and take the enabled, loading, option and click-tracking
 * values from the same state.
 */
package com.netflix.games.social.ui.components.bottomsheet.buttons

import android.content.res.Resources
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.action.ButtonAction
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.mediaclient.ui.common.compose.ActionButton
import com.netflix.mediaclient.ui.common.compose.ActionButtonProperties
import com.netflix.mediaclient.ui.common.compose.overBottomSheetWidthThreshold

object SocialsBottomSheetButtons {
    /**
     * Uses the side-by-side layout on wide bottom sheets and the stacked layout otherwise.
     */
    @Composable
    private fun BoxWithConstraintsScope.MetricsContent(metric: SocialMetricsState) {
        // The width check runs inside the BoxWithConstraints that BottomSheetButtons opens around
        // this call.
        if (overBottomSheetWidthThreshold()) {
            MetricsWithWeights(metric)
        } else {
            MetricsRow(metric)
        }
    }

    @Composable
    private fun SnapshotMetricsColumn(
        metric: SocialMetricsState,
        modifier: Modifier = Modifier,
    ) {
        // The size starts at zero, so nothing is reserved until the secondary button has been
        // measured at least once. This same state object is handed to the measure policy, which
        // writes it.
        val size = remember { mutableStateOf(IntSize.Zero) }
        val specs = metric.secondaryAction

        // With no secondary action the stacked layout adds nothing below the primary button.
        if (specs != null) {
            // The Box stacks the Spacer and the button at the same origin. Measured pixels are
            // turned into dp with the system display density, so a 960x144 px button at density
            // 3.0 reserves 320x48 dp.
            Box(modifier = modifier) {
                // Keeps the last measured size of the secondary button reserved while it is hidden
                Spacer(
                    Modifier.size(
                        (size.value.width / Resources.getSystem().displayMetrics.density).dp,
                        (size.value.height / Resources.getSystem().displayMetrics.density).dp,
                    )
                )
                // While the button is shown it is laid out through insertBuiltInMetrics, so each
                // measure refreshes the reserved size. Once the exit animation ends the button
                // leaves, but the Spacer still holds the last size.
                AnimatedVisibility(
                    metric.showSecondary,
                    modifier = Modifier,
                ) {
                    insertBuiltInMetrics(specs, metric, size)
                }
            }
        }
    }

    @Composable
    fun BottomSheetButtons(metric: SocialMetricsState, modifier: Modifier = Modifier) {
        // Because of this guard, neither layout is composed without a primary action, even when a
        // secondary action is set.
        if (metric.primaryAction != null) {
            BoxWithConstraints(modifier = modifier) {
                MetricsContent(metric)
            }
        }
    }

    @Composable
    private fun MetricsRow(metric: SocialMetricsState, modifier: Modifier = Modifier) {
        // In the stacked layout the primary button sits on top, then an 8 dp gap, then the
        // secondary slot, and both stretch to full width.
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            modifier = modifier,
        ) {
            PrimaryButton(metric, Modifier.fillMaxWidth())
            SnapshotMetricsColumn(metric, Modifier.fillMaxWidth())
        }
    }

    @Composable
    private fun PrimaryButton(metric: SocialMetricsState, modifier: Modifier = Modifier) {
        // Emits nothing when primaryAction is null. animateContentSize makes size changes, such as
        // those from the Row weights, animate instead of jumping.
        metric.primaryAction?.let { button ->
            ActionButton(
                label = button.label,
                onClick = button.onClick,
                buttonType = HawkinsButtonType.Primary,
                enabled = metric.primaryEnabled,
                loading = metric.primaryLoading,
                option = metric.primaryOption,
                properties = ActionButtonProperties(
                    hawkinsSelectOption = true,
                    triggerClickOnCallback = true,
                ),
                modifier = modifier.animateContentSize(),
                testTag = "test_tag_socials_bottom_sheet_primary",
                trackClick = metric.primaryClick,
            )
        }
    }

    @Composable
    private fun SecondaryButton(
        action: ButtonAction,
        metric: SocialMetricsState,
    ) {
        // The button fills its slot: the left weighted half in the side-by-side layout, or the
        // full width in the stacked one.
        ActionButton(
            label = action.label,
            onClick = action.onClick,
            buttonType = HawkinsButtonType.Secondary,
            enabled = metric.secondaryEnabled,
            loading = metric.secondaryLoading,
            option = metric.secondaryOption,
            properties = ActionButtonProperties(
                hawkinsSelectOption = true,
                triggerClickOnCallback = true,
            ),
            modifier = Modifier.fillMaxWidth(),
            testTag = "test_tag_socials_bottom_sheet_secondary",
            trackClick = metric.secondaryClick,
        )
    }

    @Composable
    private fun BoxWithConstraintsScope.MetricsWithWeights(metric: SocialMetricsState) {
        // This is the weight of the leading spacer in front of the primary button. It is 1 when
        // the secondary button is shown and 0 when hidden, animated over 300 ms.
        val secondaryWeight by animateFloatAsState(
            targetValue = if (metric.showSecondary) 1f else 0f,
            animationSpec = tween(300),
            label = "secondaryWeight"
        )
        // The gap animates over 1000 ms, slower than the weight. When hiding, the spacers are
        // dropped as soon as the weight reaches 0, so the rest of this animation is not seen.
        val spacerWidth by animateDpAsState(
            targetValue = if (metric.showSecondary) 8.dp else 0.dp,
            animationSpec = tween(1000),
            label = "spacerWidth"
        )

        // Both rows overlap in the box: the primary button gives way as the secondary one appears
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            modifier = Modifier,
        ) {
            // The top row splits the width into two equal halves with 8 dp between them. The
            // secondary button takes the left half and the right half stays empty.
            SecondaryFill(
                metric = metric,
                modifier = Modifier.weight(1f),
            )
            Spacer(modifier = Modifier.weight(1f))
        }
        Row {
            // Modifier.weight only takes values above zero, so the leading spacers are left out
            // once the weight has animated to 0 or when there is no secondary action.
            if (metric.secondaryAction != null && secondaryWeight > 0f) {
                // For width W at weight 1 with the full 8 dp gap, the primary button gets (W − 8
                // dp)/2, which lines up with the empty right half of the top row. At weight 0.5 it
                // gets two thirds of the width left after the gap.
                Spacer(modifier = Modifier.weight(secondaryWeight))
                Spacer(modifier = Modifier.width(spacerWidth))
            }
            PrimaryButton(
                metric = metric,
                modifier = Modifier.weight(1f),
            )
        }
    }

    @Composable
    private fun SecondaryFill(
        metric: SocialMetricsState,
        modifier: Modifier = Modifier,
    ) {
        val action = metric.secondaryAction
        if (action != null) {
            // The button uses the default enter animation but hides with a 100 ms fade, so it is
            // gone well before the 300 ms weight animation finishes widening the primary button.
            AnimatedVisibility(
                metric.showSecondary,
                modifier = modifier,
                exit = fadeOut(tween(100))
            ) {
                SecondaryButton(action, metric)
            }
        }
    }

    @Composable
    private fun insertBuiltInMetrics(
        action: ButtonAction,
        metric: SocialMetricsState,
        size: MutableState<IntSize>,
    ) {
        // The policy is remembered once, so it keeps writing to the size state passed on the first
        // composition.
        val measurePolicy = remember { SizeTrackingMeasurePolicy(size) }
        Layout(
            content = {
                SecondaryButton(action, metric)
            },
            modifier = Modifier, measurePolicy = measurePolicy
        )
    }


    /**
     * Lays out one child at its own measured size and records that size into the shared state as a
     * side effect of measuring.
     */
    private class SizeTrackingMeasurePolicy(
        private val size: MutableState<IntSize>,
    ) : MeasurePolicy {
        override fun MeasureScope.measure(
            measurables: List<Measurable>,
            constraints: Constraints
        ): MeasureResult {
            // Only the first child is measured, and the incoming constraints are passed through
            // unchanged.
            val placeables = measurables.first().measure(constraints)
            // Writing this state during measure makes the Spacer in SnapshotMetricsColumn, which
            // reads it, resize to match.
            size.value = IntSize(placeables.width, placeables.height)
            return layout(placeables.width, placeables.height) {
                placeables.place(0, 0)
            }
        }
    }
}
