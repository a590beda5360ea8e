/*
 * Maps raw GrowthSupportMetadataKey strings from GraphQL to enum entries and falls back to
 * UNKNOWN__ for any value the enum does not list.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class NetworkError(
  @get:JvmName("CompositeMetrics")
  public val `value`: String
) {
  NETWORK_TYPE("NETWORK_TYPE"),
  FREE_SPACE("FREE_SPACE"),
  TOTAL_SPACE("TOTAL_SPACE"),
  UNKNOWN__("UNKNOWN__");

  companion object set {
    private val metrics: EnumType = EnumType("GrowthSupportMetadataKey", listOf("NETWORK_TYPE", "FREE_SPACE", "TOTAL_SPACE"))

    /** Returns the entry whose value equals [rawValue], or UNKNOWN__ when none does. */
    fun getMetric(rawValue: String): NetworkError = NetworkError.entries.firstOrNull {
      // Scans entries in declaration order, so "FREE_SPACE" yields FREE_SPACE and "UNKNOWN__" also
      // matches its own entry.
      it.value == rawValue
    } ?: UNKNOWN__
  }
}
