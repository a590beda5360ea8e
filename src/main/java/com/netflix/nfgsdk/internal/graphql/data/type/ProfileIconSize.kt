/*
 * Maps an icon size raw value to a constant by exact match in safeValueOf, so "SQUARE_64" yields
 * SQUARE_64 while "SQUARE_48" or "square_64" yields UNKNOWN__; type lists the five real sizes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * The size of the profile icon that the profile fields ask for (square, in pixels).
 */
enum class ProfileIconSize(val rawValue: String) {
  SQUARE_32("SQUARE_32"),
  SQUARE_64("SQUARE_64"),
  SQUARE_100("SQUARE_100"),
  SQUARE_200("SQUARE_200"),
  SQUARE_320("SQUARE_320"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("ProfileIconSize", listOf("SQUARE_32", "SQUARE_64", "SQUARE_100", "SQUARE_200", "SQUARE_320"))

    fun safeValueOf(rawValue: String): ProfileIconSize = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
