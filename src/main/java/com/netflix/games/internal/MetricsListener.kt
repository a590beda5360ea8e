/*
 * Once the user agent is ready, the reporter is marked ready and the FcmAgent is started with that
 * agent, the reporter's context and coroutine scope, the app configuration and the
 * notification-permission flow; user-agent errors are ignored.
 */
package com.netflix.games.internal

import com.netflix.fcm.FcmAgent
import com.netflix.mediaclient.android.app.AppConfig
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.UserAgentListener
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.NotificationPermissionStateManager

class MetricsListener(private val reporter: MetricsReporter) : UserAgentListener {
    override fun onUserAgentError(status: Status) = Unit

    override fun onUserAgentReady(manager: UserAgent) {
        with(reporter) {
            // The reporter is marked ready first, so this happens even if the lookup below throws:
            // requireNotNull fails when the service manager has no FcmAgent.
            reporter.markUserAgentReady()
            (requireNotNull(reporter.services.serviceManager().getAgent(FcmAgent::class.java)) as FcmAgent)
                .start(
                    manager,
                    reporter.appContext,
                    reporter.coroutineScope,
                    AppConfig.from(reporter.services.serviceManager().getConfiguration()),
                    NotificationPermissionStateManager.notificationPermissionFlow()
                )
        }
    }
}
