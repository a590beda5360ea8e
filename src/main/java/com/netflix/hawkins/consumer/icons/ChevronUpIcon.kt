package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R as NfgsdkResources

public object ChevronUpIcon : HawkinsIcon {
  override val name: String
  override val small: Int
  override val standard: Int
  override val large: Int
  override val jumbo: Int

  init {
    val metric = HawkinsIcon.Category.Brand
    // The hyphen in "chevron-up" becomes an underscore in resource names, since Android resource
    // names cannot contain hyphens.
    name = "chevron-up"
    small = NfgsdkResources.drawable.ic_hawkins_chevron_up_small
    standard = NfgsdkResources.drawable.ic_hawkins_chevron_up_standard
    large = NfgsdkResources.drawable.ic_hawkins_chevron_up_large
    jumbo = NfgsdkResources.drawable.ic_hawkins_chevron_up_jumbo
  }
}
