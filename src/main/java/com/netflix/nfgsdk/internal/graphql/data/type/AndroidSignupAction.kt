package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class AndroidSignupAction(
    val value: String
) {
  /**
   * Android Signup via Webview
   */
  WEBVIEW("WEBVIEW"),

  /**
   * Android Signup by copying
   */
  COPY("COPY"),

  /**
   * Android signup is disabled
   */
  DISABLED("DISABLED"),

  /**
   * Returned for any value this client doesn't know
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Excludes UNKNOWN__, which exists only on the client.
     */
    val type: EnumType = EnumType("NGPAndroidSignupAction", listOf("WEBVIEW",
        "COPY", "DISABLED"))

    /**
     * Case-sensitive; unmatched strings such as "copy" give UNKNOWN__, never an exception.
     */
    fun fromValue(value: String): AndroidSignupAction = entries.firstOrNull { it.value == value }
        ?: AndroidSignupAction.UNKNOWN__
  }
}
