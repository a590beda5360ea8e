package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

public enum class PresenceStatus(
  public val rawValue: String,
) {
  ONLINE("ONLINE"),

  OFFLINE("OFFLINE"),

  /**
   * Fallback for a value that is not one of the values listed above.
   */
  UNKNOWN__("UNKNOWN__");

  public companion object {
    public val type: EnumType = EnumType("NGPPresence_Status", listOf(
          "ONLINE",
          "OFFLINE"))

    /**
     * Unlisted or newly added server values map to UNKNOWN__ instead of throwing; the comparison
     * is exact and case-sensitive.
     */
    public fun fromRawValue(rawValue: String): PresenceStatus = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
