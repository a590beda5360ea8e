/*
 * Answers notification-settings questions by reading Android system state on every access: the
 * ringer mode from AudioManager for sound and vibrate, and NotificationManagerCompat for the
 * app-wide alert switch and one channel's badge setting. Nothing is cached, so each value follows
 * the device's current state, and isGranted reuses the alert check for the permission interface.
 */
package com.netflix.games.messaging.notifications

import android.content.Context
import android.media.AudioManager
import androidx.core.app.NotificationManagerCompat
import com.netflix.games.logging.Metrics
import com.netflix.games.logging.StoreTracing
import com.netflix.games.messaging.core.NotificationSettings
import com.netflix.games.messaging.push.NotificationPermission

/** An implementation of [NotificationSettings] which proxies [NotificationManagerCompat] and [AudioManager] system services. */
class NotificationManagerImpl internal constructor(
    context: Context,
    override val metrics: Metrics,
    override val tag: String = "NotificationManagerImpl"
) : NotificationSettings, NotificationPermission, StoreTracing {
    private val notificationManager = NotificationManagerCompat.from(context)
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * Only normal ringer mode counts; silent and vibrate modes both give false.
     */
    override val isSoundEnabled: Boolean get() = audioManager.ringerMode == AudioManager.RINGER_MODE_NORMAL

    override val isAlertEnabled: Boolean
        get() {
            // Logged through StoreTracing on each read, unlike the other properties.
            logInfo("areNotificationsEnabled()")
            return notificationManager.areNotificationsEnabled()
        }

    /**
     * False only in silent mode.
     */
    override val isVibrateEnabled: Boolean
        get() = audioManager.ringerMode == AudioManager.RINGER_MODE_VIBRATE ||
                audioManager.ringerMode == AudioManager.RINGER_MODE_NORMAL

    /**
     * A missing channel yields null and thus false, which is also what happens below API 26, where
     * the compat lookup returns null.
     */
    override val isBadgeEnabled: Boolean
        get() = notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID)?.canShowBadge() == true

    /** The messaging onboarding's name for [isAlertEnabled]. */
    override fun isGranted(): Boolean = isAlertEnabled

    companion object {
        private const val NOTIFICATION_CHANNEL_ID = "netflix_notifications"
    }
}
