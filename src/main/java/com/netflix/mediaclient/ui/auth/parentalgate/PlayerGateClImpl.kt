/*
 * Reports player-gate events to two sinks: navigation-level timing goes to the QoE navigation
 * tracker, and birthdate-submission outcomes go to the logging session API. Both navigation
 * methods do nothing unless the host is a NetflixActivity, the target view is non-null and a QoE
 * instance with a tracker exists. logSubmitBirthdate opens a session and ends or cancels it within
 * the same call.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import androidx.fragment.app.FragmentActivity

import com.netflix.cl.Logger
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.session.action.ActionFailed
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.nfgsdk.internal.qoe.api.QoeApi
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason

class PlayerGateClImpl : PlayerGateCl {
    override fun startNavigationLevel(
        hostActivity: FragmentActivity?,
        targetView: com.netflix.cl.model.AppView?,
        previousLocation: PlayerGateLocation?,
    ) {
        (hostActivity as? NetflixActivity)?.let { activity ->
            targetView?.let {
                // The previous location, when given, is turned into tracking info for the tracker.
                QoeApi.getInstance()?.navigationTracker()?.startNavigationLevel(
                    navigateFrom = activity,
                    navigateTo = it,
                    previousLocation?.toTrackingInfo(),
                )
            }
        }
    }

    override fun logSubmitBirthdate(
        isSuccess: Boolean,
        location: PlayerGateLocation?,
        attempts: Int,
    ) {
        // Each call opens a new Navigate session for the parental controls modal with the submit
        // command and closes it before returning.
        val commandSession =
            Logger.INSTANCE.startSession(
                Navigate(
                    com.netflix.cl.model.AppView.parentalControlsModal,
                    null,
                    CommandValue.SubmitCommand,
                    location?.toTrackingInfo(),
                ),
            )

        when {
            isSuccess ->
                Logger.INSTANCE.endSession(commandSession)

            else -> {
                // On failure the session is looked up again. If it is found, it ends as
                // ActionFailed labeled with the attempt count, for example "attempt 3"; if not,
                // the id is cancelled so that it is not left open.
                val session = Logger.INSTANCE.getSession(commandSession)
                if (session != null) {
                    Logger.INSTANCE.endSession(
                        ActionFailed(
                            session,
                            "attempt $attempts",
                        ),
                    )
                } else {
                    Logger.INSTANCE.cancelSession(commandSession)
                }
            }
        }
    }

    override fun endNavigationLevel(
        hostActivity: FragmentActivity?,
        targetView: com.netflix.cl.model.AppView?,
        durationReason: RenderCompletionReason,
        isImmaturePerfEnd: Boolean,
    ) {
        (hostActivity as? NetflixActivity)?.let { activity ->
            targetView?.let {
                // durationReason and isImmaturePerfEnd are passed to the tracker unchanged.
                QoeApi.getInstance()?.navigationTracker()?.endNavigationLevel(
                    navigateFrom = activity,
                    navigateTo = it,
                    durationReason = durationReason,
                    isImmaturePerfEnd = isImmaturePerfEnd,
                )
            }
        }
    }
}
