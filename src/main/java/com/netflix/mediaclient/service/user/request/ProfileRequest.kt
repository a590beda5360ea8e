/*
 * Fetches a profile with ProfileQuery and returns its guid as a NetflixResult<String>. The checks
 * run in a fixed order: null guid before any request, then a non-null response.d, then missing
 * data, then the success and error arms. Error code -7 is used only for ApolloNetworkException,
 * and -1 is used for everything else. Only ApolloException is caught.
 */
package com.netflix.mediaclient.service.user.request

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.client.OperationExecutor
import com.netflix.nfgsdk.internal.graphql.data.ProfileQuery

internal class ProfileRequest(
        private val profileGuid: String?,
        private val requestId: String,
        private val executor: OperationExecutor
) {
    suspend fun fetch(): NetflixResult<String> {
        return try {
            // Returning here means no query is built or sent for a null guid.
            if (profileGuid == null) {
                return NetflixResult.withError(-1, "Profile GUID is null.")
            }
            val query = ProfileQuery(requestId)
            val response = executor.execute(query, profileGuid = profileGuid)

            // A non-null response.d short-circuits, even if data is also present; its elements are
            // joined into one message through b().
            val errors = response.d
            if (errors != null) {
                return NetflixResult.withError(-1, "GraphQL errors: ${errors.joinToString(transform = { it.b() })}")
            }

            // A null data and a null result() both give the same "nil response" error.
            val data = response.c as ProfileQuery.Data?
            val profile = data?.result() ?: return NetflixResult.withError(-1, "Received nil response from server.")

            // success is checked before error, so success wins when both are set; the guid passed
            // on is null if the success arm has no profile or guid.
            if (profile.success() != null) {
                val profileGuid = profile.success()!!.profile()?.guid()
                NetflixResult.withData(profileGuid)
            } else if (profile.error() != null) {
                NetflixResult.withError(-1, profile.error()!!.message())
            } else {
                NetflixResult.withError(-1, "An unknown error occurred.")
            }
        } catch (e: ApolloException) {
            // Exceptions outside ApolloException are not caught and propagate to the caller.
            when (e) {
                is ApolloNetworkException -> NetflixResult.withError(-7, e.localizedMessage)
                else -> NetflixResult.withError(-1, e.localizedMessage)
            }
        }
    }

    companion object
}
