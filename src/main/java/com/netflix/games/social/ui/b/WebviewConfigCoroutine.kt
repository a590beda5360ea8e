/*
 * Builds a WebviewConfig from a social snapshot, a resource value and the play session id, logs
 * it, and applies it to the webview if one exists.
 */
package com.netflix.games.social.ui.b

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.graphql.data.SocialData
import com.netflix.games.social.ui.webview.WebviewConfig

internal suspend fun SocialUiAgentImpl.webviewConfigCoroutine(socialMetrics: SocialData.SnapShot?) {
    // A null snapshot leaves gamesToJoin and invitationsToAccept null, and invitationsToAccept is
    // also null when detail() returns null.
    val gamesToJoin = socialMetrics?.let {
        socialMetrics.count()
    }
    val invitationsToAccept = socialMetrics?.let {
        socialMetrics.detail()?.gameName()
    }
    val engagementPingIntervalMs =
        context.resources.getInteger(android.R.integer.config_longAnimTime)
    val trackedGames = emptyList<String>()
    val sessionId = NetflixPlatformProvider.gamePlaySessionId

    val config = WebviewConfig(
        gamesToJoin,
        invitationsToAccept,
        engagementPingIntervalMs,
        trackedGames,
        sessionId
    )

    Log.debug("nf_socialUiAgentImpl", "initConfig: $config")

    webview?.applyConfig(config)
}
