/*
 * Wraps a SocialPlayer as one of four list-row kinds, each taking its id from the player, so rows
 * for one player share an id.
 */
package com.netflix.games.social.ui.models

internal sealed class SocialListItem(val id: String) {
  data class MyFriendItem(
    val socialPlayer: SocialPlayer,
  ) : SocialListItem(id = socialPlayer.id)

  data class InviteItem(
    val socialPlayer: SocialPlayer,
  ) : SocialListItem(id = socialPlayer.id)

  data class SuggestedFriendItem(
    val socialPlayer: SocialPlayer,
  ) : SocialListItem(id = socialPlayer.id)

  data class BlockedPlayerItem(
    val socialPlayer: SocialPlayer,
  ) : SocialListItem(id = socialPlayer.id)
}
