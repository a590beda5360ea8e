/*
 * Declares the access service behind AccessClient. Checks, the parental gate and the token request
 * suspend, while transfer info, handler registration and the button calls are plain calls. The
 * button calls report their outcome as a NetflixResult<Unit>, and the latest check result can be
 * observed as a Flow or cleared with resetCheckAccessResult.
 */
package com.netflix.games.player.access

import android.app.Activity
import com.netflix.games.NetflixResult
import kotlinx.coroutines.flow.Flow

/**
 * Player access: runs the access check and the screens it leads to, and tells the game's event
 * handlers when access changes.
 */
interface AccessService {
    suspend fun checkPlayerAccess(): CheckAccessResult

    fun observeCheckAccessResult(): Flow<CheckAccessResult>

    suspend fun resetCheckAccessResult()

    suspend fun requestPlayerAccess(shouldNotify: Boolean): NetflixResult<PlayerAccessInfo>

    fun getPlayerTransferInfo(): NetflixResult<PlayerTransferInfo>

    suspend fun getPlayerToken(): NetflixResult<String>

    fun addEventHandler(handler: EventHandler)

    fun removeEventHandler(handler: EventHandler)

    fun showNetflixAccessButton(activity: Activity, location: Location): NetflixResult<Unit>

    fun hideNetflixAccessButton(activity: Activity): NetflixResult<Unit>

    suspend fun showParentalGate(): NetflixResult<ParentalGateResult>

    fun showUpgradeMembership()
}
