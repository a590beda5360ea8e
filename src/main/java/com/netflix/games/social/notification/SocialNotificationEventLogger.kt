/*
 * SocialNotificationMetrics calls this contract once for each pop-up that is presented or
 * selected.
 */
package com.netflix.games.social.notification

import com.netflix.cl.model.AppView

/** Logs a friend-request pop-up presented or selected. */
interface SocialNotificationEventLogger {
    fun logPresented(appView: AppView, notificationId: String, details: String?)

    /**
     * The details may be null.
     */
    fun logSelected(appView: AppView, notificationId: String, details: String?)
}
