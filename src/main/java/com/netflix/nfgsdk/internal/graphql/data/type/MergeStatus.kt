/*
 * Maps raw strings of the GraphQL enum NGPGuestTransferExperience to MERGEABLE or UNMERGEABLE,
 * with UNKNOWN__ for any other value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

public enum class MergeStatus(public val rawValue: String) {
  MERGEABLE("MERGEABLE"),
  UNMERGEABLE("UNMERGEABLE"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("NGPGuestTransferExperience", listOf("MERGEABLE", "UNMERGEABLE"))

    public fun fromRawValue(rawValue: String): MergeStatus {
      // The match is case-sensitive: "MERGEABLE" matches, while "mergeable" falls through to
      // UNKNOWN__.
      return values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
