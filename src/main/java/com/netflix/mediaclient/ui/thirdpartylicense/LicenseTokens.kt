/*
 * Maps the licences screen's roles onto shared hawkins tokens, so a restyle changes one place.
 * Colours, type styles and a background palette are plain vals that point at token objects, and
 * the extension gives HawkinsIcon a named link-out icon.
 */
package com.netflix.mediaclient.ui.thirdpartylicense

import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.icons.LinkOutIcon
import com.netflix.hawkins.consumer.tokens.HawkinsToken
import com.netflix.hawkins.consumer.tokens.color.BackgroundColor
import com.netflix.hawkins.consumer.tokens.color.ForegroundColor
import com.netflix.hawkins.consumer.tokens.color.SubtleForegroundColor
import com.netflix.hawkins.consumer.tokens.color.SurfaceColor
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.typography.BodyTypography
import com.netflix.hawkins.consumer.tokens.typography.CountLabelTypography
import com.netflix.hawkins.consumer.tokens.typography.TitleTypography

/** The licences screen's names for the hawkins tokens that it draws with. */
object LicenseTokens {
    /**
     * Surface plus the two text shades that the screen draws on it.
     */
    object Color {
        val surface: ColorToken = SurfaceColor
        val textPrimary: ColorToken = ForegroundColor
        val textSecondary: ColorToken = SubtleForegroundColor
    }

    object Typography {
        val heading: HawkinsToken.Typography = TitleTypography
        val label: HawkinsToken.Typography = BodyTypography
        val caption: HawkinsToken.Typography = CountLabelTypography
    }

    /**
     * The page background, kept apart from the surface colour that content sits on.
     */
    object Palette {
        val backgroundColor: ColorToken = BackgroundColor
    }
}

/** The icon of a link that leaves the app. */
val HawkinsIcon.Companion.externalPlayer: HawkinsIcon get() = LinkOutIcon
