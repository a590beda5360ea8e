/*
 * Converts a token scope between its raw string and a constant: type lists the three schema
 * scopes, and fromRawValue matches exactly, so "WEBVIEW_MOBILE_GAME" yields WEBVIEW_MOBILE_GAME
 * while "webview_mobile_game" or an unlisted scope yields UNKNOWN__.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * The GraphQL TokenScope enum: what an auto-login token made by createAutoLoginToken is for.
 */
enum class TokenScope(
  val rawValue: String,
) {
  ACCOUNT_LITE_SESSION_TRANSFER("ACCOUNT_LITE_SESSION_TRANSFER"),
  ANDROID_SIGNUP_VIA_SMS_OR_IN_APP_LINK("ANDROID_SIGNUP_VIA_SMS_OR_IN_APP_LINK"),
  WEBVIEW_MOBILE_GAME("WEBVIEW_MOBILE_GAME"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("TokenScope", listOf("ACCOUNT_LITE_SESSION_TRANSFER",
        "ANDROID_SIGNUP_VIA_SMS_OR_IN_APP_LINK", "WEBVIEW_MOBILE_GAME"))

    fun fromRawValue(rawValue: String): TokenScope = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
