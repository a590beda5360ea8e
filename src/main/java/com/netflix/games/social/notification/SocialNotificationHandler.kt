/*
 * Gates the social notification plug-in on a config check. SocialNotificationHandler wraps another
 * NotificationPlugin and checks the config on every trigger and every view creation. Shown,
 * clicked and dismissed calls pass straight through. The config holds a lambda, so the flag is
 * read on each check rather than captured once.
 */
package com.netflix.games.social.notification

import android.content.Context
import com.netflix.games.social.SocialUtil
import com.netflix.nfgsdk.internal.sdknotification.plugin.NotificationPlugin
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

/** When the social pop-ups may show: while the social features are on. */
class SocialNotificationConfig(private val enabled: () -> Boolean = { SocialUtil.isEnabled }) {
    // The lambda runs on every call, so a change to the flag applies from the next trigger or view
    // onward.
    fun isEnabled(): Boolean = enabled()
}

/** The social plug-in of the in-game notification overlay: the pop-ups of [ui], triggered while [config] allows them. */
class SocialNotificationHandler(
    private val ui: NotificationPlugin,
    private val config: SocialNotificationConfig,
) : NotificationPlugin {
    /**
     * Triggers that arrive while the feature is disabled are dropped, not held back for later.
     */
    override fun observeTriggers(): Flow<Unit> = ui.observeTriggers().filter { config.isEnabled() }

    /**
     * The check is repeated here, so a trigger that passed the filter still yields null if the
     * feature was turned off before the view is built.
     */
    override suspend fun createNotificationView(context: Context, key: String): NotificationsView? =
        if (config.isEnabled()) ui.createNotificationView(context, key) else null

    /**
     * These calls skip the config check, so a view that is already showing still reports its
     * lifecycle after the feature is turned off.
     */
    override suspend fun onShown(key: String) = ui.onShown(key)

    override fun onClicked(context: Context, key: String) = ui.onClicked(context, key)

    override suspend fun onDismissed(key: String) = ui.onDismissed(key)
}
