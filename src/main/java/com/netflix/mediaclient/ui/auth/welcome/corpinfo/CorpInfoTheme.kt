/*
 * Maps the corporate information panel's theme names onto Hawkins tokens and supplies the two
 * clickable text pieces that the panel draws. The colours are composable getters built on
 * composeColor, so they can be read only from composable code; the typography is a plain token.
 * The button colour and style classes are thin wrappers that the help button reads its text colour
 * from. Links take the theme's secondary colour.
 */
package com.netflix.mediaclient.ui.auth.welcome.corpinfo

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.icons.ArrowLeftAutomirroredIcon
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.HawkinsToken
import com.netflix.hawkins.consumer.tokens.color.ScrimColor
import com.netflix.hawkins.consumer.tokens.color.SubtleForegroundColor
import com.netflix.hawkins.consumer.tokens.color.SurfaceColor
import com.netflix.hawkins.consumer.tokens.compose.composeColor
import com.netflix.hawkins.consumer.tokens.d.RegularHeading

/*
 * The names under which the corporate information panel reads the Hawkins theme: its colours
 * and heading on the Hawkins tokens, the back icon, and its help button's text colour.
 */

/** The panel's theme: the scrim, the surface and the secondary text colours, and the heading. */
object CorpInfoTheme {
    object Colors {
        val scrim: Color @Composable get() = composeColor(ScrimColor)
        val surface: Color @Composable get() = composeColor(SurfaceColor)
        val contentSecondary: Color @Composable get() = composeColor(SubtleForegroundColor)
    }

    object Typography {
        /**
         * Returns the token itself, so unlike the colours it can be read outside composition.
         */
        val h2: HawkinsToken.Typography get() = RegularHeading
    }

    /**
     * These aliases let callers write CorpInfoTheme.colors.scrim in the style of a theme instance.
     */
    val colors = Colors
    val typography = Typography
}

/** The back icon of the panel's header. */
val HawkinsIcon.Companion.BackArrow: HawkinsIcon get() = ArrowLeftAutomirroredIcon

/** A button's text colour, and the style that carries it. */
data class CorpInfoButtonColors(val textColor: Color)

data class CorpInfoButtonStyle(val colors: CorpInfoButtonColors)

object CorpInfoButtonTokens {
    /**
     * Wraps the given colour unchanged; buttonStyle then wraps these colours into the style that
     * HawkinsButton reads.
     */
    fun buttonColors(textColor: Color): CorpInfoButtonColors = CorpInfoButtonColors(textColor)
}

fun CorpInfoButtonTokens.buttonStyle(colors: CorpInfoButtonColors): CorpInfoButtonStyle = CorpInfoButtonStyle(colors)

/** A text button of the panel in the [style]'s text colour (the header's help button). */
@Composable
fun HawkinsButton(
    text: String,
    type: HawkinsButtonType,
    onClick: () -> Unit,
    style: CorpInfoButtonStyle,
    modifier: Modifier = Modifier,
) {
    // Only the style's text colour reaches the label, and the caller's modifier goes on the
    // TextButton itself.
    TextButton(onClick = onClick, modifier = modifier) {
        Text(text = text, color = style.colors.textColor)
    }
}

/** One of the panel's links: underlined text in the panel's text colour, clickable. */
@Composable
fun CorpInfoLink(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // clickable is chained after the caller's modifier, so any padding the caller passes lies
    // outside the click area.
    Text(
        text = text,
        color = CorpInfoTheme.colors.contentSecondary,
        textDecoration = TextDecoration.Underline,
        modifier = modifier.clickable(onClick = onClick),
    )
}
