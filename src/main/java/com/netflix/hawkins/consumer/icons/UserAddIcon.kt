/*
 * Supplies the user-add glyph as a singleton HawkinsIcon, with one drawable resource ID stored per
 * size from small to jumbo.
 */
package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R as NfgsdkResources

public object UserAddIcon : HawkinsIcon {
  override val iconName: String
  private val smallId: Int
  private val standardId: Int
  private val largeId: Int
  private val jumboId: Int

  init {
    val metric = HawkinsIcon.IconCategory.Brand
    // The name shares the drawable stem user_add, with a hyphen in place of the underscore.
    iconName = "user-add"
    smallId = NfgsdkResources.drawable.ic_hawkins_user_add_small
    standardId = NfgsdkResources.drawable.ic_hawkins_user_add_standard
    largeId = NfgsdkResources.drawable.ic_hawkins_user_add_large
    jumboId = NfgsdkResources.drawable.ic_hawkins_user_add_jumbo
  }

  override fun small() = smallId
  override fun standard() = standardId
  override fun large() = largeId
  override fun jumbo() = jumboId
}
