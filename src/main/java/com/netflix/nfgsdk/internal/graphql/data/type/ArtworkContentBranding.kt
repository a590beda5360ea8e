/*
 * Maps the schema enum ArtworkContentBranding onto Kotlin constants holding their wire strings.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class ArtworkContentBranding(
  val `value`: String,
) {
  N_GAMES("N_GAMES"),
  NETFLIX_GAMES("NETFLIX_GAMES"),
  /**
   * Constant for enum values this client does not know
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * Lists only the two server values; UNKNOWN__ is left out.
     */
    val type: EnumType = EnumType("ArtworkContentBranding", listOf(
        "N_GAMES",
        "NETFLIX_GAMES"
    ))

    /**
     * An exact string match picks the constant; anything else, such as "GAMES", yields UNKNOWN__.
     */
    fun fromValue(`value`: String): ArtworkContentBranding = entries.find { it.value == value } ?: UNKNOWN__
  }
}
