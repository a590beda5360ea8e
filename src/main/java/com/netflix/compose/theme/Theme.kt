/*
 * Wraps composable content in a Material 3 theme whose colors and text styles come from Hawkins
 * tokens, then provides a palette-based component configuration to everything inside it. The
 * chosen palette reaches content in two ways: through a composition local set up inside
 * MaterialTheme, and as the argument passed to content, so callers can read it directly.
 */
package com.netflix.compose.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.k0_2
import androidx.compose.material3.l2_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.netflix.hawkins.consumer.component.theme.PaletteColor
import com.netflix.hawkins.consumer.component.theme.configurationFor
import com.netflix.hawkins.consumer.tokens.ColorPalette
import com.netflix.hawkins.consumer.tokens.color.ComponentColor
import com.netflix.hawkins.consumer.tokens.color.OnPrimaryColor
import com.netflix.hawkins.consumer.tokens.color.OnSecondaryColor
import com.netflix.hawkins.consumer.tokens.color.PrimaryColor
import com.netflix.hawkins.consumer.tokens.color.SecondaryColor
import com.netflix.hawkins.consumer.tokens.compose.colorFor
import com.netflix.hawkins.consumer.tokens.compose.textStyleFor
import com.netflix.hawkins.consumer.tokens.typography.Body
import com.netflix.hawkins.consumer.tokens.typography.BodyBold
import com.netflix.hawkins.consumer.tokens.typography.Caption
import com.netflix.hawkins.consumer.tokens.typography.Macro
import com.netflix.hawkins.consumer.tokens.typography.SmallBody
import com.netflix.hawkins.consumer.tokens.typography.SmallBodyBold
import com.netflix.hawkins.consumer.tokens.typography.SmallLetterSpacingTextStyle
import com.netflix.hawkins.consumer.tokens.typography.SmallTitle
import com.netflix.hawkins.consumer.tokens.typography.Title
import com.netflix.hawkins.consumer.tokens.typography.TitleBold
import com.netflix.hawkins.consumer.tokens.typography.TitleMedium

@Composable
fun Theme(
    useDarkTheme: Boolean = true,
    content: @Composable (ColorPalette) -> Unit
) {
    // The flag only chooses this palette; with the default of true, Dark is used unless a caller
    // passes false.
    val hawkinsColorPalette = if (useDarkTheme) ColorPalette.Dark else ColorPalette.Light
    // Surface and primary take the same token, as do onSurface and onPrimary, so both roles get
    // the same colors.
    val colorScheme = k0_2.i(
        surface = colorFor(PrimaryColor),
        onSurface = colorFor(OnPrimaryColor),
        primary = colorFor(PrimaryColor),
        onPrimary = colorFor(OnPrimaryColor),
        secondary = colorFor(SecondaryColor),
        onSecondary = colorFor(OnSecondaryColor),
    )

    // Several Material roles share one style: displayMedium and displaySmall, headlineMedium and
    // headlineSmall, titleMedium and titleSmall, and labelMedium and labelSmall; bodyMedium uses
    // the bold body style while bodyLarge uses the regular one.
    MaterialTheme(
        colorScheme = colorScheme,
        typography = Typography(
            displayLarge = textStyleFor(Macro),
            displayMedium = textStyleFor(SmallLetterSpacingTextStyle),
            displaySmall = textStyleFor(SmallLetterSpacingTextStyle),
            headlineLarge = textStyleFor(Title),
            headlineMedium = textStyleFor(SmallTitle),
            headlineSmall = textStyleFor(SmallTitle),
            titleLarge = textStyleFor(TitleBold),
            titleMedium = textStyleFor(TitleMedium),
            titleSmall = textStyleFor(TitleMedium),
            bodyLarge = textStyleFor(Body),
            bodyMedium = textStyleFor(BodyBold),
            bodySmall = textStyleFor(SmallBody),
            labelLarge = textStyleFor(SmallBodyBold),
            labelMedium = textStyleFor(Caption),
            labelSmall = textStyleFor(Caption),
        ),
    ) {
        // Nested inside MaterialTheme so content sees both the Material theme and this
        // configuration, which pairs the selected palette with ComponentColor.
        CompositionLocalProvider(
            l2_2.c() provides configurationFor(
                PaletteColor(hawkinsColorPalette, ComponentColor)
            )
        ) {
            // Content receives the same palette that the configuration above was built from.
            content(hawkinsColorPalette)
        }
    }
}
