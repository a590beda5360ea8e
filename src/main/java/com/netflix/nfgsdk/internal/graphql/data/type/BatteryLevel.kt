/*
 * Maps raw strings of the GraphQL enum AcquisitionIcon to constants, and fromRawValue falls back
 * to UNKNOWN__ instead of throwing.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

public enum class BatteryLevel(public val rawValue: String) {
  JOYSTICK("JOYSTICK"),
  PLAY("PLAY"),
  CREDIT_CARD("CREDIT_CARD"),
  CIRCLE_SLASH("CIRCLE_SLASH"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    /**
     * UNKNOWN__ is left out, so the schema type lists only the four server values.
     */
    public val type: EnumType = EnumType("AcquisitionIcon", listOf("JOYSTICK", "PLAY", "CREDIT_CARD",
        "CIRCLE_SLASH"))

    public fun fromRawValue(rawValue: String): BatteryLevel {
      // The match is exact and case-sensitive: "PLAY" gives PLAY, while "play" gives UNKNOWN__.
      return values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
