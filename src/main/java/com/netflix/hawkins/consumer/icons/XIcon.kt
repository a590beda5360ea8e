/*
 * Defines the x glyph as a singleton HawkinsIcon with four size-specific drawable resource IDs;
 * HawkinsIcon.X returns this same object.
 */
package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R as NfgsdkResources

public object XIcon : HawkinsIcon {
  override val iconName: String
  private val smallId: Int
  private val standardId: Int
  private val largeId: Int
  private val jumboId: Int

  init {
    val metric = HawkinsIcon.IconCategory.Brand
    iconName = "x"
    smallId = NfgsdkResources.drawable.ic_hawkins_x_small
    standardId = NfgsdkResources.drawable.ic_hawkins_x_standard
    largeId = NfgsdkResources.drawable.ic_hawkins_x_large
    jumboId = NfgsdkResources.drawable.ic_hawkins_x_jumbo
  }

  /**
   * Callers pick a size by method, and each size maps to its own drawable.
   */
  override fun small() = smallId
  override fun standard() = standardId
  override fun large() = largeId
  override fun jumbo() = jumboId
}
