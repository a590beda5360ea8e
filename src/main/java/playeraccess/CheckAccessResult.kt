/*
 * Holds one access-check outcome: the next state, its status, an optional log reason and
 * profile-gate reason, and a cache flag. toString wraps logReason in quotes.
 */
package playeraccess

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.api.ProfileGateReason

data class CheckAccessResult internal constructor(
    val state: CheckAccessState,
    val status: Status,
    val logReason: String? = null,
    val profileGateReason: ProfileGateReason? = null,
    val isCached: Boolean = false,
) {
    override fun toString(): String =
        "CheckAccessResult state=$state, status=$status, logReason=\"$logReason\", " +
            "profileGateReason=$profileGateReason, isCached=$isCached"
}
