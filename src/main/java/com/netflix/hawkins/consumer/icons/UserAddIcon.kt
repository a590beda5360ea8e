package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R as NfgsdkResources

public object UserAddIcon : HawkinsIcon {
  override val name: String
  override val small: Int
  override val standard: Int
  override val large: Int
  override val jumbo: Int

  init {
    val metric = HawkinsIcon.Category.Brand
    // The name keeps its hyphen, while the drawable names below replace it with an underscore, as
    // user_add.
    name = "user-add"
    small = NfgsdkResources.drawable.ic_hawkins_user_add_small
    standard = NfgsdkResources.drawable.ic_hawkins_user_add_standard
    large = NfgsdkResources.drawable.ic_hawkins_user_add_large
    jumbo = NfgsdkResources.drawable.ic_hawkins_user_add_jumbo
  }
}
