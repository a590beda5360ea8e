/*
 * Asks the GraphQL backend whether a handle can be used and reduces the reply to a
 * HandleAvailabilityStatus plus an optional alert. The query is built once per instance from the
 * constructor handle. checkAvailability runs it through the user agent's graphQLRepository and
 * branches on the typename of the check field. Apollo exceptions become network or server error
 * statuses instead of propagating.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.UpiHandleAvailabilityQuery as CheckHandleAvailabilityQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.graphql.data.type.AlertActionType as HandleAvailable
import com.netflix.nfgsdk.internal.graphql.data.type.CLUtils as HandleUnavailable
import com.netflix.nfgsdk.internal.playeridentity.HandleAvailabilityStatus

class CheckHandleAvailabilityRequest(
    private val userAgent: UserAgent,
    private val handle: String,
) {
    companion object {
        private const val TAG = "nf_CheckHandleAvailabilityRequest"
    }

    data class Result(
        val status: HandleAvailabilityStatus,
        val alert: AlertFields?,
    )

    private val query = CheckHandleAvailabilityQuery(
        handle = handle
    )

    /**
     * data is declared outside the try so the catch block can still read GraphQL errors from a
     * response that arrived before dataOrThrow threw.
     */
    suspend fun checkAvailability(): Result {
        var data: ApolloResponse<CheckHandleAvailabilityQuery.Data>? = null
        return try {
            data = userAgent.graphQLRepository.execute(query)
            // Throws on GraphQL errors; the response errors are inspected in the catch block
            val response = data.dataOrThrow().check
            val typename = response?.typename
            when (typename) {
                HandleAvailable.type.name -> Result(HandleAvailabilityStatus.Ok, null)
                // Only this branch carries an alert, read from availability.alert.fields, which
                // may itself be null.
                HandleUnavailable.type.name -> {
                    val alert = response?.availability?.alert?.fields
                    Result(HandleAvailabilityStatus.UnavailableError, alert)
                }

                else -> {
                    // Any other typename, including a null one when check is absent, yields
                    // Unknown rather than an error.
                    Log.error(TAG, "Unknown typename: $typename")
                    Result(HandleAvailabilityStatus.Unknown, null)
                }
            }
        } catch (e: ApolloException) {
            Log.error(TAG, "ApolloException " + e.localizedMessage)
            // The network check comes first. ServerUnavailableError needs a received response with
            // some error whose errorType extension equals "UNAVAILABLE". If execute itself threw,
            // data is still null and the result falls to ServerInternalError.
            val errorStatus = when {
                e is ApolloNetworkException -> HandleAvailabilityStatus.NetworkError
                data?.errors?.any { it.extensions?.get("errorType") == "UNAVAILABLE" } == true -> HandleAvailabilityStatus.ServerUnavailableError
                else -> HandleAvailabilityStatus.ServerInternalError
            }
            Result(errorStatus, null)
        }
    }
}
