/*
 * Loads the list of SocialItems by building a new SocialItemsLoader from the owner's user agent,
 * network client, database manager and logger, then calling load.
 */
package com.netflix.games.social.ui.viewmodel

import com.netflix.games.NetflixResult
import com.netflix.games.social.loader.SocialItemsLoader
import com.netflix.games.social.ui.models.SocialItem
import com.netflix.mediaclient.service.user.UserAgent

internal class LatestDiffLoader(
    private val owner: SocialViewModel,
) {
    /**
     * Unlike LatestDiffAndResetLoader, this loader is not given the item cache.
     */
    suspend operator fun invoke(agent: UserAgent?): NetflixResult<List<SocialItem>> =
        SocialItemsLoader(
            owner.userAgent(),
            owner.networkClient(),
            owner.databaseManager(),
            owner.logger(),
        ).load()
}
