/*
 * Asks the server, through the user agent's GraphQL repository, to reset the current profile's
 * language preference and turns the reply into a NetflixResult. The payload's typename decides the
 * outcome: the server's success value, its failure message, or a generic parse error. Apollo
 * exceptions are caught and turned into error codes.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.SetLanguageMutation
import com.netflix.nfgsdk.internal.graphql.data.type.ErrorType
import com.netflix.nfgsdk.internal.graphql.data.type.SuccessType

class ResetLanguageRequest(private val userAgent: UserAgent) {

    /**
     * The mutation takes no arguments, so it is built once and one instance can be reused across
     * repeated reset calls.
     */
    private val setLanguageMutation = SetLanguageMutation()

    suspend fun reset(): NetflixResult<String> {
        try {
            // -3: no current profile
            if (userAgent.currentProfile == null) return NetflixResult.withError(-3)
            val response = userAgent.graphQLRepository.execute(setLanguageMutation)
            // A null payload leaves typename null, so it falls to the else branch and is logged as
            // "Unknown type null returned".
            val payload = response.dataAssertNoErrors.payload
            when (payload?.typename) {
                SuccessType.type.name -> {
                    // Success is asserted non-null here. If it is missing, the
                    // NullPointerException is not an ApolloException, so it propagates out of
                    // reset.
                    return NetflixResult.withData(payload.success!!.value)
                }
                ErrorType.type.name -> {
                    return NetflixResult.withError(
                        -1,
                        payload.failure?.message
                    )
                }
                else -> {
                    Log.warn(TAG, "Unknown type " + payload?.typename + " returned")
                    return NetflixResult.withError(
                        -1,
                        "Couldn't parse response from server"
                    )
                }
            }
        } catch (e: ApolloException) {
            // -7 marks a network failure, -1 any other failure
            val errorCode = if (e is ApolloNetworkException) {
                -7
            } else {
                -1
            }
            Log.error(TAG, e, WARNING_SERVER_FAILED)
            return NetflixResult.withError(errorCode, e.localizedMessage)
        }
    }

    companion object {
        private const val TAG = "nf_SetPreferredLanguageRequest"
        private const val WARNING_SERVER_FAILED = "Failed to reset language preference"
    }
}
