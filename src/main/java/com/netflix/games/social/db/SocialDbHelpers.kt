/*
 * Maps stored player rows to UI player models, converting presence to its metric form.
 */
package com.netflix.games.social.db

import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.models.toMetric

fun SocialPlayerEntry.toSocialPlayer() =
    SocialPlayer(
        this.ucid,
        this.handle,
        this.avatarUrl,
        this.presence.toMetric(),
        this.socialEvidences,
        this.relationship,
        this.presenceAppTitle,
        this.presenceAppId,
        this.playerBlockedTimestamp
    )

/**
 * Rows missing a handle or avatar URL are skipped, so the output may be shorter than the input.
 */
fun List<SocialPlayerEntry>.toSocialPlayers(): List<SocialPlayer> =
    filter { it.handle != null && it.avatarUrl != null }.map { it.toSocialPlayer() }
