/*
 * Serves the identity screen from the platform's user agent, which is looked up again on every
 * call, so it is found once the platform exists. Without a user agent each request falls back to a
 * network-error result. The tooltip flag lives in private shared preferences reached through the
 * agent's context.
 */
package com.netflix.mediaclient.ui.identity

import android.content.Context
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.ServiceAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.playeridentity.SuggestStatus
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.FetchSuggestedHandleRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import com.netflix.nfgsdk.internal.playeridentity.Status as ResultCode

/**
 * The identity screen's repository on the platform's user agent: the profiles it holds, the handle
 * requests (availability, suggestion, set) and whether the suggest-handle tooltip was shown (kept in
 * the shared preferences [PREFS]). Without a platform the requests end as network errors.
 */
class IdentityRepositoryImpl : IdentityRepository {

    private fun userAgent(): UserAgent? =
        NetflixPlatformProvider.netflixPlatformProperty?.getAgentRepository()?.getAgent(UserAgent::class.java)

    /**
     * Preferences are reachable only when the user agent is a ServiceAgent with a context;
     * otherwise this is null.
     */
    private fun prefs() = ((userAgent() as? ServiceAgent)?.getContext())
        ?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** Reports the user agent's profiles and its current one; with no current profile there is none to report. */
    override fun getProfilesList(onResponse: (status: Status, profileList: List<UserProfile>, activeProfile: UserProfile) -> Unit) {
        // With no user agent or no current profile, the callback is never called.
        val userAgent = userAgent() ?: return
        val current = userAgent.getCurrentProfile() ?: return
        // If the agent has no profile list, the current profile alone is reported.
        onResponse(CommonStatus.OK, userAgent.getAllProfiles()?.toList() ?: listOf(current), current)
    }

    override suspend fun fetchSuggestedHandle(): FetchSuggestedHandleRequest.CompositeMetrics {
        val userAgent = userAgent() ?: return FetchSuggestedHandleRequest.CompositeMetrics(SuggestStatus.NetworkError)
        return FetchSuggestedHandleRequest(userAgent, userAgent.getCurrentProfile()?.fullHandle ?: "").execute()
    }

    override suspend fun setHandle(handle: String): SetHandleRequest.Result {
        val userAgent = userAgent() ?: return SetHandleRequest.Result(ResultCode.NetworkError, null, null)
        return userAgent.setHandle(handle)
    }

    override suspend fun checkHandleAvailability(handle: String): CheckHandleAvailabilityRequest.Result {
        val userAgent = userAgent() ?: return CheckHandleAvailabilityRequest.Result(ResultCode.NetworkError, null)
        return CheckHandleAvailabilityRequest(userAgent, handle).checkAvailability()
    }

    /**
     * The tooltip shows only when the flag reads false. A missing key reads false, so the answer
     * is true. Without preferences the null result is not false, so the tooltip is not shown.
     */
    override fun shouldShowSuggestHandleTooltip(): Boolean = prefs()?.getBoolean(KEY_TOOLTIP_SHOWN, false) == false

    override fun suggestHandleTooltipShown() {
        // apply writes in the background; with no preferences nothing is recorded.
        prefs()?.edit()?.putBoolean(KEY_TOOLTIP_SHOWN, true)?.apply()
    }

    private companion object {
        const val PREFS = "nf_identity"
        const val KEY_TOOLTIP_SHOWN = "suggest_handle_tooltip_shown"
    }
}
