package com.netflix.hawkins.consumer.component.chip

import com.netflix.hawkins.consumer.icons.HawkinsIcon

/**
 * A Chip icon
 *  @param Icon Used for an icon item
 *  @param Pictogram Used for an pictogram item
 */
sealed class ChipIcon {
  data class Icon(val image: HawkinsIcon) : ChipIcon()
  data class Pictogram(val drawable: Int) : ChipIcon()
}
