/*
 * Converts an SSO failure cause from its raw string by exact match in safeValueOf: "INELIGIBLE"
 * yields INELIGIBLE, while "ineligible" or any cause outside type's three values yields UNKNOWN__
 * instead of throwing.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * Why signing in with the SSO token of another game failed.
 */
enum class NGPSSOLoginFailureCause(val rawValue: String) {
  TOKEN_INVALID("TOKEN_INVALID"),
  INELIGIBLE("INELIGIBLE"),
  APP_UPDATE_REQUIRED("APP_UPDATE_REQUIRED"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("NGPSSOLoginFailureCause", listOf("TOKEN_INVALID", "INELIGIBLE", "APP_UPDATE_REQUIRED"))

    fun safeValueOf(rawValue: String): NGPSSOLoginFailureCause = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
