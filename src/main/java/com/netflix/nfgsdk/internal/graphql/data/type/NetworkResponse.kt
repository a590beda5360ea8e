package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class NetworkResponse(
  @get:JvmName("diff")
  public val `value`: String
) {
  GROWTH("GROWTH"),
  MESSAGING("MESSAGING"),
  OTHER("OTHER"),
  /**
   * UNKNOWN__ is not in the schema list and is returned for any unmatched raw value.
   */
  UNKNOWN__("UNKNOWN__");

  companion object diff {
    private val metrics: EnumType = EnumType("GrowthNodeType", listOf("GROWTH", "MESSAGING", "OTHER"))

    /** Returns the entry whose value equals [rawValue], or UNKNOWN__ when none does. */
    fun putMetric(rawValue: String): NetworkResponse = NetworkResponse.entries.firstOrNull {
      // Exact, case-sensitive match; the first matching entry wins.
      it.value == rawValue
    } ?: UNKNOWN__
  }
}
