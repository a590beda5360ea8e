package com.netflix.games.social

/** Social switches read outside the social agent. */
object SocialFeatureFlags {
    /** Real-time social events also go to the social web app when the game shows its screens. */
    fun isWebViewEventsEnabled(): Boolean = SocialUtil.useWebViewSocial
}
