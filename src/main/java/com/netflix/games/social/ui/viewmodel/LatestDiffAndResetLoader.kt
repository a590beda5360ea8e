/*
 * Loads a single SocialItem for the stored key by building a SocialItemLoader from the owner's
 * item cache, user agent, network client, database manager and logger.
 */
package com.netflix.games.social.ui.viewmodel

import com.netflix.games.NetflixResult
import com.netflix.games.social.loader.SocialItemLoader
import com.netflix.games.social.ui.models.SocialItem
import com.netflix.mediaclient.service.user.UserAgent

internal class LatestDiffAndResetLoader(
    private val owner: SocialViewModel,
    private val key: String,
) {
    /**
     * A new loader is built on every call, so no loader state carries over between calls.
     */
    suspend operator fun invoke(agent: UserAgent?): NetflixResult<SocialItem?> =
        SocialItemLoader(
            owner.itemCache(),
            owner.userAgent(),
            owner.networkClient(),
            owner.databaseManager(),
            owner.logger(),
        ).load(key)
}
