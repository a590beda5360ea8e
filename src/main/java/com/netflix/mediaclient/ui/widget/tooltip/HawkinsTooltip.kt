package com.netflix.mediaclient.ui.widget.tooltip

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.theme.ThemePalette
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Tokens
import com.netflix.hawkins.consumer.tokens.color.ColorReferences
import com.netflix.hawkins.consumer.tokens.runtime.ColorResolver
import com.netflix.hawkins.consumer.tokens.runtime.LocalTheme
import kotlin.time.Duration

@Deprecated(message = "")
object HawkinsTooltip {
    @Composable
    fun rememberHawkinsTooltipStyle(
        theme: Theme = LocalTheme.current,
        cornerRadius: Dp = DefaultCornerRadius,
        tipWidth: Dp = DefaultTipWidth,
        tipHeight: Dp = DefaultTipHeight,
        contentHorizontalPadding: Dp = DefaultContentHorizontalPadding,
        contentVerticalPadding: Dp = DefaultContentVerticalPadding,
        position: Position = DefaultPosition,
        tipMargin: Dp = DefaultTipMargin,
        dismissAfterDuration: Duration? = null
    ) = remember {
        // remember has no keys, so this Style is built once per call site; later changes to any
        // argument, theme included, are ignored on recomposition. Mutate the returned Style
        // instead.
        Style(
            theme = theme,
            cornerRadius = cornerRadius,
            tipWidth = tipWidth,
            tipHeight = tipHeight,
            contentVerticalPadding = contentVerticalPadding,
            contentHorizontalPadding = contentHorizontalPadding,
            position = position,
            tipMargin = tipMargin,
            dismissAfterDuration = dismissAfterDuration
        )
    }

    sealed class Position {
        object Top : Position()
        object Bottom : Position()
        object End : Position()
        object Start : Position()
        object TopEnd : Position()
        object TopStart : Position()
        object BottomEnd : Position()
        object BottomStart : Position()

        override fun toString(): String {
            /**
             * Gives the object's simple name, for example "TopEnd". orEmpty covers a null
             * simpleName, which a subclass without a name would return.
             */
            return this::class.simpleName.orEmpty()
        }
    }

    @Deprecated(message = "")
    class Style(
        theme: Theme,
        cornerRadius: Dp = DefaultCornerRadius,
        tipWidth: Dp = DefaultTipWidth,
        tipHeight: Dp = DefaultTipHeight,
        contentVerticalPadding: Dp = DefaultContentVerticalPadding,
        contentHorizontalPadding: Dp = DefaultContentHorizontalPadding,
        position: Position = DefaultPosition,
        tipMargin: Dp = DefaultTipMargin,
        dismissAfterDuration: Duration? = null,
        tooltipTopMargin: Dp = 0.dp,
        tooltipBottomMargin: Dp = 0.dp,
        tooltipStartMargin: Dp = 0.dp,
        tooltipEndMargin: Dp = 0.dp,
    ) {
        // Initial color is the tooltip color token resolved against the given theme's palette
        var color by mutableStateOf(
            ColorResolver.resolve(
                ColorReferences.of(Tokens.Colors.tooltip),
                ThemePalette.of(theme)
            )
        )
        /**
         * Changing theme later does not re-resolve color; color keeps the value resolved from the
         * constructor theme unless set directly.
         */
        var theme by mutableStateOf(theme)
        /**
         * Each property is backed by Compose state, so composables that read it recompose when it
         * is assigned.
         */
        var cornerRadius by mutableStateOf(cornerRadius)
        var tipWidth by mutableStateOf(tipWidth)
        var tipHeight by mutableStateOf(tipHeight)
        var contentHorizontalPadding by mutableStateOf(contentHorizontalPadding)
        var contentVerticalPadding by mutableStateOf(contentVerticalPadding)
        var tipMargin by mutableStateOf(tipMargin)
        var position by mutableStateOf(position)
        var dismissAfterDuration by mutableStateOf(dismissAfterDuration)

        /**
         * These outer margins default to 0.dp and are not passed through
         * rememberHawkinsTooltipStyle, so a remembered style can only change them by assignment.
         */
        var tooltipTopMargin by mutableStateOf(tooltipTopMargin)
        var tooltipBottomMargin by mutableStateOf(tooltipBottomMargin)
        var tooltipStartMargin by mutableStateOf(tooltipStartMargin)
        var tooltipEndMargin by mutableStateOf(tooltipEndMargin)
    }
}
