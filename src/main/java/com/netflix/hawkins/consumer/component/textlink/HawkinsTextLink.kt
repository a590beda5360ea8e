/*
 * Draws underlined link text whose color and typography follow the chosen variant and its press
 * state. A remembered interaction source is shared with the clickable modifier, so a press flips
 * pressed, which swaps in the pressed color and emphasized typography. When disabled, the text is
 * not clickable and uses the disabled color. textLinkColor gives the resting color for each
 * variant.
 */
package com.netflix.hawkins.consumer.component.textlink

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextDecoration
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.theme.ThemeDefaults
import com.netflix.hawkins.consumer.tokens.theme.current
import com.netflix.hawkins.internal.hawkinsAdoption as interactive

/** Underlined text link; clickable only while [enabled]. */
@Composable
public fun HawkinsTextLink(
  text: String,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  theme: HawkinsTheme.Styles = ThemeDefaults.current(),
  variant: TextLinkVariant = TextLinkVariant.Primary,
  enabled: Boolean = true,
) {
  // Both the pressed and disabled colors are looked up on every recomposition, whichever branch
  // below is used.
  val pressedColor =
    when (variant) {
      TextLinkVariant.Primary -> theme.textLinkColors.primaryPressed
      TextLinkVariant.Secondary -> theme.textLinkColors.secondaryPressed
    }
  val disabledColor =
    when (variant) {
      TextLinkVariant.Primary -> theme.textLinkColors.primaryDisabled
      TextLinkVariant.Secondary -> theme.textLinkColors.secondaryDisabled
    }
  // Remembered so the same source survives recomposition; clickable emits press interactions into
  // it, and collectIsPressedAsState turns them into pressed.
  val interactionSource = remember { MutableInteractionSource() }
  val pressed by interactionSource.collectIsPressedAsState()
  val textStyle = if (pressed) { theme.textLinkTypography.emphasized } else {
    theme.textLinkTypography.regular
  }
  // Only the enabled branch attaches the source, so while disabled nothing feeds it and pressed
  // stays false.
  if (enabled) {
    // With indication null no ripple is drawn, so press feedback is only the color and typography
    // swap; the text doubles as the click label.
    Text(
        text = text,
        modifier = modifier.interactive().clickable(
            interactionSource = interactionSource,
            indication = null,
            onClickLabel = text,
            role = Role.Button,
            onClick = onClick,
        ),
        color = if (pressed) pressedColor else textLinkColor(variant, theme),
        style = textStyle.copy(textDecoration = TextDecoration.Underline),
    )
  } else {
    // Disabled links always use the emphasized typography.
    Text(
        text = text,
        modifier = modifier,
        color = disabledColor,
        style = theme.textLinkTypography.emphasized.copy(textDecoration = TextDecoration.Underline),
    )
  }
}

/** Resting color of a text link for the given [variant]. */
public fun textLinkColor(
  variant: TextLinkVariant,
  theme: HawkinsTheme.Styles,
): Color =
  when (variant) {
    TextLinkVariant.Primary -> theme.textLinkColors.primary
    TextLinkVariant.Secondary -> theme.textLinkColors.secondary
  }
