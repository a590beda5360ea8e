package com.netflix.games.social.ui.models

/** A friend invitation to send to [playerId]. */
data class SocialInvite(val playerId: String)
