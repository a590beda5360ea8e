/*
 * Sends a chosen language for the current profile to the server and maps the reply to a
 * NetflixResult that carries the server's string on success. The mutation is built once from the
 * constructor's language and reused by each save call. The payload typename picks success, a save
 * error or unavailability. Anything else, including a null payload, becomes a generic -1 parse
 * failure.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.SaveLanguageMutation
import com.netflix.nfgsdk.internal.graphql.data.type.SaveErrorType
import com.netflix.nfgsdk.internal.graphql.data.type.SaveSuccessType
import com.netflix.nfgsdk.internal.graphql.data.type.UnavailableType

class SaveLanguageRequest(private val userAgent: UserAgent, language: String) {

    /**
     * The language is fixed at construction, so saving a different value needs a new instance.
     */
    private val saveLanguageMutation = SaveLanguageMutation(language)

    suspend fun save(): NetflixResult<String> {
        try {
            // -3: no current profile
            if (userAgent.currentProfile == null) return NetflixResult.withError(-3)
            val response = userAgent.graphQLRepository.execute(saveLanguageMutation)
            // dataAssertNoErrors throws an ApolloException when the response carries GraphQL
            // errors. Those errors then reach the catch block with code -1 instead of reaching the
            // when.
            val payload = response.dataAssertNoErrors.payload
            when (payload?.typename) {
                SaveSuccessType.type.name -> {
                    return NetflixResult.withData(payload.success!!.value)
                }
                SaveErrorType.type.name -> {
                    return NetflixResult.withError(
                        -1,
                        payload.failure?.message
                    )
                }
                // Unavailability gets its own code so callers can tell it apart from an ordinary
                // save error. An ordinary save error shares -1 with parse failures and non-network
                // Apollo failures.
                UnavailableType.type.name -> {
                    // -2004: server unavailable
                    return NetflixResult.withError(
                        -2004,
                        payload.unavailable?.message
                    )
                }
                else -> {
                    Log.warn(
                        TAG,
                        "Unknown type ${payload?.typename
                        } returned"
                    )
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
        private const val WARNING_SERVER_FAILED = "Failed to save language preference"
    }
}
