package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * An enum
 * __typename = "PinotOrientation"
 * possible values = "LANDSCAPE" | "PORTRAIT"
 */
enum class PinotOrientation(
    val rawValue: String
) {
  LANDSCAPE("LANDSCAPE"),
  PORTRAIT("PORTRAIT"),
  /**
   * Client-side fallback only; it is left out of the schema list below.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun type(): EnumType = ORIENTATION

    /**
     * Safely parses String, if no match then returns UNKNOWN__ Enum value
     *
     * @param rawValue
     */
    fun fromValue(rawValue: String): PinotOrientation {
      // Exact, case-sensitive match, so "landscape" also falls through to UNKNOWN__.
      val enumValue = entries.find { e -> e.rawValue == rawValue }
      return enumValue ?: UNKNOWN__
    }

    private val ORIENTATION: EnumType = EnumType("PinotOrientation", listOf(
          "LANDSCAPE",
          "PORTRAIT"
        ))
  }
}
