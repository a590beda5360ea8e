package com.netflix.nfgsdk.internal.qoe.api.navigation

import android.content.Context
import com.netflix.mediaclient.ui.NetflixActivity

/**
 * Ends the render navigation level session with the given [reason]
 * when this context is a [NetflixActivity].
 */
fun Context.endRenderNavigationLevelSession(reason: RenderCompletionReason) {
    // Any other Context, such as an Application, makes this a silent no-op.
    val activity = (this as? NetflixActivity) ?: return
    activity.endRenderNavigationLevelSession(reason)
}
