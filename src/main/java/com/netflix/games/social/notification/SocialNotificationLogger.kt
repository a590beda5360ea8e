/*
 * Sends social-notification presented and selected events through a ClLogger, a DefaultClLogger
 * unless another is passed in, as the SocialNotificationEventLogger implementation.
 */
package com.netflix.games.social.notification

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.game.SocialNotificationPresented
import com.netflix.cl.model.event.discrete.game.SocialNotificationSelected
import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.DefaultClLogger

internal class SocialNotificationLogger(
    private val logger: ClLogger = DefaultClLogger()
) : SocialNotificationEventLogger {
    override fun logPresented(appView: AppView, notificationId: String, details: String?) {
        logger.log(SocialNotificationPresented(appView, notificationId, details))
    }

    override fun logSelected(appView: AppView, notificationId: String, details: String?) {
        // Selection events add CommandValue.SelectCommand; presentation events carry only the
        // view, notification id and details.
        logger.log(SocialNotificationSelected(CommandValue.SelectCommand, appView, notificationId, details))
    }
}
