/*
 * Enum with one known background kind plus an UNKNOWN__ fallback for raw values outside it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class PinotBackgroundKind(val rawValue: String) {
  STANDARD_RADIAL_GRADIENT("STANDARD_RADIAL_GRADIENT"),
  /**
   * Fallback for raw values that match no other constant
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    private val SCHEMA_TYPE: EnumType = EnumType("PinotBackgroundKind", listOf("STANDARD_RADIAL_GRADIENT"))

    /**
     * Any string other than "STANDARD_RADIAL_GRADIENT" or "UNKNOWN__", such as "LINEAR", maps to
     * UNKNOWN__; the comparison is case-sensitive.
     */
    fun safeValueOf(rawValue: String): PinotBackgroundKind = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
