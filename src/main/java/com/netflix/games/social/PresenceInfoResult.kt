package com.netflix.games.social

import com.netflix.games.Error

/** One player's entry of SocialApi.getPresenceInfo: the presence, or the error that kept it back. */
data class PresenceInfoResult(
    val presenceInfo: PresenceInfo?,
    val error: Error?,
)
