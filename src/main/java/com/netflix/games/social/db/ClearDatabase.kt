/*
 * Empties the database's tables through the manager's suspending database accessor.
 */
package com.netflix.games.social.db

suspend fun SocialDatabaseManager.clearDatabase() {
    accessDatabase().clearAllTables()
}
