/*
 * Maps a limits-exceeded reason between its raw string and a constant: type lists the three schema
 * reasons, and fromRawValue scans the four entries, so "TOKENS_EXCEEDED" yields TOKENS_EXCEEDED
 * while "tokens_exceeded" yields UNKNOWN__.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class LimitsExceededReason(
  val rawValue: String,
) {
  ONLINE_SLOTS_EXCEEDED("ONLINE_SLOTS_EXCEEDED"),
  TOKENS_EXCEEDED("TOKENS_EXCEEDED"),
  NO_SLOTS_AVAILABLE("NO_SLOTS_AVAILABLE"),
  UNKNOWN__("UNKNOWN__")
  ;

  companion object {
    /**
     * This value list leaves out UNKNOWN__.
     */
    val type: EnumType =
        EnumType(
          "NGPLimitsExceededErrorType",
          listOf("ONLINE_SLOTS_EXCEEDED",
              "TOKENS_EXCEEDED",
              "NO_SLOTS_AVAILABLE")
        )

    /**
     * Matching is exact and case-sensitive, so any unlisted or empty string yields UNKNOWN__
     * instead of throwing.
     */
    fun fromRawValue(rawValue: String): LimitsExceededReason = entries.find {
        it.rawValue == rawValue } ?: UNKNOWN__
  }
}
