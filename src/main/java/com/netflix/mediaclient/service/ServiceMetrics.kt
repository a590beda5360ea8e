/*
 * Holds no state: each call reads NetflixPlatformProvider afresh, and the session id may be null.
 */
package com.netflix.mediaclient.service

import com.netflix.cl.model.game.GameSdkType

/** The running platform's values that the SDK's events carry: the game's play session and the SDK type. */
class ServiceMetrics {
    fun gamePlaySessionId(): String? = NetflixPlatformProvider.gamePlaySessionId

    fun gameSdkType(): GameSdkType = NetflixPlatformProvider.gameSdkType
}
