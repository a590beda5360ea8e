package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R as NfgsdkResources

/**
 * This is a singleton: small through jumbo are drawable resource IDs, fixed at first access and
 * never changed afterwards.
 */
public object BackspaceIcon : HawkinsIcon {
  override val name: String
  override val small: Int
  override val standard: Int
  override val large: Int
  override val jumbo: Int

  init {
    val metric = HawkinsIcon.Category.Brand
    name = "backspace"
    small = NfgsdkResources.drawable.ic_hawkins_backspace_small
    standard = NfgsdkResources.drawable.ic_hawkins_backspace_standard
    large = NfgsdkResources.drawable.ic_hawkins_backspace_large
    jumbo = NfgsdkResources.drawable.ic_hawkins_backspace_jumbo
  }
}
