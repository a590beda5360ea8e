/*
 * Database step that invitePlayer hands to runSocialOperation; it passes the entry to
 * database.invitePlayer.
 */
package com.netflix.games.social.ui.b

import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialPlayerEntry

internal suspend fun pathInviteAction(
    database: SocialDatabaseManager,
    player: SocialPlayerEntry
) {
    database.invitePlayer(player)
}
