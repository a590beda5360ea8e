/*
 * Stands in for the notification plugin and builds the real one on first use. Every call is then
 * forwarded to it unchanged.
 */
package com.netflix.games.social.ui.notification

import android.content.Context
import com.netflix.games.social.notification.SocialNotificationMetrics
import com.netflix.games.social.notification.SocialNotificationPlugin
import com.netflix.games.social.ui.provider.SocialRepoProvider
import com.netflix.nfgsdk.internal.sdknotification.plugin.NotificationPlugin
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * The friend-request pop-ups ([SocialNotificationPlugin]) on the screens' repository, which is
 * looked up when the overlay first asks for them (the notification agent starts before the
 * platform's agents are reachable).
 */
class SocialNotificationUi private constructor(private val plugin: Lazy<NotificationPlugin>) : NotificationPlugin {
    /**
     * Wrapping the call in flow defers the plugin lookup until the flow is collected, rather than
     * when observeTriggers is called.
     */
    override fun observeTriggers(): Flow<Unit> = flow { emitAll(plugin.value.observeTriggers()) }

    override suspend fun createNotificationView(context: Context, key: String): NotificationsView? =
        plugin.value.createNotificationView(context, key)

    override suspend fun onShown(key: String) = plugin.value.onShown(key)

    override fun onClicked(context: Context, key: String) = plugin.value.onClicked(context, key)

    override suspend fun onDismissed(key: String) = plugin.value.onDismissed(key)

    companion object {
        // Kotlin's lazy is synchronized by default, so the plugin and its repository lookup are
        // created only once, even when first calls race. The first use of any member triggers it.
        fun create(): SocialNotificationUi =
            SocialNotificationUi(lazy { SocialNotificationPlugin(SocialRepoProvider.provide(), SocialNotificationMetrics()) })
    }
}
