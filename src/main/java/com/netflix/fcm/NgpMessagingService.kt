/*
 * Receives Firebase messages and logs each one along with its notification and data. Messages with
 * a non-empty data map go to MessageDataHandler, with this service as the context. Messages that
 * carry only a notification stop after logging. A new token is only logged, not stored.
 */
package com.netflix.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.netflix.mediaclient.Log

class NgpMessagingService : FirebaseMessagingService() {
    companion object {
        private const val TAG = "NgpMessagingService"
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        val messageBody = remoteMessage.notification
        val data = remoteMessage.data
        Log.debug(TAG, "OnMessageReceived: Notification=$messageBody Data=$data")

        if (remoteMessage.data.isEmpty()) {
            return
        }

        MessageDataHandler.handle(this, remoteMessage.data)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.debug(TAG, "Default Firebase app onNewToken")
    }
}
