/*
 * Implements deep-link writer operations for games. The deprecated handler only passes a
 * processedByGame query fragment to the repository. getDeepLinkContext and createDeepLink each
 * record a start time and a fresh request id and log the request. They then wait in
 * runAfterProfileSelection for player access to be OK, run a use case against the GraphQL remote
 * source, log the response under the same id and return the use case's result. The remote source
 * and the access-state source are built lazily on first use.
 */
package com.netflix.games.messaging.deeplinks

import com.netflix.games.NetflixGames
import com.netflix.games.instance
import com.netflix.games.NetflixResult
import com.netflix.games.Outcome
import com.netflix.games.internal.Clock
import com.netflix.games.messaging.deeplinks.remote.DeepLinkRemoteDataSource
import com.netflix.games.messaging.deeplinks.remote.GraphQLDeepLinkRemoteDataSource
import com.netflix.games.messaging.deeplinks.usecase.CreateDeepLinkUseCase
import com.netflix.games.messaging.deeplinks.usecase.GetDeepLinkContextUseCase
import com.netflix.games.messaging.service.Writer
import com.netflix.games.player.access.AccessApiImpl
import com.netflix.games.player.access.PlayerAccessStateSource
import com.netflix.games.player.access.PlayerAccessStatus
import com.netflix.games.tracking.MetricTracker
import com.netflix.games.tracking.MetricsReporter
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent

import java.net.URL
import java.util.Base64
import java.util.UUID

import kotlin.time.Duration.Companion.minutes

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.flow.transform

internal class DeepLinksServiceImpl(
    private val repository: DeepLinksRepository = DeepLinksRepositoryImpl(),
    override val metrics: MetricsReporter,
    override val tag: String = "DeepLinksServiceImpl",
    private val userAgent: UserAgent
) : MetricTracker, Writer {
    /**
     * Built once, on first access, from the user agent's GraphQL repository, and shared by both
     * use cases.
     */
    private val deepLinkRepository: DeepLinkRemoteDataSource by lazy {
        GraphQLDeepLinkRemoteDataSource(userAgent.graphQLRepository)
    }
    /**
     * Requires the global accessApi to be an AccessApiImpl; otherwise the cast throws on first
     * use.
     */
    private val accessApi: PlayerAccessStateSource by lazy {
        (NetflixGames.instance.accessApi as AccessApiImpl).accessStateSource()
    }

    @Deprecated(
        message = "Replace with createDeepLink and getDeepLinkContext.",
        replaceWith = ReplaceWith("createDeepLinkContext"),
    )
    override fun handleDeepLinkReceived(
        deepLinkURL: String,
        processedByGame: Boolean
    ): Outcome<Unit, Writer.DeepLinkError> {
        logInfo("handleDeepLinkReceived(deepLinkURL=$deepLinkURL, processedByGame=$processedByGame)")

        // Empty or whitespace-only URLs fail here, before the repository is touched.
        if (deepLinkURL.isBlank()) {
            return Outcome.Failure(Writer.DeepLinkError.BlankUrl(deepLinkURL))
        }
        return try {
            val queryParam =
                buildString {
                    val symbol = if (deepLinkURL.contains("?")) "&" else "?"
                    append(symbol).append("processedByGame").append("=").append(processedByGame)
                }
            repository.addQueryParam(queryParam)
            Outcome.Success(Unit)
        } catch (e: Throwable) {
            Outcome.Failure(Writer.DeepLinkError.Unexpected(e))
        }
    }

    override suspend fun getDeepLinkContext(
        url: String
    ): NetflixResult<DeepLinkContext> {
        logInfo("getDeepLinkContext(url=$url)")
        val startDeepLinkTimeMs = Clock.nowMs()
        val deepLinkRequestId = UUID.randomUUID().toString()
        // The access status comes from the first emitted state, read before any waiting, so the
        // log shows access at call time rather than after profile selection.
        repository.logDeepLinkContextRequest(
            url = url,
            gameLaunchPlatformAccessGranted =
                accessApi.accessStates()
                    .first().status() == PlayerAccessStatus.PLAYER_ACCESS_OK,
            deepLinkRequestId = deepLinkRequestId,
        )

        return runAfterProfileSelection {
            val outcome = GetDeepLinkContextUseCase(userAgent, deepLinkRepository).execute(url)
            // The elapsed time includes the wait for profile selection, because the start time was
            // taken before that wait.
            repository.logDeepLinkContextResponse(
                result = outcome.result(),
                numMsTaken = Clock.nowMs() - startDeepLinkTimeMs,
                errorMessage = outcome.errorMessage(),
                deepLinkRequestId = deepLinkRequestId,
            )
            outcome.result()
        }
    }

    override suspend fun createDeepLink(
        config: DeepLinkConfig
    ): NetflixResult<URL> {
        logInfo("createDeepLink(config=$config)")
        val startTime = Clock.nowMs()

        val requestId = UUID.randomUUID().toString()
        repository.logCreateDeepLinkRequest(config, requestId)

        return runAfterProfileSelection {
            // The payload bytes are sent as a standard Base64 string, and a null payload stays
            // null.
            val payload = config.payload?.let { Base64.getEncoder().encodeToString(it) }
            val outcome = CreateDeepLinkUseCase(userAgent, deepLinkRepository).execute(payload)
            repository.logCreateDeepLinkResponse(
                result = outcome.result(),
                numMsTaken = Clock.nowMs() - startTime,
                errorMessage = outcome.errorMessage(),
                deepLinkRequestId = requestId,
            )
            outcome.result()
        }
    }

    /**
     * Waits until player access is granted (a profile is selected), then runs [block].
     * Fails with error code -3 if that does not happen within [TIMEOUT].
     */
    @OptIn(FlowPreview::class)
    suspend fun <T> runAfterProfileSelection(
        block: suspend () -> NetflixResult<T>
    ): NetflixResult<T> {
        try {
            // Only OK states pass the filter. If the first state is already OK, this returns at
            // once; otherwise it waits until an OK state arrives or TIMEOUT runs out.
            accessApi.accessStates()
                .transform { if (it.status() == PlayerAccessStatus.PLAYER_ACCESS_OK) emit(it) }
                .timeout(TIMEOUT)
                .first()
        } catch (e: TimeoutCancellationException) {
            Log.w(
                "DeepLinksServiceImpl",
                e,
                "Timed out after $TIMEOUT waiting for profile selection " +
                    "to perform deep link task. userState=${userAgent.userState}"
            )
            // On timeout the block is never run and the caller gets error code -3. For
            // getDeepLinkContext and createDeepLink, this means no response is logged.
            return NetflixResult.withError(
                code = -3,
                message = "Timed out waiting $TIMEOUT for profile selection before deep link task.",
            )
        }
        return block()
    }

    companion object {
        /**
         * Ninety minutes is the longest wait for an OK access state before a deep-link task fails.
         */
        private val TIMEOUT = 90.minutes
    }
}
