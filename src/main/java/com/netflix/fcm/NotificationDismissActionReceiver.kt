/*
 * Turns a notification-dismissed broadcast into a DISMISSED event for the notifications API,
 * passing the intent's string extra as the payload. Any other action, including one from a null
 * intent, is only logged as a warning.
 */
package com.netflix.fcm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.netflix.games.NetflixGames
import com.netflix.games.messaging.notifications.NotificationEvent
import com.netflix.mediaclient.Log

class NotificationDismissActionReceiver : BroadcastReceiver() {
    companion object {
        private const val TAG = "nf_NotificationDismissActionReceiver"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        val intentAction = intent?.action
        val payload = intent?.getStringExtra("com.netflix.fcm.EXTRA_DATA")
        if (intentAction == "com.netflix.fcm.NOTIFICATION_DISMISSED") {
            // A missing extra is replaced with "{}", so the handler always receives a string.
            NetflixGames.getInstance().notificationsApi.handleNotificationEvent(NotificationEvent.DISMISSED, payload ?: "{}")
            Log.info(TAG, "Notification dismissed: $payload")
        } else {
            Log.warn(TAG, "Unknown action received: $intentAction")
        }
    }
}
