package com.netflix.mediaclient.ui.identity

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.FetchSuggestedHandleRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest

/**
 * Profile and handle operations; the handle calls suspend, while the profile list arrives through
 * a callback.
 */
interface IdentityRepository {

    /**
     * The callback receives the request status together with the full profile list and the
     * currently active profile.
     */
    fun getProfilesList(onResponse: (status: Status, profileList: List<UserProfile>, activeProfile: UserProfile) -> Unit)

    suspend fun fetchSuggestedHandle(): FetchSuggestedHandleRequest.CompositeMetrics

    suspend fun setHandle(handle: String): SetHandleRequest.Result

    suspend fun checkHandleAvailability(handle: String): CheckHandleAvailabilityRequest.Result

    /**
     * Returns true if the tooltip to guide users about the related
     * UI changes for this feature had not been shown before.
     */
    fun shouldShowSuggestHandleTooltip(): Boolean

    /**
     * Called once the tooltip that explains the related UI changes related
     * to this feature have been shown to user.
     */
    fun suggestHandleTooltipShown()

}
