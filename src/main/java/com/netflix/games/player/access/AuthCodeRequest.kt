/*
 * Tracks one player auth-code request and logs its start, error and end events. Constructing the
 * object logs the start event and fixes the start time and request id. fetchAuthCode then runs the
 * fetch, passes this object to the fetcher as its error listener, and always finishes by calling
 * reportResult, so each instance's events describe a single request.
 */
package com.netflix.games.player.access

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.GetPlayerAuthCode
import com.netflix.cl.model.event.discrete.game.GetPlayerAuthCodeEnd
import com.netflix.cl.model.event.discrete.game.GetPlayerAuthCodeError
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.NetflixResult
import com.netflix.games.cl.ClLogger
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.internal.Clock
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserType
import com.netflix.nfgsdk.internal.authcode.AuthCodeFetcher
import com.netflix.nfgsdk.internal.cloudsave.logging.ClErrorMapper
import java.util.UUID

class AuthCodeRequest(
  private val logger: ClLogger,
  private val playerId: String?,
  private val clock: Clock
) : AuthCodeErrorListener {
  /**
   * Latency in onError and reportResult counts from construction, not from the fetchAuthCode call:
   * created at 1000 and ended at 1250 gives 250.
   */
  private val startTime: Long = clock.now()
  /**
   * Shared by the start, error and end events so they can be linked to the same request.
   */
  private val requestId: String = UUID.randomUUID().toString()

  init {
    logger.logEvent(
      GetPlayerAuthCode(
        requestId,
        playerId,
        NetflixPlatformProvider.getGameSdkType(),
        null
      )
    )
  }
  override fun onError(errorCode: Int, errorMessage: String?) {
    val latency = clock.now() - startTime
    val errorDetails = ErrorDetails(
      ErrorCodes.getErrorString(errorCode),
      errorCode.toString(),
      false,
      errorMessage,
      null
    )
    logger.logEvent(
      GetPlayerAuthCodeError(
        1L,
        latency,
        null,
        ErrorType.identity,
        requestId,
        errorDetails,
        playerId,
        NetflixPlatformProvider.getGameSdkType(),
        null
      )
    )
  }

  suspend fun fetchAuthCode(userAgent: UserAgent): NetflixResult<String> {
    return if (userAgent.getUserState() != UserAgent.UserState.SignedIn) {
      // A signed-out user gets error -3 with no fetch, and the end event is still logged through
      // the trailing also.
      NetflixResult.withError<String>(-3)
    } else {
      // This request is the fetcher's AuthCodeErrorListener, so fetch errors can reach onError.
      val authCode = AuthCodeFetcher(userAgent.graphQLRepository, this).fetch()
      // Guest players keep their auth code on the user agent
      authCode.data?.takeIf { it.isNotEmpty() }?.also {
        // A null or empty code skips this check and stores nothing.
        if (UserType.isGuest(userAgent.getUserType())) {
          userAgent.storeGuestAuthCode(it)
        }
      }
      authCode
    }.also(::reportResult)
  }

  fun reportResult(result: NetflixResult<String>) {
    val latency = clock.now() - startTime
    // Both error fields stay null when ClErrorMapper yields no details for result.error.
    logger.logEvent(
      GetPlayerAuthCodeEnd(
        null,
        false,
        1L,
        ClErrorMapper.errorDetailsFor(result.error)?.code,
        ClErrorMapper.errorDetailsFor(result.error)?.message,
        latency,
        requestId,
        playerId,
        NetflixPlatformProvider.getGameSdkType(),
        null
      )
    )
  }
}
