/*
 * Exposes the trophy glyph as a singleton HawkinsIcon, with iconName plus four drawable resource
 * IDs looked up once from the nfgsdk R class.
 */
package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R as NfgsdkResources

public object TrophyIcon : HawkinsIcon {
  override val iconName: String
  private val smallId: Int
  private val standardId: Int
  private val largeId: Int
  private val jumboId: Int

  init {
    val metric = HawkinsIcon.IconCategory.Brand
    iconName = "trophy"
    smallId = NfgsdkResources.drawable.ic_hawkins_trophy_small
    standardId = NfgsdkResources.drawable.ic_hawkins_trophy_standard
    largeId = NfgsdkResources.drawable.ic_hawkins_trophy_large
    jumboId = NfgsdkResources.drawable.ic_hawkins_trophy_jumbo
  }

  /**
   * Getters return stored IDs, so repeated calls give the same value and cost nothing.
   */
  override fun small() = smallId
  override fun standard() = standardId
  override fun large() = largeId
  override fun jumbo() = jumboId
}
