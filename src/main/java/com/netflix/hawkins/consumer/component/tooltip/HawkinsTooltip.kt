/*
 * Shows content in a popup next to the composable this tooltip is called inside, and defines the
 * style holder and placement options it reads. rememberHawkinsTooltipStyle packs the current color
 * mode and the default sizes into a Style. invoke renders nothing until expanded is true, then
 * places the popup with a TooltipAnchorPosition built from that style and the screen density.
 * Style keeps each value in Compose state and takes its background color from the tooltip
 * background role of the given theme.
 */
package com.netflix.hawkins.consumer.component.tooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.ColorMode as ThemeTokens
import com.netflix.hawkins.consumer.tokens.color.colorToken
import com.netflix.hawkins.consumer.tokens.semantic.ColorRole
import com.netflix.hawkins.consumer.tokens.compose.LocalColorMode as LocalThemeTokens
import com.netflix.hawkins.consumer.tokens.compose.composeColor as colorFor
import kotlin.time.Duration

/** Tooltip style helpers. */
public object HawkinsTooltip {

  /** Remembers a [Style] built from the current theme tokens and the tooltip defaults. */
  @Composable
  public fun rememberHawkinsTooltipStyle(): Style {
    val theme = LocalThemeTokens.current
    val maxWidth = TooltipMaxWidth
    val cornerRadius = TooltipCornerRadius
    val horizontalPadding = TooltipHorizontalPadding
    val caretSize = TooltipCaretSize
    val verticalPadding = TooltipVerticalPadding
    val position = TooltipPosition
    val anchorSpacing = TooltipAnchorSpacing
    // remember has no keys, so the Style keeps the theme and sizes from its first composition; a
    // later change of the color mode local does not rebuild it.
    return remember {
      // Arguments are positional and follow the Style constructor order; the trailing null is
      // displayDuration, and the four margins take their 0.dp defaults.
      Style(
          theme,
          maxWidth,
          cornerRadius,
          horizontalPadding,
          verticalPadding,
          caretSize,
          position,
          anchorSpacing,
          null,
      )
    }
  }

  /**
   * Shows [content] in a tooltip beside the anchor that this call is placed in, while [expanded];
   * [onDismissRequest] is called when the player taps outside it or presses back.
   */
  @Composable
  public operator fun invoke(
      expanded: Boolean,
      modifier: Modifier = Modifier,
      style: Style = rememberHawkinsTooltipStyle(),
      popupProperties: PopupProperties = PopupProperties(focusable = true),
      onDismissRequest: () -> Unit = {},
      content: @Composable () -> Unit,
  ) {
    // Returning early keeps the Popup out of composition, so collapsing removes the window instead
    // of hiding it.
    if (!expanded) return
    val density = LocalDensity.current
    // Keyed on style and density, so a new Style instance or a density change builds a new
    // position provider.
    val position = remember(style, density) { TooltipAnchorPosition(style, density) }
    Popup(popupPositionProvider = position, onDismissRequest = onDismissRequest, properties = popupProperties) {
      // Width is capped before background and padding are applied, so the padding sits inside the
      // rounded background and counts toward maxWidth.
      Box(
          modifier
              .widthIn(max = style.maxWidth)
              .background(style.backgroundColor, RoundedCornerShape(style.cornerRadius))
              .padding(horizontal = style.horizontalPadding, vertical = style.verticalPadding),
      ) {
        content()
      }
    }
  }

  /** Where a tooltip sits relative to its anchor. */
  public sealed class Position {
    /**
     * Prints the object's simple class name, so TopStart prints as "TopStart".
     */
    override fun toString(): String = this::class.simpleName ?: ""

    public object Top : Position()

    public object TopStart : Position()

    public object TopEnd : Position()

    public object BottomStart : Position()

    public object BottomEnd : Position()

    public object Bottom : Position()

    public object Start : Position()

    public object End : Position()
  }

  /** Observable tooltip style values. */
  public class Style(
    theme: ThemeTokens,
    maxWidth: Dp = TooltipMaxWidth,
    cornerRadius: Dp = TooltipCornerRadius,
    horizontalPadding: Dp = TooltipHorizontalPadding,
    verticalPadding: Dp = TooltipVerticalPadding,
    caretSize: Dp = TooltipCaretSize,
    position: Position = TooltipPosition,
    anchorSpacing: Dp = TooltipAnchorSpacing,
    displayDuration: Duration? = null,
    marginStart: Dp = 0.dp,
    marginTop: Dp = 0.dp,
    marginEnd: Dp = 0.dp,
    marginBottom: Dp = 0.dp,
  ) {
    /**
     * Computed once from the constructor's theme argument.
     */
    public val backgroundColor: Color by
        mutableStateOf(colorFor(colorToken(ColorRole.TooltipBackground), theme))
    /**
     * Each property is a val backed by mutableStateOf, so reads are tracked as snapshot state, but
     * the class offers no setter to change them after construction.
     */
    public val theme: ThemeTokens by mutableStateOf(theme)
    public val maxWidth: Dp by mutableStateOf(maxWidth)
    public val cornerRadius: Dp by mutableStateOf(cornerRadius)
    public val horizontalPadding: Dp by mutableStateOf(horizontalPadding)
    public val caretSize: Dp by mutableStateOf(caretSize)
    public val verticalPadding: Dp by mutableStateOf(verticalPadding)
    public val anchorSpacing: Dp by mutableStateOf(anchorSpacing)
    public val position: Position by mutableStateOf(position)
    public val displayDuration: Duration? by mutableStateOf(displayDuration)
    public val marginStart: Dp by mutableStateOf(marginStart)
    public val marginTop: Dp by mutableStateOf(marginTop)
    public val marginEnd: Dp by mutableStateOf(marginEnd)
    public val marginBottom: Dp by mutableStateOf(marginBottom)
  }
}
