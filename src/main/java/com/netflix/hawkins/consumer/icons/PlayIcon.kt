package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R as NfgsdkResources

public object PlayIcon : HawkinsIcon {
  override val name: String
  override val small: Int
  override val standard: Int
  override val large: Int
  override val jumbo: Int

  /**
   * This runs once, on first access to PlayIcon, and all four sizes come from the same play
   * drawable family.
   */
  init {
    val metric = HawkinsIcon.Category.Brand
    name = "play"
    small = NfgsdkResources.drawable.ic_hawkins_play_small
    standard = NfgsdkResources.drawable.ic_hawkins_play_standard
    large = NfgsdkResources.drawable.ic_hawkins_play_large
    jumbo = NfgsdkResources.drawable.ic_hawkins_play_jumbo
  }
}
