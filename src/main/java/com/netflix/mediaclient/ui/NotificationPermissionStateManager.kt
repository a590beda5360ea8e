/*
 * Passes each notification permission result from an activity result launcher to a shared flow.
 * The flow replays nothing and buffers one value, dropping the oldest, so only active collectors
 * see results.
 */
package com.netflix.mediaclient.ui

import androidx.activity.ComponentActivity

import androidx.activity.result.contract.ActivityResultContracts.RequestPermission

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

object NotificationPermissionStateManager {
    private val permissionResults = MutableSharedFlow<Boolean>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    fun notificationPermissionFlow(): Flow<Boolean> = permissionResults

    private fun emitPermissionResult(b: Boolean) {
        permissionResults.tryEmit(b)
    }

    /**
     * Like any activity result registration, this must run before the activity is started.
     */
    fun createPermissionRequestLauncher(activity: ComponentActivity) =
        activity.registerForActivityResult(
            RequestPermission()
        ) { isGranted ->
            emitPermissionResult(isGranted)
        }
}
