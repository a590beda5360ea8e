package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * GameDetailsPageType
 */
enum class GameDetailsPageType(
  /**
   * The raw value of this constant.
   */
  val rawValue: kotlin.String
) {
  GameDetailsPage("GameDetailsPage"),
  ShowDetailsPage("ShowDetailsPage"),
  MovieDetailsPage("MovieDetailsPage"),
  /**
   * An enum value that is not handled in current version of the codebase.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * @return The enum constant represented by the string [rawValue], or [UNKNOWN__] if none matches.
     */
    fun safeValueOf(rawValue: kotlin.String): GameDetailsPageType {
      // Linear scan over every constant using an exact, case-sensitive comparison.
      for (enumValue in values()) {
        if (enumValue.rawValue == rawValue) {
          return enumValue
        }
      }

      // Any unmatched string, such as "EpisodeDetailsPage", yields UNKNOWN__ rather than an
      // exception.
      return UNKNOWN__
    }

    /**
     * UNKNOWN__ is omitted because it is not a schema value.
     */
    val type: EnumType = EnumType("GameDetailsPageType",
        listOf("GameDetailsPage", "ShowDetailsPage", "MovieDetailsPage"))
  }
}
