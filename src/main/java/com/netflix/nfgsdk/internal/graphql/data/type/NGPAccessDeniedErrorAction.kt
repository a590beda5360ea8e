/*
 * Maps action strings from the server onto enum constants, with an UNKNOWN__ fallback so that
 * unrecognised values decode without throwing; the companion also exposes the schema's enum
 * description.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class NGPAccessDeniedErrorAction(val rawValue: String) {
  FORCE_LOGOUT("FORCE_LOGOUT"),
  LOGOUT_SUGGESTED("LOGOUT_SUGGESTED"),
  APP_UPDATE_REQUIRED("APP_UPDATE_REQUIRED"),
  NEEDS_SIGNUP("NEEDS_SIGNUP"),
  PROFILE_RESELECTION_REQUIRED("PROFILE_RESELECTION_REQUIRED"),
  GAME_SUNSET("GAME_SUNSET"),
  PROFILE_BANNED("PROFILE_BANNED"),
  PROFILE_SUSPENDED("PROFILE_SUSPENDED"),
  PROFILE_WARNED("PROFILE_WARNED"),
  /**
   * Fallback for raw values that match no other constant
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * UNKNOWN__ is left out here, so the schema description covers only the nine named values.
     */
    private val SCHEMA_TYPE: EnumType = EnumType("NGPAccessDeniedErrorAction", listOf("FORCE_LOGOUT", "LOGOUT_SUGGESTED", "APP_UPDATE_REQUIRED", "NEEDS_SIGNUP", "PROFILE_RESELECTION_REQUIRED", "GAME_SUNSET", "PROFILE_BANNED", "PROFILE_SUSPENDED", "PROFILE_WARNED"))

    fun type(): EnumType = SCHEMA_TYPE

    /**
     * Linear, case-sensitive match on rawValue: "GAME_SUNSET" yields GAME_SUNSET, while
     * "game_sunset" or any unlisted string yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): NGPAccessDeniedErrorAction = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
