/*
 * Answers requests for a gamer access token and a gamer profile ID using values fixed at
 * construction, and wraps each answer in a NetflixResult. Each request first checks a flag on
 * SdkConfigAgent and returns error -9 when the legacy value is not configured. Otherwise it
 * returns the stored value, or error -1 when that value is null. Outcomes go to
 * PlayerIdentityLogger with the current metrics context, and token requests are also timed with
 * the injected clock.
 */
package com.netflix.games.player.profiles

import com.netflix.games.NetflixResult
import com.netflix.games.internal.Clock
import com.netflix.games.internal.SystemClock
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.nfgsdk.internal.metrics.MetricsContextProvider
import com.netflix.nfgsdk.internal.playeridentity.PlayerIdentityLogger
import java.util.UUID

internal class GamerIdentityProviderImpl(
  private val profileId: String?,
  private val accessToken: String?,
  private val playerIdentity: PlayerIdentityLogger,
  private val metrics: MetricsContextProvider,
  private val configAgent: SdkConfigAgent,
  private val clock: Clock = SystemClock,
) : GamerIdentityProvider {

  override fun gamerAccessToken(): NetflixResult<String> {
    // The same random requestId tags both the requested and the result log entries, so the two can
    // be matched for one call.
    val requestId = UUID.randomUUID().toString()
    val startTime = clock.now()

    playerIdentity.logAccessTokenRequested(requestId, this.metrics.currentContext())

    val result: NetflixResult<String> =
      when {
        // The config check comes before the null check, so even a non-null accessToken yields
        // error -9 when the flag is off.
        !configAgent.isLegacyGamerAccessTokenConfigured() -> NetflixResult.withError(
          -9,
          "Legacy gamer access token is not configured for this game",
        )
        accessToken != null -> NetflixResult.withData(accessToken)
        else -> NetflixResult.withError(
          -1,
          "Gamer access token is not available",
        )
      }

    // The logged duration is the clock reading now minus startTime, for example 1500 minus 1200
    // gives 300 in the clock's units.
    playerIdentity.logAccessTokenResult(
      requestId,
      this.metrics.currentContext(),
      clock.now() - startTime,
      result,
    )

    return result
  }

  override fun gamerProfileId(): NetflixResult<String> =
    when {
      !configAgent.isLegacyGamerProfileIdConfigured() -> {
        val code = StatusCode.LEGACY_GAMER_PROFILE_ID_NOT_SUPPORTED
        playerIdentity.logProfileIdError(code.intValue().toString(), code.toString(), metrics.currentContext())
        NetflixResult.withError(
          -9,
          "Legacy gamer profile ID is not configured for this game",
        )
      }
      profileId != null -> {
        this.playerIdentity.logProfileIdReturned(metrics.currentContext())
        NetflixResult.withData(profileId)
      }
      else -> {
        // The logger receives the status code's integer and name as strings, while the caller gets
        // the fixed code -1.
        val code = StatusCode.GAMER_PROFILE_ID_CREATION_FAILURE
        playerIdentity.logProfileIdError(code.intValue().toString(), code.toString(), metrics.currentContext())
        NetflixResult.withError(
          -1,
          "Gamer profile ID is not available",
        )
      }
    }
}
