/*
 * Groups a __typename with five required fragment objects: player, presence, friendship, profile
 * stats (held as socialEvidenceFields) and block. None of them is nullable.
 */
package app.ngp

import app.graphql.fragments.BlockFields
import app.graphql.fragments.FriendshipFields
import app.graphql.fragments.PlayerFields
import app.graphql.fragments.PresenceFields
import app.graphql.fragments.ProfileStats

data class Sender(
  val __typename: String,
  val playerFields: PlayerFields,
  val presenceFields: PresenceFields,
  val friendshipFields: FriendshipFields,
  val socialEvidenceFields: ProfileStats,
  val blockFields: BlockFields,
)
