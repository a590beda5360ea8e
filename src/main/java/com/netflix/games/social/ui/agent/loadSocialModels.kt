/*
 * Builds a new SocialModelLoader on every call and returns its load result. The loader takes the
 * owner's client config, debug flag, database manager, shared-preference social settings and
 * application context, plus the HTTP stack from HttpStackProvider, so no loader state carries over
 * between calls.
 */
package com.netflix.games.social.ui.agent

import com.netflix.games.NetflixResult
import com.netflix.games.social.loader.SocialModelLoader
import com.netflix.games.social.ui.models.SocialModel
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.network.HttpStackProvider

internal suspend fun loadSocialModels(
    userAgent: UserAgent,
    owner: SocialUiAgentImpl
): NetflixResult<List<SocialModel>> {
    return SocialModelLoader(
        SocialUiAgentImpl.getClientConfig(owner),
        SocialUiAgentImpl.isDebug(owner),
        SocialUiAgentImpl.getSocialDatabaseManager(owner),
        SocialUiAgentImpl.getSharedPreferenceSocialSettings(owner),
        HttpStackProvider.getHttpStack(),
        SocialUiAgentImpl.getApplicationContext(owner)
    )
        .load()
}
