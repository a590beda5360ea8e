package com.netflix.games.social.db

/** Stores [entry] as it is (the social agent's local update after an operation whose player could not be fetched again). */
suspend fun SocialDatabaseManager.updateSocialPlayerEntry(entry: SocialPlayerEntry) = updateEntry(entry)
