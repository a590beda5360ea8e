/*
 * Draws a single icon or custom composable centered in a rounded surface that may have a border,
 * styled by a button theme, a type, a size and a branded flag. The theme and type give a color
 * set, and the size picks the surface size, inner padding, corner radius and, for icons, the icon
 * scale. The branded flag defaults to the ambient LocalBranded value and chooses between two
 * colors each for the content and the background, and between plain and branded border colors.
 */
package com.netflix.hawkins.consumer.component.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.netflix.hawkins.consumer.component.icon.HawkinsIcon
import com.netflix.hawkins.consumer.icons.IconSize as HawkinsIconSize
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.button.HawkinsButtonTokens
import com.netflix.hawkins.consumer.tokens.button.current

/**
 * Draws [asset] on a surface sized by [size], colored and bordered according to [type] and [branded].
 */
@Composable
public fun HawkinsButtonIconAsset(
  asset: ButtonIconAsset,
  size: HawkinsButtonSize,
  type: HawkinsButtonType,
  modifier: Modifier = Modifier,
  theme: HawkinsTheme.ButtonTheme = HawkinsButtonTokens.current,
  branded: Boolean = LocalBranded.current,
) {
  // Colors depend only on the theme and the type; the branded flag is applied further down when
  // choosing among them.
  val colors = getColors(theme, type)
  val buttonSize = getButtonSize(size)
  // Covers every size, so adding a size to the enum also needs a padding value here.
  val padding = when (size) {
    HawkinsButtonSize.Small -> theme.dimensions.smallPadding
    HawkinsButtonSize.Standard -> theme.dimensions.standardPadding
    HawkinsButtonSize.Large -> theme.dimensions.largePadding
  }
  val cornerRadius = getCornerRadius(theme, size)

  CompositionLocalProvider(
    LocalContentColor provides (if (branded) colors.e() else colors.g()),
  ) {
    Surface(
      modifier = modifier.size(buttonSize),
      shape = RoundedCornerShape(cornerRadius),
      color = if (branded) colors.d() else colors.f(),
      border = when {
        // Only Supplemental and Brand types get a border; for example, Brand with branded false
        // uses borderColors.brand, and any other type falls to null, meaning no border.
        type == HawkinsButtonType.Supplemental && branded -> BorderStroke(
          theme.dimensions.borderWidth,
          theme.borderColors.supplementalBranded,
        )
        type == HawkinsButtonType.Supplemental && !branded -> BorderStroke(
          theme.dimensions.borderWidth,
          theme.borderColors.supplemental,
        )
        type == HawkinsButtonType.Brand && branded -> BorderStroke(
          theme.dimensions.borderWidth,
          theme.borderColors.brandBranded,
        )
        type == HawkinsButtonType.Brand && !branded -> BorderStroke(
          theme.dimensions.borderWidth,
          theme.borderColors.brand,
        )
        else -> null
      },
    ) {
      // The padding chosen from the size sits between the surface edge and the centered asset.
      Box(
        modifier = Modifier.padding(PaddingValues(padding)),
        contentAlignment = Alignment.Center,
      ) {
        // Small buttons get the small icon, while Standard and Large both get the standard icon;
        // custom content is boxed at the size's contentSize instead, for example 36.dp for Large.
        when (asset) {
          is ButtonIconAsset.Icon -> HawkinsIcon(
            icon = asset.icon,
            contentDescription = null,
            size = if (size == HawkinsButtonSize.Small) HawkinsIconSize.Small else HawkinsIconSize.Standard,
            tint = null,
          )

          is ButtonIconAsset.Content ->
            Box(
              modifier = Modifier.size(size.contentSize),
              contentAlignment = Alignment.Center,
            ) {
              asset.content()
            }
        }
      }
    }
  }
}
