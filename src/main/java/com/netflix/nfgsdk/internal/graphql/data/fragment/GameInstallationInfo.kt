/*
 * Holds a game's id and its optional Android install requirements as fragment data with value
 * equality. AndroidInstallation keeps device minimums, package size, a required package name and
 * an optional store url. equals, hashCode and toString on both classes cover every property, so
 * two instances built from the same data compare equal and hash alike.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment.Data
import com.apollographql.apollo.api.Fragment

class GameInstallationInfo(
  val gameId: Int,
  val androidInstallation: AndroidInstallation?,
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GameInstallationInfo) return false
    if (gameId != other.gameId) return false
    if (androidInstallation != other.androidInstallation) return false
    return true
  }

  override fun hashCode(): Int {
    // Worked number: gameId 5 with no androidInstallation gives 31*5 + 0 = 155.
    var result = gameId
    result = 31 * result + (androidInstallation?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "GameInstallationInfo(gameId=$gameId, androidInstallation=$androidInstallation)"
  }

  class AndroidInstallation(
    val minMemoryGb: Int?,
    val minSdkVersion: Int?,
    val packageSizeInMb: Int?,
    val numProcessors: Int?,
    val packageName: String,
    val appStoreUrl: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AndroidInstallation) return false
      if (minMemoryGb != other.minMemoryGb) return false
      if (minSdkVersion != other.minSdkVersion) return false
      if (packageSizeInMb != other.packageSizeInMb) return false
      if (numProcessors != other.numProcessors) return false
      if (packageName != other.packageName) return false
      if (appStoreUrl != other.appStoreUrl) return false
      return true
    }

    override fun hashCode(): Int {
      // Null Int fields add 0, so an instance with only packageName set hashes to 31 *
      // packageName.hashCode(), because the 0 for appStoreUrl is folded in after it.
      var result = minMemoryGb ?: 0
      result = 31 * result + (minSdkVersion ?: 0)
      result = 31 * result + (packageSizeInMb ?: 0)
      result = 31 * result + (numProcessors ?: 0)
      result = 31 * result + packageName.hashCode()
      result = 31 * result + (appStoreUrl?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "AndroidInstallation(minMemoryGb=$minMemoryGb, minSdkVersion=$minSdkVersion, packageSizeInMb=$packageSizeInMb, numProcessors=$numProcessors, packageName=$packageName, appStoreUrl=$appStoreUrl)"
    }
  }
}
