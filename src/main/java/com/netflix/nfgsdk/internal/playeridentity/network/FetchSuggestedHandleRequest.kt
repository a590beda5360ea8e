/*
 * Asks the server for a suggested handle through the suggestion mutation and folds every outcome,
 * whether a reply or an exception, into a CompositeMetrics with a SuggestStatus. Replies are
 * dispatched by typename. Exceptions split into network failures and server failures, and an
 * UNAVAILABLE error in a returned response reads as the suggestion pool being exhausted.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.UpiSuggestHandleMutation as SetHandleQuery
import com.netflix.nfgsdk.internal.graphql.data.type.NoMoreSuggestHandlesType
import com.netflix.nfgsdk.internal.graphql.data.type.OkHandleType
import com.netflix.nfgsdk.internal.graphql.data.type.ThrottledHandleType
import com.netflix.nfgsdk.internal.playeridentity.SuggestStatus

class FetchSuggestedHandleRequest(private val agent: UserAgent, private val handle: String) {
    /**
     * Only status is always set. handle and delayMillis are filled on Ok, and errorDescription on
     * error outcomes.
     */
    data class CompositeMetrics(
        val status: SuggestStatus,
        val handle: String? = null,
        val delayMillis: Long = 0,
        val errorDescription: String? = null
    )

    suspend fun execute(): CompositeMetrics {
        /**
         * Holds the description that the catch block reports; the reply branches take server
         * messages instead.
         */
        var errorDescription = ""
        var response: ApolloResponse<SetHandleQuery.Data>? = null
        return try {
            // Assigned before anything else can throw, so the catch block sees a non-null response
            // only when the mutation returned and a later step failed.
            response =
                agent.getGraphQLRepository().mutate(SetHandleQuery(includeDetails))
            // dataOrThrow throws when the response carries no data, which sends server errors to
            // the catch block with response already set.
            val result = response.dataOrThrow().setHandle
            // Dispatch is on the typename string; a null setHandle or an unrecognised type falls
            // to Unknown.
            when (result?.__typename) {
                // A missing retry delay is reported as 0.
                OkHandleType.Ok.type.name -> CompositeMetrics(
                    SuggestStatus.Ok,
                    result.ok?.handle,
                    result.ok?.retryMs?.toLong() ?: 0
                )

                // Pool exhausted: the message comes from the error fragment, so errorDescription
                // is null if that fragment is absent.
                NoMoreSuggestHandlesType.Error.type.name -> CompositeMetrics(
                    SuggestStatus.NoMoreSuggestHandlesError,
                    errorDescription = result.error?.message
                )

                // delayMillis keeps its default of 0 here, because only Ok carries the server's
                // retry time.
                ThrottledHandleType.Error.type.name -> CompositeMetrics(
                    SuggestStatus.ThrottledError,
                    errorDescription = result.throttled?.message
                )

                else -> {
                    Log.e(tag, "Unknown typename: ${result?.__typename}")
                    // Unknown carries no handle and no description.
                    CompositeMetrics(SuggestStatus.Unknown)
                }
            }
        } catch (e: Exception) {
            Log.e(tag, "Exception ${e.localizedMessage}")
            // Network failures are reported as NetworkError without looking at any server errors
            // in the response.
            if (e is ApolloNetworkException) {
                errorDescription = "NetworkError"
                CompositeMetrics(
                    SuggestStatus.NetworkError,
                    errorDescription = errorDescription
                )
            } else {
                // Stays ServerInternalError unless a returned response carries an error whose
                // errorType extension is UNAVAILABLE.
                var status = SuggestStatus.ServerInternalError

                // An UNAVAILABLE error from the server means no more handles can be suggested
                errorDescription =
                    if (response?.errors?.isNotEmpty() == true &&
                        response.errors?.firstOrNull { it.extensions?.get("errorType") == "UNAVAILABLE" } != null
                    ) {
                        // For example, a failed call whose response lists an error with errorType
                        // UNAVAILABLE ends as NoMoreSuggestHandlesError. Any other error list, or
                        // no response at all because mutate itself threw, stays
                        // ServerInternalError.
                        status = SuggestStatus.NoMoreSuggestHandlesError
                        "NoMoreSuggestHandlesError"
                    } else {
                        "ServerInternalError"
                    }

                CompositeMetrics(
                    status,
                    errorDescription = errorDescription
                )
            }
        }
    }

    /**
     * Fixed at false and passed to every SetHandleQuery this class builds.
     */
    private val includeDetails = false

    companion object {
        /**
         * Log tag for this request's errors.
         */
        private const val tag = "nf_identity_SetHandleRequest"
    }
}
