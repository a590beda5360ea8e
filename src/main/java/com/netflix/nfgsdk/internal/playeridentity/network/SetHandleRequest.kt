/*
 * Submits a handle id to the server and reports the outcome as a Result holding a status, the
 * accepted handle, and alert fields for rejections. The reply is a union: the first non-null
 * inline fragment, checked in a fixed order, decides the status. Apollo failures are mapped in the
 * catch block, which can still read GraphQL errors because the response is assigned before its
 * data is asserted.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.UpiSetHandleMutation as SetHandleMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.playeridentity.Status

class SetHandleRequest(private val userAgent: UserAgent, private val handleId: String) {

    /**
     * The handle is set only with Status.Ok. The alert is set only with the three rejection
     * statuses, and even then it is null if the server sent none.
     */
    data class Result(val status: Status, val handle: SetHandleMutation.Handle?, val alert: AlertFields?)

    private val setHandleMutation = SetHandleMutation(handleId)

    suspend fun setHandle(): Result {
        /**
         * This is declared outside try so the catch block can see a response whose data assertion
         * threw. It stays null when execute itself threw.
         */
        var response: ApolloResponse<SetHandleMutation.Data>? = null
        return try {
            response = userAgent.graphQLRepository.execute(setHandleMutation)
            val payload = response.dataAssertNoErrors.upiSetHandle

            when {
                payload?.onUPISetHandleSuccess != null -> Result(Status.Ok, payload.onUPISetHandleSuccess.handle, null)
                payload?.onUPIHandleModerationError != null ->
                    Result(Status.ModerationError, null, payload.onUPIHandleModerationError.alert?.alertFields)
                payload?.onUPIHandleUnavailableError != null ->
                    Result(Status.UnavailableError, null, payload.onUPIHandleUnavailableError.alert?.alertFields)
                payload?.onUPIHandleValidationError != null ->
                    Result(Status.ValidationError, null, payload.onUPIHandleValidationError.alert?.alertFields)
                else -> {
                    Log.warn(TAG, "Unknown typename: ${payload?.__typename}")
                    Result(Status.Unknown, null, null)
                }
            }
        } catch (e: ApolloException) {
            Log.warn(TAG, "ApolloException ${e.localizedMessage}")
            // The default is ServerInternalError. For example, a non-network exception whose
            // response errors include one with errorType UNAVAILABLE in its extensions becomes
            // ServerUnavailableError, and the loop stops at the first such error.
            var status = Status.ServerInternalError
            if (e is ApolloNetworkException) {
                status = Status.NetworkError
            } else {
                response?.errors?.let { errors ->
                    if (errors.isNotEmpty()) {
                        for (error in errors) {
                            if (error.extensions?.get("errorType") == "UNAVAILABLE") {
                                status = Status.ServerUnavailableError
                                break
                            }
                        }
                    }
                }
            }
            Result(status, null, null)
        }
    }

    companion object {
        private const val TAG = "nf_SetHandleRequest"
    }
}
