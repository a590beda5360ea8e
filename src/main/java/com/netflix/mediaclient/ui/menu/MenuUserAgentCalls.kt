/*
 * Adapts platform agents to the call forms that the menu repository uses: plain forwards, a
 * callback turned into a suspend call, and a game query that also remembers its answer.
 * lastGameInfo is the one shared state. Only a successful fetchGameInfo with game data sets it,
 * hasPlayedGame reads it, and every SdkConfigAgent in the process shares it. Until such a fetch
 * succeeds, hasPlayedGame answers true.
 */
package com.netflix.mediaclient.ui.menu

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.api.AccountUpgradeConfigResult
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.data.NgpAccountUpgradeMutation
import com.netflix.nfgsdk.internal.graphql.data.SystemMetricsLoggerDelegate
import com.netflix.nfgsdk.internal.graphql.data.type.AndroidSignupAction
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

// The user agent as the menu repository calls it (it names it GameUserManager): the platform's
// user agent's members under the repository's call forms.

internal fun UserAgent.getProfiles(): Array<UserProfile>? = getAllProfiles()

internal fun UserAgent.getGraphQLRepository(): GraphQLRepository = graphQLRepository

/** Signs the player out; FAILURE when the user agent has no answer. */
internal suspend fun UserAgent.logout(): Status = logoutUser() ?: CommonStatus.FAILURE

internal fun UserAgent.SelectProfileResult.getStatus(): Status = status

/** The account upgrade's configuration, with the game's trial status as the config agent has it now. */
internal suspend fun UserAgent.fetchAccountUpgradeConfig(): AccountUpgradeConfigResult =
    suspendCancellableCoroutine { continuation ->
        getNgpAccountUpgradeConfiguration(
            object : UserAgent.NgpAccountUpgradeConfigCallback {
                // The coroutine stays suspended until one of the two callbacks runs. No
                // cancellation handler is registered here, so cancelling the wait does not reach
                // the request.
                override fun onAccountUpgradeConfigSuccess(result: NgpAccountUpgradeMutation.Data) {
                    // Success carries OK and the mutation data. The trial status is read when the
                    // answer arrives, not when the request was made.
                    continuation.resume(AccountUpgradeConfigResult(CommonStatus.OK, gameTrialStatus(), result))
                }

                override fun onAccountUpgradeConfigFail(status: Status) {
                    // A failure keeps the agent's status and brings no data, but it still carries
                    // the trial status.
                    continuation.resume(AccountUpgradeConfigResult(status, gameTrialStatus(), null))
                }
            },
        )
    }

/**
 * NONE when there is no platform, no config agent, or no trial status yet.
 */
private fun gameTrialStatus(): NGP_GameTrialStatus =
    NetflixPlatformProvider.netflixPlatformProperty
        ?.getAgentRepository()
        ?.getAgent(SdkConfigAgent::class.java)
        ?.getGameTrialStatus() ?: NGP_GameTrialStatus.NONE

internal fun AccountUpgradeConfigResult.getStatus(): Status = status

/**
 * A null trial status reads as NONE, as in gameTrialStatus above.
 */
internal fun AccountUpgradeConfigResult.getGameTrialStatus(): NGP_GameTrialStatus = gameTrialStatus ?: NGP_GameTrialStatus.NONE

internal fun AccountUpgradeConfigResult.getResponse(): NgpAccountUpgradeMutation.Data? = data

/** Runs a query or mutation (the help page's address is a mutation). */
internal suspend fun <D : Operation.Data> GraphQLRepository.executeQuery(operation: Operation<D>): ApolloResponse<D> =
    execute(operation)

/**
 * The game the SDK runs in (id, title), as the platform's current-game query answers it; null when
 * the answer has none or the query fails.
 */
internal suspend fun SdkConfigAgent.fetchGameInfo(): SystemMetricsLoggerDelegate.Game? =
    try {
        // Only a non-null game is stored. An answer without one returns null and leaves the last
        // stored game in place.
        graphQLRepository.query(SystemMetricsLoggerDelegate()).data?.ngpCurrentPlatformGame?.game
            ?.also { lastGameInfo = it }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the caller's coroutine still stops; catching it with the
        // other exceptions would turn a cancel into a null result.
        throw e
    } catch (e: Exception) {
        // Any other failure gives null without touching lastGameInfo.
        null
    }

/** The client's context as the community guidelines page is told it: the game app that hosts the SDK. */
internal fun PlatformClientContext.getContextId(): String? = packageName

/** The game's info as last fetched for the menu. */
@Volatile
private var lastGameInfo: SystemMetricsLoggerDelegate.Game? = null

/** Whether the player has played this game, as the last fetched game info tells; true until it is known. */
internal fun SdkConfigAgent.hasPlayedGame(): Boolean = lastGameInfo?.hasBeenPlayed ?: true

/** The menu's upsell to a registered guest: offered where the SDK config enables guests. */
internal fun SdkConfigAgent.isRegisteredGuestModeEnabled(): Boolean = isGuestEnabled()

/** Sign-up from the menu: on unless the SDK config's sign-up action is disabled (or unknown). */
internal fun SdkConfigAgent.isSignUpEnabled(): Boolean =
    getShareAction() == AndroidSignupAction.WEBVIEW || getShareAction() == AndroidSignupAction.COPY
