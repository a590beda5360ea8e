/*
 * Declares the platform lifecycle. Init and release bracket its use, readiness can be polled or
 * observed through listeners, and status is fetched by suspending.
 */
package com.netflix.mediaclient.service

import com.netflix.mediaclient.android.app.Status

interface NetflixPlatform {
    fun getPlatformName(): String

    val platformInfo: PlatformInfo

    fun isReady(): Boolean

    fun addListener(listener: ServiceStatusListener)

    fun getValidationResult(): String

    suspend fun fetchStatus(): Status

    fun init()

    fun release()
}
