/*
 * Persists the push notification token in private shared preferences under a single key, logging
 * each read and write through StoreTracing.
 */
package com.netflix.games.messaging.notifications

import android.content.Context
import com.netflix.games.logging.Metrics
import com.netflix.games.logging.StoreTracing
import com.netflix.games.messaging.core.NotificationTokenStore

internal class NotificationsStoreImpl internal constructor(
    context: Context,
    override val metrics: Metrics,
    override val tag: String = "NotificationsStoreImpl"
) : NotificationTokenStore, StoreTracing {
    private val preferences = context.getSharedPreferences("nfxpref", Context.MODE_PRIVATE)

    override fun readNotificationToken(): String? {
        logInfo("readNotificationToken()")
        // Returns null until a token has been written.
        return preferences.getString("nf_push_token", null)
    }

    override fun writeNotificationToken(notificationToken: String) {
        logInfo("writeNotificationToken(notificationToken=$notificationToken)")
        // apply writes to disk asynchronously, but a read in the same process right after sees the
        // new value.
        preferences.edit().putString("nf_push_token", notificationToken).apply()
    }

    companion object
}
