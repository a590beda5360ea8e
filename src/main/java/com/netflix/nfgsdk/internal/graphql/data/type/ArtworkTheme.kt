/*
 * Maps raw GraphQL strings to ArtworkTheme constants, with UNKNOWN__ as the client-side fallback
 * for anything unmatched.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class ArtworkTheme(val rawValue: String) {
  THEMATIC_13("THEMATIC_13"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * UNKNOWN__ is left out of this list, so only THEMATIC_13 is reported as a schema value.
     */
    val graphqlType: EnumType = EnumType("ArtworkThemeSupplemental", listOf(
        "THEMATIC_13"))

    // Values this client doesn't know map to UNKNOWN__.
    fun fromRawValue(rawValue: String): ArtworkTheme = ArtworkTheme.entries.find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
