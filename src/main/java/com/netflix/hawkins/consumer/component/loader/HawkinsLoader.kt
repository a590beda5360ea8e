package com.netflix.hawkins.consumer.component.loader

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.Dp

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.BrandRed as SecondaryLoaderColor
import com.netflix.hawkins.consumer.tokens.color.ForegroundColor as PrimaryLoaderColor
import com.netflix.hawkins.consumer.tokens.compose.composeColor as resolveColor
import com.netflix.hawkins.internal.hawkinsAdoption as hawkinsModifier

/**
 * # Hawkins Loader
 *
 * A circular progress indicator. In inspection mode it draws a fixed progress instead of the animation.
 *
 * @param modifier Modifier to be applied to the loader
 * @param theme Colors used by the loader
 * @param variant Selects the brand or the standard color of [theme]
 * @param strokeWidth Stroke width of the indicator
 */
@Composable
public fun HawkinsLoader(
    modifier: Modifier = Modifier,
    theme: HawkinsTheme.Loader = HawkinsTheme.Loader(
        HawkinsTheme.Loader.AndroidColors(
            resolveColor(PrimaryLoaderColor),
            resolveColor(SecondaryLoaderColor),
        ),
    ),
    variant: HawkinsLoaderVariant = HawkinsLoaderVariant.Brand,
    strokeWidth: Dp = ProgressIndicatorDefaults.CircularStrokeWidth,
) {
    // Keyed only on variant, so a new theme passed with the same variant keeps the color already
    // chosen.
    val progressColor = remember(variant) {
        when (variant) {
            HawkinsLoaderVariant.Brand -> theme.colors.surfaceAndroidBrand
            HawkinsLoaderVariant.Standard -> theme.colors.surfaceAndroid
        }
    }

    val mergedModifier = modifier.hawkinsModifier()

    // Previews and inspection tools render static frames, so a determinate arc is drawn there
    // instead of the spinning animation.
    if (LocalInspectionMode.current) {
        // Determinate indicator at a fixed progress
        CircularProgressIndicator(
            progress = { defaultProgress() },
            modifier = mergedModifier,
            color = progressColor,
            strokeWidth = strokeWidth,
            trackColor = ProgressIndicatorDefaults.circularTrackColor,
        )
    } else {

        CircularProgressIndicator(
            modifier = mergedModifier,
            color = progressColor,
            strokeWidth = strokeWidth,
        )
    }
}

/**
 * Three quarters of the circle, so a preview shows both the arc and its track.
 */
private fun defaultProgress(): Float = 0.75f
