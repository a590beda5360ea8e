package com.netflix.games.social.ui.b

import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialPlayerEntry

/**
 * Runs the given action with the agent's database manager and the player entry.
 */
private suspend fun runDatabaseAction(
    impl: SocialUiAgentImpl,
    instance: SocialPlayerEntry,
    databaseAction: suspend (socialDatabaseManager: SocialDatabaseManager, playerState: SocialPlayerEntry) -> Unit
) = databaseAction(impl.socialDatabaseManager, instance)
