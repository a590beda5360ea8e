/*
 * Maps the GraphQL enum NGPPlayerGateLocation to Kotlin constants and back, with fromRawValue
 * turning a server string into a constant.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

public enum class PageType(public val rawValue: String) {
  PRIVACY_POLICY("PRIVACY_POLICY"),
  SDK_HELP_PAGE("SDK_HELP_PAGE"),
  LEARN_MORE_PAGE("LEARN_MORE_PAGE"),
  IN_GAME_MENU("IN_GAME_MENU"),
  SIGN_UP("SIGN_UP"),
  SIGN_IN("SIGN_IN"),
  RESET_PASSWORD("RESET_PASSWORD"),
  APP_OPEN("APP_OPEN"),
  /**
   * Fallback for any raw value that matches no other constant; it is left out of the schema's
   * value list below.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    private val definition: EnumType =
        EnumType(
            "NGPPlayerGateLocation",
            listOf(
                "PRIVACY_POLICY",
                "SDK_HELP_PAGE",
                "LEARN_MORE_PAGE",
                "IN_GAME_MENU",
                "SIGN_UP",
                "SIGN_IN",
                "RESET_PASSWORD",
                "APP_OPEN"
            )
        )

    public val type: EnumType
      get() = definition

    /**
     * Scans entries in order for an exact, case-sensitive match, so "SIGN_IN" yields SIGN_IN while
     * "sign_in" yields UNKNOWN__.
     */
    public fun fromRawValue(rawValue: String): PageType = entries.find {
        it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
