/*
 * The contract the notification manager drives: a trigger flow, then a view built for a key, then
 * three callbacks that report what became of that pop-up.
 */
package com.netflix.nfgsdk.internal.sdknotification.plugin

import android.content.Context
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView
import kotlinx.coroutines.flow.Flow

/**
 * A source of in-game pop-ups (the social friend requests): it says when it has something to show,
 * builds the pop-up's view under a key, and hears what became of it.
 */
interface NotificationPlugin {
    /** Emits when the plug-in has a pop-up to show. */
    fun observeTriggers(): Flow<Unit>

    /** The pop-up for [key], or null when there is nothing to show. */
    suspend fun createNotificationView(context: Context, key: String): NotificationsView?

    suspend fun onShown(key: String)

    /**
     * The tap callback. Unlike onShown and onDismissed, it does not suspend.
     */
    fun onClicked(context: Context, key: String)

    /**
     * The last callback for a key, reached once the pop-up is dismissed. It suspends, so it must
     * be called from a coroutine.
     */
    suspend fun onDismissed(key: String)
}
