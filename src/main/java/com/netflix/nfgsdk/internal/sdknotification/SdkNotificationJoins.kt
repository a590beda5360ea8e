/*
 * Extension functions give the plug-in, pop-up and manager members the names that the notification
 * manager and its agent call them by. Each one passes its arguments straight to the wrapped member
 * and keeps no state of its own. For a key, the plug-in builds a view and then hears whether it
 * was shown, tapped or dismissed. The pop-up shows a view, and its leave time is converted to a
 * Long from animationTimeMs.
 */
package com.netflix.nfgsdk.internal.sdknotification

import android.app.Activity
import android.content.Context
import com.netflix.nfgsdk.internal.sdknotification.model.SdkNotification
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView
import com.netflix.nfgsdk.internal.sdknotification.popup.SdkNotificationPopup
import kotlinx.coroutines.flow.Flow

/*
 * The notification manager and its agent call the overlay's plug-ins (SdkNotification) and pop-up
 * (SdkNotificationPopup) by other names than those declare: these are those names.
 */

/** Emits when the notification has something to show. */
internal fun SdkNotification.readyFlow(): Flow<Unit> = observeTriggers()

/** The pop-up's view for the key, or null when there is nothing to show. */
internal suspend fun SdkNotification.createView(context: Context, key: String): NotificationsView? =
    createNotificationView(context, key)

/**
 * Passes the tap to the plug-in's onClicked. Unlike the other key calls it does not suspend, so it
 * can run directly where the click is handled.
 */
internal fun SdkNotification.onClick(context: Context, key: String) = onClicked(context, key)

/**
 * Tells the plug-in's onShown that the pop-up for the key is on screen. It suspends, so it must be
 * called from a coroutine.
 */
internal suspend fun SdkNotification.markShown(key: String) = onShown(key)

/** The pop-up for the key is gone. */
internal suspend fun SdkNotification.markCompleted(key: String) = onDismissed(key)

/** Shows the view over the activity and runs [onShown] once it is up, for the pop-up's display time. */
internal suspend fun SdkNotificationPopup.show(activity: Activity, view: NotificationsView, onShown: suspend () -> Unit) =
    showAndRun(activity, view, onShown)

/** The time the pop-up takes to leave, after it is dismissed. */
internal fun SdkNotificationPopup.dismissDelayMillis(): Long = animationTimeMs().toLong()

/** Adds a source of pop-ups. */
internal fun SdkNotificationManager.add(notification: SdkNotification) = addNotification(notification)

/** Stops showing pop-ups and forgets the sources. */
internal fun SdkNotificationManager.release() = stop()
