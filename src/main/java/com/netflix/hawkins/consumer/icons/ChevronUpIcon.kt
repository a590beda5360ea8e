/*
 * Provides the chevron-up glyph as a singleton HawkinsIcon whose four size getters return drawable
 * resource IDs from the nfgsdk R class.
 */
package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R as NfgsdkResources

public object ChevronUpIcon : HawkinsIcon {
  override val iconName: String
  private val smallId: Int
  private val standardId: Int
  private val largeId: Int
  private val jumboId: Int

  /**
   * The IDs are resolved once, when the object is first accessed, and are never reassigned.
   */
  init {
    val metric = HawkinsIcon.IconCategory.Brand
    iconName = "chevron-up"
    smallId = NfgsdkResources.drawable.ic_hawkins_chevron_up_small
    standardId = NfgsdkResources.drawable.ic_hawkins_chevron_up_standard
    largeId = NfgsdkResources.drawable.ic_hawkins_chevron_up_large
    jumboId = NfgsdkResources.drawable.ic_hawkins_chevron_up_jumbo
  }

  override fun small() = smallId
  override fun standard() = standardId
  override fun large() = largeId
  override fun jumbo() = jumboId
}
