package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R as NfgsdkResources

public object CircleCheckmarkFillIcon : HawkinsIcon {
  override val name: String
  override val small: Int
  override val standard: Int
  override val large: Int
  override val jumbo: Int

  /**
   * Sizes run small, standard, large, jumbo, each pointing at its own drawable, so a missing file
   * fails compilation against R.
   */
  init {
    val metric = HawkinsIcon.Category.Brand
    name = "circle-checkmark-fill"
    small = NfgsdkResources.drawable.ic_hawkins_circle_checkmark_fill_small
    standard = NfgsdkResources.drawable.ic_hawkins_circle_checkmark_fill_standard
    large = NfgsdkResources.drawable.ic_hawkins_circle_checkmark_fill_large
    jumbo = NfgsdkResources.drawable.ic_hawkins_circle_checkmark_fill_jumbo
  }
}
