/*
 * The contract a feature implements to feed pop-ups to the overlay. observe signals that something
 * is ready, and then, for each key, the caller builds a view and reports the shown, tapped and
 * dismissed steps.
 */
package com.netflix.nfgsdk.internal.sdknotification.handler

import android.content.Context
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView
import kotlinx.coroutines.flow.Flow

/**
 * A feature's in-game pop-ups (the achievement unlocks): when there is something to show, the
 * pop-up's view under a key, and what became of it (shown, tapped, dismissed).
 */
interface NotificationHandler {
    /** Emits when there is something to show. */
    fun observe(): Flow<Unit>

    /** The pop-up for [key], or null when there is nothing to show. */
    suspend fun buildNotification(context: Context, key: String): NotificationsView?

    suspend fun markShown(key: String)

    /** The pop-up for [key] was tapped. */
    fun openAchievements(context: Context, key: String)

    /**
     * The last call for a key, made after its pop-up has gone. It suspends, so it must be called
     * from a coroutine.
     */
    suspend fun dismiss(key: String)
}
