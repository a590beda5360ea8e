/*
 * Pairs a suggested player's profile card with the reason for the suggestion.
 */
package app.ngp

import app.media.RecommendationReason

data class FriendshipRecommendation(
  val recommendationReason: RecommendationReason,
  val player: ProfileCard,
)
