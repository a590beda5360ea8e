/*
 * Hands the player entry to the database manager's acceptIncomingInvite; socialOperation passes it
 * as the local database step.
 */
package com.netflix.games.social.ui.agent

import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialPlayerEntry

internal suspend fun acceptInvite(socialDatabaseManager: SocialDatabaseManager, playerEntry: SocialPlayerEntry) {
    socialDatabaseManager.acceptIncomingInvite(playerEntry)
}
