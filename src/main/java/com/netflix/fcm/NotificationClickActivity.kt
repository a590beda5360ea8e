/*
 * Reads the action and the JSON extra from the tapped notification's intent; only the clicked
 * action is reported as ACKNOWLEDGED and relaunches the app, while any other action is logged and
 * the activity just finishes.
 */
package com.netflix.fcm

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.netflix.games.NetflixGames
import com.netflix.games.messaging.notifications.NotificationEvent
import com.netflix.mediaclient.Log

internal class NotificationClickActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a tap, report it and relaunch the app with the notification data, then close.

        val pendingIntent = intent
        val action = pendingIntent.action
        val data = pendingIntent.getStringExtra("com.netflix.fcm.EXTRA_DATA")

        if (action == "com.netflix.fcm.NOTIFICATION_CLICKED") {
            // A missing extra is reported as "{}", but the launch intent below still gets the
            // original, possibly null, data.
            val payload = data ?: "{}"

            // Report the acknowledgement.
            NetflixGames.getInstance().notificationsApi.handleNotificationEvent(NotificationEvent.ACKNOWLEDGED, payload)

            Log.verbose("nf_NotificationActionReceiver", "Notification clicked: $data")
            // With no launcher activity this is null, so nothing starts.
            val launchIntent: Intent? = packageManager.getLaunchIntentForPackage(packageName)
            launchIntent?.let {
                it.putExtra("notification_data", data)
                // SINGLE_TOP lets a running top instance take the intent through onNewIntent.
                it.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }

            launchIntent?.let { startActivity(it) }
        } else {
            Log.info("nf_NotificationActionReceiver", "Unknown action received: $action")
        }
        finish()
    }

    companion object
}
