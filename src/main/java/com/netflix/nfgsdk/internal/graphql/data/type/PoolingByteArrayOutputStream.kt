/*
 * Maps a schema enum's raw strings to Kotlin constants, with UNKNOWN__ catching any string outside
 * the listed values.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class PoolingByteArrayOutputStream(val rawValue: String) {
  INELIGIBLE("INELIGIBLE"),

  APP_UPDATE_REQUIRED("APP_UPDATE_REQUIRED"),

  TOKEN_INVALID("TOKEN_INVALID"),

  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * UNKNOWN__ is absent here, so the descriptor names only three values.
     */
    val type: EnumType = EnumType("NGPSSOLoginFailureCause", listOf(
      "INELIGIBLE",
      "APP_UPDATE_REQUIRED",
      "TOKEN_INVALID"
    ))

    /**
     * The match is exact and case-sensitive: "TOKEN_INVALID" gives TOKEN_INVALID, while
     * "token_invalid" gives UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): PoolingByteArrayOutputStream = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
