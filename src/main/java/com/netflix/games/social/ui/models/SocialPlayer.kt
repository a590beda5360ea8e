/*
 * Player data for the social UI; only id and socialRelationship are required, while the others
 * default to null, an empty list or NA availability.
 */
package com.netflix.games.social.ui.models

import com.netflix.games.social.db.SocialEvidence
import com.netflix.games.social.db.SocialRelationship

data class SocialPlayer(
  val id: String,
  val handle: String? = null,
  val avatarUrl: String? = null,
  val status: PlayerAvailability = PlayerAvailability.NA,
  val socialEvidences: List<SocialEvidence> = listOf(),
  val socialRelationship: SocialRelationship,
  val presenceAppTitle: String? = null,
  val presenceAppId: Int? = null,
  val blockedTimestamp: Long? = null,
)
