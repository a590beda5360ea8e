/*
 * Converts a sign-up error reason between raw strings and constants, with type declaring the
 * schema values and fromRawValue mapping a server string back to its constant.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class SignupErrorReason(val rawValue: String) {
  ACCOUNT_ALREADY_EXISTS(rawValue="ACCOUNT_ALREADY_EXISTS"),

  /**
   * A schema value that the server sends, distinct from the client-only fallback UNKNOWN__.
   */
  UNKNOWN_ERROR(rawValue="UNKNOWN_ERROR"),

  UNKNOWN__(rawValue="UNKNOWN__");

  companion object {
    /**
     * UNKNOWN__ is absent here because it only serves as the client fallback.
     */
    val type: EnumType = EnumType("SignupErrorReason", listOf(
      "ACCOUNT_ALREADY_EXISTS",
      "UNKNOWN_ERROR"
    ))

    /**
     * An unmatched raw value, such as a reason the client doesn't know, falls back to UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): SignupErrorReason = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
