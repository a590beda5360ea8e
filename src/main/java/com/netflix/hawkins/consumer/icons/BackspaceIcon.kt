/*
 * Supplies the backspace glyph as a singleton HawkinsIcon. It holds four drawable resource IDs,
 * one per size, each read once from the nfgsdk R class.
 */
package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R as NfgsdkResources

public object BackspaceIcon : HawkinsIcon {
  override val iconName: String
  private val smallId: Int
  private val standardId: Int
  private val largeId: Int
  private val jumboId: Int

  init {
    val metric = HawkinsIcon.IconCategory.Brand
    iconName = "backspace"
    smallId = NfgsdkResources.drawable.ic_hawkins_backspace_small
    standardId = NfgsdkResources.drawable.ic_hawkins_backspace_standard
    largeId = NfgsdkResources.drawable.ic_hawkins_backspace_large
    jumboId = NfgsdkResources.drawable.ic_hawkins_backspace_jumbo
  }

  /**
   * Each getter returns the ID stored at object initialization, so a call does no lookup.
   */
  override fun small() = smallId
  override fun standard() = standardId
  override fun large() = largeId
  override fun jumbo() = jumboId
}
