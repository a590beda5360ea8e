/*
 * Hands the player entry to the database manager's reportPlayer, with the same parameters as
 * acceptInvite.
 */
package com.netflix.games.social.ui.agent

import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialPlayerEntry

internal suspend fun reportPlayerEntry(socialDatabaseManager: SocialDatabaseManager, playerEntry: SocialPlayerEntry) {
    socialDatabaseManager.reportPlayer(playerEntry)
}
