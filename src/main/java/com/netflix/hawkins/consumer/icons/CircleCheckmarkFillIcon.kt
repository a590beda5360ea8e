/*
 * Provides the filled circle-checkmark glyph as a singleton HawkinsIcon. It maps each of four
 * sizes, small through jumbo, to a drawable resource ID from the nfgsdk R class.
 */
package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R as NfgsdkResources

public object CircleCheckmarkFillIcon : HawkinsIcon {
  override val iconName: String
  private val smallId: Int
  private val standardId: Int
  private val largeId: Int
  private val jumboId: Int

  init {
    val metric = HawkinsIcon.IconCategory.Brand
    // The name is hyphenated, while the drawable names use underscores and a size suffix.
    iconName = "circle-checkmark-fill"
    smallId = NfgsdkResources.drawable.ic_hawkins_circle_checkmark_fill_small
    standardId = NfgsdkResources.drawable.ic_hawkins_circle_checkmark_fill_standard
    largeId = NfgsdkResources.drawable.ic_hawkins_circle_checkmark_fill_large
    jumboId = NfgsdkResources.drawable.ic_hawkins_circle_checkmark_fill_jumbo
  }

  override fun small() = smallId
  override fun standard() = standardId
  override fun large() = largeId
  override fun jumbo() = jumboId
}
