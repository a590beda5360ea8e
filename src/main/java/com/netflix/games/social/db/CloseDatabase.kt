/*
 * Closes the database obtained through the manager's suspending database accessor.
 */
package com.netflix.games.social.db

suspend fun SocialDatabaseManager.closeDatabase() {
    accessDatabase().close()
}
