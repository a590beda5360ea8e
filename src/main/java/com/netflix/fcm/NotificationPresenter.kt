package com.netflix.fcm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import org.json.JSONObject
import com.netflix.games.NetflixGames
import com.netflix.games.messaging.notifications.NotificationEvent
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.R as NfgsdkR
import kotlin.random.Random

internal object NotificationPresenter {
    fun show(context: Context, data: Map<String, String>) {
        // Serialize the message data as JSON.
        val jsonData = JSONObject().apply {
            // Every value is stored as a string. This same JSON goes into each reported event and
            // into both intents.
            data.entries.forEach { put(it.key, it.value) }
        }.toString()

        // Report notification reception.
        NetflixGames.getInstance().notificationsApi.handleNotificationEvent(NotificationEvent.RECEIVED, jsonData)

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        Log.verbose("nf_NotificationPresenter", "notificationManager $notificationManager")

        // A message without "title" shows the literal text "title:null".
        val title = data["title"] ?: "title:null"
        // "text" wins over "body". If both are missing, the message is null and no content text is
        // set.
        val message = data["text"] ?: data["body"]

        // The message type serves as both channel id and channel name.
        val channelName = data["type"] ?: "Game Notifications"
        // Without "type", the id and name defaults differ. With "type", every message of that type
        // shares one channel.
        val channelId = data["type"] ?: "netflix_notifications"

        // Messages with the same collapse key share a notification id, so a newer one replaces the older.
        val collapseIdHash = data["collapse_key"]?.hashCode()
        // Equal collapse keys give equal ids, for example two messages with collapse_key "a".
        // Different keys can still collide by hash. Without a key, the id is random.
        val notificationId = collapseIdHash ?: Random.nextInt()

        // Use FLAG_UPDATE_CURRENT since passing extra data into the intent.
        val onClickIntent = Intent(context, NotificationClickActivity::class.java).apply {
            action = "com.netflix.fcm.NOTIFICATION_CLICKED"
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("com.netflix.fcm.EXTRA_DATA", jsonData)
        }

        val onDismissIntent = Intent(context, NotificationDismissActionReceiver::class.java).apply {
            action = "com.netflix.fcm.NOTIFICATION_DISMISSED"
            putExtra("com.netflix.fcm.EXTRA_DATA", jsonData)
        }

        // Each notification's id is its intents' request code, so each keeps its own payload; a
        // notification that replaces another (same collapse key) updates its intents' extra.
        val onClickPendingIntent = PendingIntent.getActivity(
            context,
            notificationId,
            onClickIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
        val onDismissPendingIntent = PendingIntent.getBroadcast(
            context,
            notificationId,
            onDismissIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )

        val notification = Notification.Builder(context, channelId)
            .apply {
                setTicker(title)
                setAutoCancel(true)
                setContentTitle(title)

                val originalMessage = message
                if (originalMessage != null) {
                    setContentText(originalMessage)
                }

                setContentText(message)
                // getIdentifier returns 0 when the app has no drawable by that name.
                val id = context.resources.getIdentifier("ic_netflix_notification", "drawable", context.packageName)
                setSmallIcon(
                    if (id == 0) {
                        // Fallback to the app icon.
                        context.applicationInfo.icon
                    } else {
                        id
                    },
                )

                setColor(context.resources.getColor(NfgsdkR.color.brand_red, context.theme))
                // When a later message reuses an id through the same collapse key, it replaces the
                // notification silently instead of alerting again.
                setOnlyAlertOnce(true)
                setVisibility(Notification.VISIBILITY_PUBLIC)

                // Attach pending intents for tap and dismiss.
                setContentIntent(onClickPendingIntent)
                setDeleteIntent(onDismissPendingIntent)
            }.build()

        // Create the channel.
        val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
        // The channel must exist before notify. Re-creating an existing id keeps the importance
        // the user already chose.
        notificationManager.createNotificationChannel(channel)

        Log.verbose("nf_NotificationPresenter", "showing notification now.")

        // Report the presentation.
        NetflixGames.getInstance().notificationsApi.handleNotificationEvent(NotificationEvent.PRESENTED, jsonData)
        notificationManager.notify(notificationId, notification)
    }
}
