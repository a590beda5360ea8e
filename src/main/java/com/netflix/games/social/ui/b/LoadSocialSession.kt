package com.netflix.games.social.ui.b

import com.netflix.games.NetflixResult
import com.netflix.games.social.session.SocialSession
import com.netflix.games.social.ui.models.SocialUiResult
import com.netflix.mediaclient.service.user.UserAgent

// The user agent is passed in by the caller but not needed for loading.
internal suspend fun SocialUiAgentImpl.loadSocialSession(id: String, userAgent: UserAgent): NetflixResult<SocialUiResult> {
    // Each call builds a new SocialSession from the agent's current key, token and validity.
    return SocialSession(activity, sessionKey, sessionToken, isSessionValid).load(id)
}
