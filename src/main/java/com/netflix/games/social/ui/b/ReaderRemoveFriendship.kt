/*
 * Database step that removeFriend hands to runSocialOperation; it passes the entry to
 * database.removeFriendship.
 */
package com.netflix.games.social.ui.b

import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialPlayerEntry

internal suspend fun readerRemoveFriendship(
    database: SocialDatabaseManager,
    entry: SocialPlayerEntry
) {
    database.removeFriendship(entry)
}
