package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R as NfgsdkResources

public object TrophyIcon : HawkinsIcon {
  override val name: String
  override val small: Int
  override val standard: Int
  override val large: Int
  override val jumbo: Int

  /**
   * Each val is assigned exactly once here, and Kotlin rejects the object if any size stays unset.
   */
  init {
    val metric = HawkinsIcon.Category.Brand
    name = "trophy"
    small = NfgsdkResources.drawable.ic_hawkins_trophy_small
    standard = NfgsdkResources.drawable.ic_hawkins_trophy_standard
    large = NfgsdkResources.drawable.ic_hawkins_trophy_large
    jumbo = NfgsdkResources.drawable.ic_hawkins_trophy_jumbo
  }
}
