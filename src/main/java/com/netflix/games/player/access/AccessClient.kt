/*
 * Declares the suspend-based access operations that the public API sits on, and implements them by
 * forwarding each one to an AccessService. AccessClientImpl keeps no state of its own: checks, the
 * stored result, event handlers and the access button all live in the service, so any ordering
 * rules for these calls are the service's. Both connect and checkAccess run the service's access
 * check; connect drops the result, checkAccess returns it, and accessResults streams the same
 * results.
 */
package com.netflix.games.player.access

import android.app.Activity
import com.netflix.games.NetflixResult
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.flow.Flow

/**
 * What the public access API asks of the SDK.
 */
interface AccessClient {
    suspend fun requestAccess(shouldNotify: Boolean): NetflixResult<PlayerAccessInfo>

    suspend fun getTransferInfo(): NetflixResult<PlayerTransferInfo>

    suspend fun getAuthorizationCode(): NetflixResult<String>

    /** Checks access again, as on the game's start. */
    suspend fun connect()

    /** Forgets the last access check, so the next one starts afresh. */
    suspend fun disconnect()

    fun registerEventHandler(handler: EventHandler)

    fun unregisterEventHandler(handler: EventHandler)

    fun showAccessButton(activity: Activity, location: Location)

    fun hideAccessButton(activity: Activity)

    suspend fun showParentalGate(): NetflixResult<ParentalGateResult>

    fun presentUpgradeMembership()

    /** Runs the access check and gives its result. */
    suspend fun checkAccess(): CheckAccessResult

    /** The latest access check's result, and each one after it. */
    fun accessResults(): Flow<CheckAccessResult>
}

/**
 * The access client on the access service; the authorization code comes from the server for the
 * signed-in player.
 */
internal class AccessClientImpl(
    val service: AccessService,
    private val userAgent: UserAgent,
    private val logger: ClLogger,
) : AccessClient {
    override suspend fun requestAccess(shouldNotify: Boolean) = service.requestPlayerAccess(shouldNotify)

    override suspend fun getTransferInfo() = service.getPlayerTransferInfo()

    /** The player token: the authorization code that the server vends, once the SDK has started. */
    override suspend fun getAuthorizationCode(): NetflixResult<String> = service.getPlayerToken()

    /**
     * The block body discards the CheckAccessResult, so connect returns Unit as the interface
     * declares; callers that need the outcome use checkAccess or accessResults.
     */
    override suspend fun connect() {
        service.checkPlayerAccess()
    }

    override suspend fun disconnect() = service.resetCheckAccessResult()

    override fun registerEventHandler(handler: EventHandler) = service.addEventHandler(handler)

    override fun unregisterEventHandler(handler: EventHandler) = service.removeEventHandler(handler)

    /**
     * The service's NetflixResult is dropped here because the interface declares Unit;
     * hideAccessButton below does the same.
     */
    override fun showAccessButton(activity: Activity, location: Location) {
        service.showNetflixAccessButton(activity, location)
    }

    override fun hideAccessButton(activity: Activity) {
        service.hideNetflixAccessButton(activity)
    }

    override suspend fun showParentalGate() = service.showParentalGate()

    override fun presentUpgradeMembership() = service.showUpgradeMembership()

    override suspend fun checkAccess(): CheckAccessResult = service.checkPlayerAccess()

    override fun accessResults(): Flow<CheckAccessResult> = service.observeCheckAccessResult()
}
