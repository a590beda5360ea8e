/*
 * Maps the schema enum NGPSocialExperience onto Kotlin constants holding their wire strings.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class NGPSocialExperience(
  val `value`: String,
) {
  NONE("NONE"),
  NATIVE("NATIVE"),
  WEBVIEW("WEBVIEW"),
  /**
   * Constant for enum values this client does not know
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * Lists only the three server values; UNKNOWN__ is left out.
     */
    val type: EnumType = EnumType("NGPSocialExperience", listOf(
        "NONE",
        "NATIVE",
        "WEBVIEW"
    ))

    /**
     * An exact string match picks the constant; anything else, such as "native", yields UNKNOWN__.
     */
    fun fromValue(`value`: String): NGPSocialExperience = entries.find { it.value == value } ?: UNKNOWN__
  }
}
