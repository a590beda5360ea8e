package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R as NfgsdkResources

public object XIcon : HawkinsIcon {
  override val name: String
  override val small: Int
  override val standard: Int
  override val large: Int
  override val jumbo: Int

  init {
    val metric = HawkinsIcon.Category.Brand
    // The name is the short lowercase form; the drawable resources below share it after the
    // ic_hawkins_ prefix.
    name = "x"
    small = NfgsdkResources.drawable.ic_hawkins_x_small
    standard = NfgsdkResources.drawable.ic_hawkins_x_standard
    large = NfgsdkResources.drawable.ic_hawkins_x_large
    jumbo = NfgsdkResources.drawable.ic_hawkins_x_jumbo
  }
}
