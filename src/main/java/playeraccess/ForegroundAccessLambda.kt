/*
 * Re-checks access when the app returns to the foreground and passes the result on with showUi
 * false, only under the condition below.
 */
package playeraccess

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.NetflixActivityStateManager

    internal suspend fun AccessServiceImpl.onAppForegrounded() {
        val result = checkAccess("app_foregrounded")
        val ordinal = result.state.ordinal
        // Both must hold: the result state's ordinal is 2 or 3, and the last stopped activity is
        // one of accessActivities.
        if ((ordinal == 2 || ordinal == 3) &&
            AccessServiceImpl.accessActivities.contains(NetflixActivityStateManager.lastStoppedNetflixActivity)) {
            // Show Netflix UI
            Log.debug("nf_AccessServiceImpl", "Showing Netflix UI on app foreground")
            handleCheckAccessResult(result, false)
        }
    }
