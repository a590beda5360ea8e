/*
 * Holds fragment data made of an optional artwork with a nullable key and URL. Both classes define
 * value equality by hand, so instances with the same fields compare and hash alike.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment.Data
import com.apollographql.apollo.api.Fragment

class GameArtwork(
  val artwork: Artwork?
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GameArtwork) return false
    if (artwork != other.artwork) return false
    return true
  }

  /**
   * A null artwork hashes to 0, consistent with equals treating two null artworks as equal.
   */
  override fun hashCode(): Int = artwork?.hashCode() ?: 0

  override fun toString(): String = "GameArtwork(artwork=$artwork)"

  class Artwork(
    val key: String?,
    val url: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Artwork) return false
      if (key != other.key) return false
      if (url != other.url) return false
      return true
    }

    /**
     * Folds the hashes with multiplier 31 and uses 0 for null; for example, key null and url null
     * gives 31*0+0 = 0.
     */
    override fun hashCode(): Int {
      var result = key?.hashCode() ?: 0
      result = 31 * result + (url?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Artwork(key=$key, url=$url)"
  }
}
