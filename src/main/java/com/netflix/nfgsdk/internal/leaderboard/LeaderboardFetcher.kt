/*
 * Runs leaderboard reads (top entries, entries around a record, entries around the player, the
 * player's own entry and leaderboard info) on a background coroutine scope and delivers each
 * result to a caller-supplied callback on the main thread. Every public call creates a request id,
 * logs the start with the request log, checks the id and user state with validate, then runs one
 * request object chosen by the LeaderboardOption. Success and failure both end in one of three
 * delivery helpers, which log completion and then invoke the callback. Exceptions are mapped to a
 * LeaderboardStatus and reported before delivery, so the caller gets a result with that status
 * instead of an exception.
 */
package com.netflix.nfgsdk.internal.leaderboard

import kotlinx.coroutines.SupervisorJob
import com.netflix.cl.model.game.LeaderboardService
import com.netflix.games.impl.leaderboards.LeaderboardDataSource as LeaderboardApi
import com.netflix.games.impl.leaderboards.PageData as LeaderboardEntries
import com.netflix.games.impl.leaderboards.EntryData as LeaderboardEntry
import com.netflix.games.impl.leaderboards.InfoData as LeaderboardInfo
import com.netflix.games.impl.leaderboards.LeaderboardStatus
import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.games.progression.leaderboards.LeaderboardOption
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.DebugUtils
import com.netflix.mediaclient.util.ValidationUtils
import com.netflix.nfgsdk.internal.leaderboard.logging.LeaderboardRequestLog
import com.netflix.nfgsdk.internal.leaderboard.requests.AroundUserRequest
import com.netflix.nfgsdk.internal.leaderboard.requests.CurrentAroundUserRequest
import com.netflix.nfgsdk.internal.leaderboard.requests.CurrentInfoRequest
import com.netflix.nfgsdk.internal.leaderboard.requests.CurrentMoreEntriesRequest
import com.netflix.nfgsdk.internal.leaderboard.requests.CurrentTopEntriesRequest
import com.netflix.nfgsdk.internal.leaderboard.requests.CurrentUserEntryRequest
import com.netflix.nfgsdk.internal.leaderboard.requests.InfoRequest
import com.netflix.nfgsdk.internal.leaderboard.requests.LeaderboardErrorMapper
import com.netflix.nfgsdk.internal.leaderboard.requests.MoreEntriesRequest
import com.netflix.nfgsdk.internal.leaderboard.requests.TopEntriesRequest
import com.netflix.nfgsdk.internal.leaderboard.requests.UserEntryRequest
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements the leaderboard data source on top of the request classes; its only outside state is
 * the request log and the userAgent property, which every request reads.
 */
