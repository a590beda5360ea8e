/*
 * Fetches account data through the GraphQL repository and, when the status is OK, writes the
 * fetched profiles and then the user account into the user agent's shared state. Any other status
 * only logs a failure. The fetched response is returned either way, so the caller reads the status
 * and decides what to do next.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.user.graphql.AccountDataFetcher

/**
 * Refreshes the profile list of the user agent from freshly fetched account data.
 */
class FlowRefreshProfiles(private val userAgent: UserAgentImpl) {

    suspend fun refreshProfileList(keepProfileInState: Boolean): UserAgent.AccountDataResult {
        val appContext = userAgent.getContext().applicationContext
        val tag = userAgent.getUserAgentState().getLogPrefix()
        Log.d("nf_userAgent_FlowRefreshProfiles",
            "$tag refreshProfileList:: initialize user agent on response"
        )
        // A new fetcher is built from the agent's repository on each call, and the call suspends
        // until the fetch completes.
        val response =
            AccountDataFetcher(userAgent.getGraphQLRepository())
                .fetch()
        if (response.getStatusCode() === StatusCode.OK) {
            Log.d(
                "nf_userAgent_FlowRefreshProfiles",
                "Account data fetched for profile list refresh: " + response.getAccountData()
            )
            // An OK response is expected to carry account data. The !! throws a
            // NullPointerException if it does not, before either update runs.
            userAgent.getUserAgentState().updateProfiles(response.getAccountData()!!.getProfiles())
            userAgent.getUserAgentState().updateUserAccount(response.getAccountData().getUserAccount())
            Log.i("nf_userAgent_FlowRefreshProfiles","%s Profile list refreshed...", tag)
        } else {
            Log.e(
                "nf_userAgent_FlowRefreshProfiles",
                "%s Profile list refreshed failed...", tag
            )
            if (!keepProfileInState) {
                userAgent.getUserAgentState().isValid()
            }
        }
        return response
    }
}
