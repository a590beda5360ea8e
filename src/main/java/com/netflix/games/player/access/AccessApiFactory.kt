/*
 * Builds the player-access API: an AccessApiImpl is assembled from the platform, app context, user
 * agent, snapshot, logger and settings, then wrapped in an AccessApiWrapper together with the
 * previous AccessComponent.
 */
package com.netflix.games.player.access

import com.netflix.games.cl.ClLogger
import com.netflix.games.common.AccessComponent
import com.netflix.games.config.GameSettings
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserSnapshot
import com.netflix.nfgsdk.internal.GameAppContext

/**
 * Creates an [AccessApi] that wraps an [AccessApiImpl] built from the given dependencies.
 */
object AccessApiFactory {

  @JvmStatic
  fun create(
    platform: NetflixPlatform,
    appContext: GameAppContext,
    userAgent: UserAgent,
    snapshot: UserSnapshot,
    previous: AccessComponent,
    logger: ClLogger,
    settings: GameSettings
  ): AccessApi {
    // The previous component goes only to the wrapper; the implementation is constructed without
    // it.
    return AccessApiWrapper(
      AccessApiImpl(platform, appContext, userAgent, snapshot, logger, settings),
      previous
    )
  }
}