internal class LeaderboardFetcher(
    private val repository: LeaderboardRequestLog,
    platform: NetflixPlatform,
) : LeaderboardApi {
    /**
     * SupervisorJob keeps a failed or cancelled request from cancelling the other requests
     * launched on this scope, and Dispatchers.IO keeps the network work off the caller's thread.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    init {
        // Registers a UserAgentListener wrapping this instance with the platform at construction,
        // before any request can be made.
        platform.addListener(UserAgentListener(this))
    }

    /**
     * Public and lateinit, so it may still be unassigned when a request arrives; validate checks
     * isInitialized before anything reads it.
     */
    lateinit var userAgent: UserAgent

    override fun getTop(leaderboardId: String, userCount: Int, option: LeaderboardOption, callback: LeaderboardApi.PageCallback) {
        // A fresh random id per call ties the start, failure and completion entries in the request
        // log to one request.
        val requestId = UUID.randomUUID().toString()
        val serviceName = com.netflix.cl.model.game.LeaderboardService.fetchTop
        // Logged synchronously on the caller's thread, before the coroutine starts, so the start
        // entry exists even if validation fails right away.
        repository.onRequestStarted(requestId, serviceName, leaderboardId)
        scope.launch {
            try {
                // A failed check ends the request with that status and null message and entries;
                // for example, an unassigned userAgent yields a PageResult holding
                // ERROR_PLATFORM_NOT_INITIALIZED.
                val validation = validate(leaderboardId)
                if (validation != LeaderboardStatus.OK) {
                    listRequest(requestId, null, serviceName, leaderboardId, callback, validation)
                    return@launch
                }
                // CURRENT selects the Current variant of each request; every other option value
                // uses the plain request class.
                val result = if (option == LeaderboardOption.CURRENT) {
                    CurrentTopEntriesRequest(requestId, leaderboardId, userCount, userAgent).execute()
                } else {
                    TopEntriesRequest(requestId, leaderboardId, userCount, userAgent).execute()
                }
                // The request's own status and message are passed through unchanged, so a non-OK
                // status from the server reaches the callback without going through the catch
                // block.
                listRequest(requestId, result.message, serviceName, leaderboardId, callback, result.status, result.entries)
            } catch (e: Exception) {
                // The catch also receives coroutine cancellation, since CancellationException is
                // an Exception; the callback is still invoked with the mapped status.
                val status = LeaderboardErrorMapper.statusOf(e)
                reportError(requestId, status, "$serviceName $leaderboardId", e)
                listRequest(requestId, null, serviceName, leaderboardId, callback, status)
            }
        }
    }

    /**
     * Continues paging from leaderboardRecordId in the given direction; otherwise it follows the
     * same validate, execute and deliver steps as getTop.
     */
    override fun getMore(leaderboardId: String, leaderboardRecordId: String, userCount: Int, direction: FetchDirection, option: LeaderboardOption, callback: LeaderboardApi.PageCallback) {
        val requestId = UUID.randomUUID().toString()
        val serviceName = com.netflix.cl.model.game.LeaderboardService.fetchMore
        repository.onRequestStarted(requestId, serviceName, leaderboardId)
        scope.launch {
            try {
                val validation = validate(leaderboardId)
                if (validation != LeaderboardStatus.OK) {
                    listRequest(requestId, null, serviceName, leaderboardId, callback, validation)
                    return@launch
                }
                val result = if (option == LeaderboardOption.CURRENT) {
                    CurrentMoreEntriesRequest(
                        requestId,
                        leaderboardId,
                        leaderboardRecordId,
                        userCount,
                        direction,
                        userAgent,
                    ).execute()
                } else {
                    MoreEntriesRequest(
                        requestId,
                        leaderboardId,
                        leaderboardRecordId,
                        userCount,
                        direction,
                        userAgent,
                    ).execute()
                }
                listRequest(
                    requestId,
                    result.message,
                    serviceName,
                    leaderboardId,
                    callback,
                    result.status,
                    result.entries,
                )
            } catch (e: Exception) {
                val status = LeaderboardErrorMapper.statusOf(e)
                reportError(requestId, status, "$serviceName $leaderboardId", e)
                listRequest(requestId, null, serviceName, leaderboardId, callback, status)
            }
        }
    }

    /**
     * Fetches userCount entries around the current player; here validation runs outside the try
     * block, and only the request and its delivery are inside it.
     */
    override fun getPlayerCentric(leaderboardId: String, userCount: Int, option: LeaderboardOption, callback: LeaderboardApi.PageCallback) {
        val requestId = UUID.randomUUID().toString()
        val serviceName = com.netflix.cl.model.game.LeaderboardService.fetchAroundUser
        repository.onRequestStarted(requestId, serviceName, leaderboardId)
        scope.launch {
            val validation = validate(leaderboardId)
            if (validation != LeaderboardStatus.OK) {
                listRequest(requestId, null, serviceName, leaderboardId, callback, validation)
                return@launch
            }
            try {
                val result = if (option == LeaderboardOption.CURRENT) {
                    CurrentAroundUserRequest(requestId, leaderboardId, userCount, userAgent).execute()
                } else {
                    AroundUserRequest(requestId, leaderboardId, userCount, userAgent).execute()
                }
                listRequest(requestId, result.message, serviceName, leaderboardId, callback, result.status, result.entries)
            } catch (e: Exception) {
                val status = LeaderboardErrorMapper.statusOf(e)
                reportError(requestId, status, "$serviceName $leaderboardId", e)
                listRequest(requestId, null, serviceName, leaderboardId, callback, status)
            }
        }
    }

    /**
     * Returns the player's single entry through an EntryCallback, so delivery goes through
     * userRequest rather than listRequest.
     */
    override fun getPlayerEntry(leaderboardId: String, option: LeaderboardOption, callback: LeaderboardApi.EntryCallback) {
        val requestId = UUID.randomUUID().toString()
        val serviceName = com.netflix.cl.model.game.LeaderboardService.fetchUser
        repository.onRequestStarted(requestId, serviceName, leaderboardId)
        scope.launch {
            try {
                val validation = validate(leaderboardId)
                if (validation != LeaderboardStatus.OK) {
                    userRequest(requestId, null, serviceName, leaderboardId, callback, validation)
                    return@launch
                }
                val result = if (option == LeaderboardOption.CURRENT) {
                    CurrentUserEntryRequest(requestId, leaderboardId, userAgent).execute()
                } else {
                    UserEntryRequest(requestId, leaderboardId, userAgent).execute()
                }
                userRequest(
                    requestId,
                    result.message,
                    serviceName,
                    leaderboardId,
                    callback,
                    result.status,
                    result.entry,
                )
            } catch (e: Exception) {
                val status = LeaderboardErrorMapper.statusOf(e)
                reportError(requestId, status, "$serviceName $leaderboardId", e)
                userRequest(requestId, null, serviceName, leaderboardId, callback, status)
            }
        }
    }

    /**
     * Returns leaderboard metadata through an InfoCallback; like the other calls, a failure
     * produces an InfoResult with a null info value.
     */
    override fun getInfo(leaderboardId: String, option: LeaderboardOption, callback: LeaderboardApi.InfoCallback) {
        val requestId = UUID.randomUUID().toString()
        val serviceName = com.netflix.cl.model.game.LeaderboardService.fetchInfo
        repository.onRequestStarted(requestId, serviceName, leaderboardId)
        scope.launch {
            try {
                val validation = validate(leaderboardId)
                if (validation != LeaderboardStatus.OK) {
                    infoRequest(requestId, null, serviceName, leaderboardId, callback, validation)
                    return@launch
                }
                val result = if (option == LeaderboardOption.CURRENT) {
                    CurrentInfoRequest(
                        requestId,
                        leaderboardId,
                        userAgent,
                    ).execute()
                } else {
                    InfoRequest(
                        requestId,
                        leaderboardId,
                        userAgent,
                    ).execute()
                }
                infoRequest(
                    requestId,
                    result.message,
                    serviceName,
                    leaderboardId,
                    callback,
                    result.status,
                    result.info,
                )
            } catch (e: Exception) {
                val status = LeaderboardErrorMapper.statusOf(e)
                reportError(requestId, status, "$serviceName $leaderboardId", e)
                infoRequest(requestId, null, serviceName, leaderboardId, callback, status)
            }
        }
    }

    private fun validate(leaderboardId: String): LeaderboardStatus {
        // The order of checks matters: reading userAgent before the isInitialized check would
        // throw UninitializedPropertyAccessException, and the first failing check decides the
        // status.
        if (ValidationUtils.isInvalidId(leaderboardId)) {
            return LeaderboardStatus.ERROR_VALIDATION
        } else if (!this::userAgent.isInitialized) {
            return LeaderboardStatus.ERROR_PLATFORM_NOT_INITIALIZED
        } else if (userAgent.currentProfileGuid == null) {
            return LeaderboardStatus.ERROR_USER_PROFILE_NOT_SELECTED
        }
        return LeaderboardStatus.OK
    }

    /**
     * Sends a failure entry to the request log for the given request id; delivery to the caller is
     * left to the method that called this one.
     */
    private fun reportError(requestId: String, status: LeaderboardStatus, tag: String, throwable: Throwable) {
        // Cancellation caused by a sign-out is expected and not reported
        if (throwable is CancellationException && throwable.message == "user signed out") return
        // The tag is the service name and leaderboard id joined by a space, and it is wrapped with
        // the original throwable as the cause.
        val e = LeaderboardException(tag, throwable)
        // Stack traces are printed only in debug builds; the failure is logged to the request log
        // either way.
        if (DebugUtils.isDebugEnabled()) {
            e.printStackTrace()
        }
        repository.onRequestFailed(requestId, status, e)
    }

    /**
     * Completes an entry request: message and entry default to null, which is what the validation
     * and error paths rely on.
     */
    private suspend fun userRequest(
        requestId: String,
        message: String? = null,
        serviceName: LeaderboardService,
        leaderboardId: String,
        callback: LeaderboardApi.EntryCallback,
        status: LeaderboardStatus,
        leaderboard: LeaderboardEntry? = null,
    ) = withContext(NonCancellable) {
        // Completion is logged before the callback runs, and the status is passed by its enum
        // name.
        repository.onRequestCompleted(requestId, message, serviceName, leaderboardId, status.name)
        // Switches to the main thread so callbacks can touch UI state; the helper suspends until
        // the callback returns.
        withContext(Dispatchers.Main) {
            callback.onResult(
                LeaderboardApi.EntryResult(
                    leaderboard,
                    status,
                    message,
                )
            )
        }
    }

    /**
     * Page counterpart of userRequest, used by getTop, getMore and getPlayerCentric, and wrapped
     * in a PageResult.
     */
    private suspend fun listRequest(
        requestId: String,
        message: String? = null,
        serviceName: LeaderboardService,
        leaderboardId: String,
        callback: LeaderboardApi.PageCallback,
        status: LeaderboardStatus,
        leaderboard: LeaderboardEntries? = null,
    ) = withContext(NonCancellable) {
        repository.onRequestCompleted(requestId, message, serviceName, leaderboardId, status.name)
        withContext(Dispatchers.Main) {
            callback.onResult(
                LeaderboardApi.PageResult(
                    leaderboard,
                    status,
                    message,
                )
            )
        }
    }

    /**
     * Info counterpart of userRequest, used only by getInfo; the info value stays null on every
     * error path.
     */
    private suspend fun infoRequest(
        requestId: String,
        message: String? = null,
        serviceName: LeaderboardService,
        leaderboardId: String,
        callback: LeaderboardApi.InfoCallback,
        status: LeaderboardStatus,
        leaderboard: LeaderboardInfo? = null,
    ) = withContext(NonCancellable) {
        repository.onRequestCompleted(requestId, message, serviceName, leaderboardId, status.name)
        withContext(Dispatchers.Main) {
            callback.onResult(
                LeaderboardApi.InfoResult(
                    leaderboard,
                    status,
                    message,
                )
            )
        }
    }

    companion object
}
