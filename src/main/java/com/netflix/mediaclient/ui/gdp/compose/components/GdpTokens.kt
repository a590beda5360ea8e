/*
 * Gives the game details page its own names for Hawkins tokens, icons and buttons. The style and
 * colour functions each return one fixed token whatever size or level they get, and textStyleOf
 * and colorScheme return their argument unchanged. Only TokenResolver turns a colour token into a
 * Compose colour, which needs composition.
 */
package com.netflix.mediaclient.ui.gdp.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.icons.ChevronDownIcon
import com.netflix.hawkins.consumer.icons.ChevronUpIcon
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.icons.XIcon
import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsToken
import com.netflix.hawkins.consumer.tokens.color.ForegroundColor
import com.netflix.hawkins.consumer.tokens.color.SubtleForegroundColor
import com.netflix.hawkins.consumer.tokens.compose.composeColor
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.typography.BodyTypography
import com.netflix.hawkins.consumer.tokens.typography.CountLabelTypography
import com.netflix.hawkins.consumer.tokens.typography.TitleTypography

/*
 * The game details page's names for the hawkins tokens, icons and buttons that it draws with, on
 * the design system's tokens: text in the foreground colour (subtle for secondary and tertiary
 * text), headings in the title typography, body and labels in the body and count-label ones.
 */

/** The text colours the page names. */
object GdpColors {
    /**
     * Stored vals in an object, so the shared tokens are read once, when GdpColors is first
     * initialized.
     */
    val ForegroundPrimary: ColorToken = ForegroundColor
    val ForegroundSecondary: ColorToken = SubtleForegroundColor
}

/** The typographies the page names. */
object GdpTypographies {
    /**
     * Small headings use the title typography and small body text uses the body typography.
     */
    val HeadingSmall: HawkinsToken.Typography = TitleTypography
    val BodySmall: HawkinsToken.Typography = BodyTypography
}

/** The scales the billboard picks its text styles and colours from (it uses the medium ones). */
object GdpTokens {
    object Typography {
        /**
         * A single-value scale: Medium is the only size, so the style functions below cannot be
         * asked for any other.
         */
        enum class Size { Medium }
    }

    object ForegroundColor {
        /**
         * Likewise a one-level scale for the foreground colour functions.
         */
        enum class Level { Medium }
    }
}

/**
 * Returns BodyTypography for any size.
 */
@Suppress("UNUSED_PARAMETER")
fun bodyStyle(size: GdpTokens.Typography.Size): HawkinsToken.Typography = BodyTypography

/**
 * Labels map to the count-label typography rather than the body one.
 */
@Suppress("UNUSED_PARAMETER")
fun labelStyle(size: GdpTokens.Typography.Size): HawkinsToken.Typography = CountLabelTypography

/**
 * ForegroundColor here is the imported Hawkins token, not the GdpTokens.ForegroundColor object,
 * which is in scope only when qualified.
 */
@Suppress("UNUSED_PARAMETER")
fun primaryColor(level: GdpTokens.ForegroundColor.Level): ColorToken = ForegroundColor

@Suppress("UNUSED_PARAMETER")
fun secondaryColor(level: GdpTokens.ForegroundColor.Level): ColorToken = SubtleForegroundColor

/**
 * The same token as secondaryColor, so tertiary text looks the same as secondary text.
 */
@Suppress("UNUSED_PARAMETER")
fun tertiaryColor(level: GdpTokens.ForegroundColor.Level): ColorToken = SubtleForegroundColor

/** A text style by its typography token (the typography itself). */
fun textStyleOf(typography: HawkinsToken.Typography): HawkinsToken.Typography = typography

/** The colour mode that a colour is resolved in. */
fun colorScheme(mode: ColorMode): ColorMode = mode

/** Resolves a colour token for the current theme and colour mode. */
object TokenResolver {
    /**
     * Marked composable, so only composable code can call it, unlike the token entries here.
     */
    @Composable
    fun resolveColor(token: ColorToken): Color = composeColor(token)
}

/**
 * Extension properties on the icon companion let call sites write HawkinsIcon.Close; each returns
 * a fixed Hawkins icon.
 */
val HawkinsIcon.Companion.Close: HawkinsIcon get() = XIcon
val HawkinsIcon.Companion.ChevronUp: HawkinsIcon get() = ChevronUpIcon
val HawkinsIcon.Companion.ChevronDown: HawkinsIcon get() = ChevronDownIcon

/** The icon's drawable in its standard size. */
fun HawkinsIcon.drawableRes(): Int = standard()

/** A button with a label and an icon (the share action). */
@Composable
fun AssistiveButton(
    type: HawkinsButtonType,
    text: String,
    onClick: () -> Unit,
    icon: HawkinsIcon,
    modifier: Modifier = Modifier,
) = HawkinsButton(type = type, label = text, onClick = onClick, icon = icon, modifier = modifier)
