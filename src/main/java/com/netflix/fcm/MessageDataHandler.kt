/*
 * Forwards every received data map, whatever its keys, straight to the notification presenter.
 */
package com.netflix.fcm

import android.content.Context

/**
 * Handles the data of a received push message: it is shown as a notification.
 */
internal object MessageDataHandler {
    fun handle(context: Context, data: Map<String, String>) {
        NotificationPresenter.show(context, data)
    }
}
