/*
 * Revokes a push token over GraphQL and reports the outcome through a Callback, following the same
 * steps as PushRegistration. revoke runs RevokePushMutation on an IO coroutine, passes the
 * possibly null data to handleRevokeResponse, which chooses onSuccess or onFailure, and routes any
 * thrown exception through reportFailure. Callbacks run on an IO dispatcher thread.
 */
package com.netflix.mediaclient.service.push

import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus as SimpleStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.RevokePushMutation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Handles revoke of a push registration by sending a GraphQL request
 * and executing the provided callbacks
 */
class PushRevocation(
    private val token: String,
    private val graphQl: GraphQLClient,
    private val callback: Callback
) {

    companion object {
        private const val TAG = "nf_push_revoke"
    }

    fun revoke() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val request = RevokePushMutation(token)
                val response = graphQl.execute(request)
                // The data is cast to a nullable type, so absent data reaches handleRevokeResponse
                // and becomes PUSH_REVOKE_FAILED rather than an exception.
                handleRevokeResponse(response.data as RevokePushMutation.Data?)
            } catch (e: Exception) {
                // An Apollo network failure maps to NETWORK_ERROR; every other exception maps to
                // PUSH_FAILED_TO_REVOKE_TOKEN.
                val statusCode = if (e is ApolloNetworkException) StatusCode.NETWORK_ERROR else StatusCode.PUSH_FAILED_TO_REVOKE_TOKEN
                reportFailure(SimpleStatus(statusCode))
            }
        }

    }

    private fun handleRevokeResponse(response: RevokePushMutation.Data?) {
        // The safe calls fold null data, a null revokePush and null infos into the single null
        // case below.
        val infoList = response?.revokePush()?.infos()

        if (infoList == null) {
            Log.log(TAG, "revokeResponse missing infos")
            callback.onFailure(com.netflix.mediaclient.android.app.CommonStatus.PUSH_REVOKE_FAILED)
            return
        }

        // Success needs a non-empty list whose first entry reports success as true; any later
        // entries are ignored.
        if (infoList.isNotEmpty() && infoList[0]?.success() == true) {
            callback.onSuccess()
        } else {
            Log.log(TAG, "response infoList is not successful")
            callback.onFailure(com.netflix.mediaclient.android.app.CommonStatus.PUSH_REVOKE_FAILED)
        }
    }

    private fun reportFailure(status: Status) {
        Log.log(TAG, "revokePushConsent: onFailure $status")

        callback.onFailure(status)
    }

    interface Callback {
        fun onSuccess()

        fun onFailure(status: Status)
    }

}
