/*
 * Groups the measurements for one chip size: its height, paddings, icon size as both an
 * icon-library scale and a Dp, corner shape and text style.
 */
package com.netflix.hawkins.consumer.component.chip

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

import com.netflix.hawkins.consumer.icons.IconSize as HawkinsIconSize

internal data class InternalHawkinsChipSize(
  val height: Int,
  val topPadding: Dp,
  val bottomPadding: Dp,
  val horizontalPadding: Dp,
  val iconSize: HawkinsIconSize,
  val iconSizeDp: Dp,
  val borderShape: RoundedCornerShape,
  val typography: TextStyle,
)
