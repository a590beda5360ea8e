/*
 * Reports kids welcome screen events. Showing the dialog adds a KidsMode context to the shared
 * Logger.INSTANCE and reports the landing page to the current QoE navigator. The next button wraps
 * a navigation report in a Navigate session on the injected logger. Privacy clicks and billboard
 * image loads each become one discrete event.
 */
package com.netflix.mediaclient.ui.auth.welcome.kids

import com.netflix.nfgsdk.internal.qoe.api.navigation.NavigationQoe as PageLogger
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.context.KidsMode
import com.netflix.cl.model.event.discrete.Presented
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.auth.welcome.WelcomeBillboardTrackingInfo
import com.netflix.nfgsdk.internal.qoe.api.QoeApi as KidsSdkImpl
import com.netflix.nfgsdk.internal.qoe.api.QoeReporter as KidsSdkProvider

class KidsWelcomeLoggerImpl(private val logger: Logger) : KidsWelcomeLogger {

    override fun onDialogShown(activity: NetflixActivity) {

        Logger.INSTANCE.addContext(KidsMode())
        (KidsSdkProvider.current() as KidsSdkImpl?)?.navigator?.let {
            PageLogger.onPageShown(it, activity, AppView.nmLanding)
        }
    }

    override fun onNextButtonClick(activity: NetflixActivity) {

        // The session starts before the navigation report and ends after it, so the report falls
        // inside it. The sessionId pairs the two calls.
        val sessionId = logger.startSession(Navigate(AppView.nextButton, AppView.nmLanding, null, null))

        (KidsSdkProvider.current() as KidsSdkImpl?)?.navigator?.let { PageLogger.onNavigate(
            it,
            activity,
            AppView.nmLanding,
        ) }

        logger.endSession(sessionId)
    }

    override fun onPrivacyClick() {
        logger.logEvent(Selected(AppView.privacyPolicy, AppView.nmLanding, CommandValue.SelectCommand, null))
    }

    override fun onServerImageLoad(success: Boolean, trackingInfo: WelcomeBillboardTrackingInfo?) {
        logger.logEvent(
            Presented(
                AppView.billboard,
                !success,
                trackingInfo,
            ),
        )
    }
}
