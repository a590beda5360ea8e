/*
 * Maps the schema enum AppVersionState onto Kotlin constants, each carrying its exact wire string.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class AppVersionState(
  val `value`: String,
) {
  APP_UPDATED("APP_UPDATED"),
  NEW_INSTALL("NEW_INSTALL"),
  NORMAL("NORMAL"),
  /**
   * Constant for enum values this client does not know
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * The schema list names only the three server values; UNKNOWN__ exists only on the client.
     */
    val type: EnumType = EnumType("AppVersionState", listOf(
        "APP_UPDATED",
        "NEW_INSTALL",
        "NORMAL"
    ))

    /**
     * Matching is exact and case-sensitive, so "normal" or any unlisted string falls back to
     * UNKNOWN__ instead of throwing.
     */
    fun fromValue(`value`: String): AppVersionState = entries.find { it.value == value } ?: UNKNOWN__
  }
}
