/*
 * Declares the kids welcome dialog's logging calls; showing and Next need the hosting activity,
 * and the image load reports success with optional billboard tracking info.
 */
package com.netflix.mediaclient.ui.auth.welcome.kids

import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.auth.welcome.WelcomeBillboardTrackingInfo

/** What the kids welcome dialog logs: its showing, its Next and privacy clicks, its billboard's load. */
interface KidsWelcomeLogger {
    fun onDialogShown(activity: NetflixActivity)

    fun onNextButtonClick(activity: NetflixActivity)

    fun onPrivacyClick()

    fun onServerImageLoad(success: Boolean, trackingInfo: WelcomeBillboardTrackingInfo?)
}
