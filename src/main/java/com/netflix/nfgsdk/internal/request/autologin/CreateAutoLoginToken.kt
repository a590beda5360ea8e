/*
 * Asks the server for an auto-login token through a GraphQL mutation built once from a parental
 * gate result, and turns the outcome into a TokenResult. The mutation goes through the user
 * agent's GraphQL repository. A non-blank token gives Ok, and a null or blank token gives Unknown.
 * An ApolloException gives no token and a network, unavailable or internal server status.
 */
package com.netflix.nfgsdk.internal.request.autologin

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.CreateAutoLoginTokenMutation as CreateAutoLoginTokenQuery
import com.netflix.nfgsdk.internal.graphql.data.type.ParentalGateResult
import com.netflix.nfgsdk.internal.request.ResultStatus

internal class CreateAutoLoginToken(private val userAgent: UserAgent, parentalGateResult: ParentalGateResult) {
    data class TokenResult(
        val status: ResultStatus,
        val token: String?
    ) {
        override fun toString(): String = "Result(status=$status, token=$token)"
    }

    private val query = CreateAutoLoginTokenQuery(parentalGateResult)

    suspend fun createAutoLoginToken(): TokenResult {
        // Declared outside the try so the catch can still read the errors of a response that
        // arrived without data.
        var response: ApolloResponse<CreateAutoLoginTokenQuery.Data>? = null

        return try {
            response = userAgent.graphQLRepository.apolloQuery(query)
            val token = response.dataOrThrow().token()

            if (token.isNullOrBlank()) {
                TokenResult(status = ResultStatus.Unknown, null)
            } else {
                TokenResult(status = ResultStatus.Ok, token)
            }
        } catch (e: ApolloException) {
            Log.e(TAG, "ApolloException ${e.localizedMessage}")
            TokenResult(
                status = when {
                    e is ApolloNetworkException -> ResultStatus.NetworkError
                    // Example: if any error in the response has extension errorType UNAVAILABLE,
                    // the status is ServerUnavailableError; errors without that tag give
                    // ServerInternalError.
                    response != null && response.errors?.isNotEmpty() == true -> {
                        if (response.errors!!.any { it.extensions?.get("errorType") == "UNAVAILABLE" }) {
                            ResultStatus.ServerUnavailableError
                        } else {
                            ResultStatus.ServerInternalError
                        }
                    }
                    else -> ResultStatus.ServerInternalError
                }, token = null
            )
        }
    }

    companion object {
        private const val TAG = "nf_CreateAutoLoginTokenRequest"
    }
}
