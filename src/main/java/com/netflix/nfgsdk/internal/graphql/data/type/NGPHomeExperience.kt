/*
 * Maps the schema enum NGPHomeExperience onto Kotlin constants holding their wire strings.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class NGPHomeExperience(
  val `value`: String,
) {
  OFFLINE_MENU("OFFLINE_MENU"),
  DISCOVERY_HOME("DISCOVERY_HOME"),
  /**
   * Constant for enum values this client does not know
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * Lists only the two server values; UNKNOWN__ is left out.
     */
    val type: EnumType = EnumType("NGPHomeExperience", listOf(
        "OFFLINE_MENU",
        "DISCOVERY_HOME"
    ))

    /**
     * An exact string match picks the constant; any other value, such as "HOME", yields UNKNOWN__.
     */
    fun fromValue(`value`: String): NGPHomeExperience = entries.find { it.value == value } ?: UNKNOWN__
  }
}
