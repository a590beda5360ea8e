package com.netflix.hawkins.consumer.component.button

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Button sizes enum, describing the supported button sizes offered by Hawkins.
 *
 * @param contentSize Size of the box that holds custom content in [HawkinsButtonIconAsset]
 */
enum class HawkinsButtonSize(val contentSize: Dp) {
  /**
   * contentSize only applies to Content assets. Icon assets are sized by HawkinsIconSize instead.
   */
  Small(16.dp),
  Standard(24.dp),
  Large(36.dp),
}
