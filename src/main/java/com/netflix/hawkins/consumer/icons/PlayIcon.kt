/*
 * Exposes the play glyph as a singleton HawkinsIcon backed by four drawable resource IDs, one per
 * size.
 */
package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R as NfgsdkResources

public object PlayIcon : HawkinsIcon {
  override val iconName: String
  private val smallId: Int
  private val standardId: Int
  private val largeId: Int
  private val jumboId: Int

  /**
   * Runs on first access to PlayIcon and assigns each val once, so the fields are declared without
   * initializers.
   */
  init {
    val metric = HawkinsIcon.IconCategory.Brand
    iconName = "play"
    smallId = NfgsdkResources.drawable.ic_hawkins_play_small
    standardId = NfgsdkResources.drawable.ic_hawkins_play_standard
    largeId = NfgsdkResources.drawable.ic_hawkins_play_large
    jumboId = NfgsdkResources.drawable.ic_hawkins_play_jumbo
  }

  override fun small() = smallId
  override fun standard() = standardId
  override fun large() = largeId
  override fun jumbo() = jumboId
}
