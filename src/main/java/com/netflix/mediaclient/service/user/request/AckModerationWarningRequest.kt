/*
 * Sends the acknowledge-enforcement mutation on behalf of a given profile and folds the outcome
 * into a NetflixResult, catching any Exception instead of throwing it.
 */
package com.netflix.mediaclient.service.user.request

import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerAcknowledgeEnforcementMutation
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository

/**
 * Acknowledges, for the given profile, the moderation warning (enforcement) that the player was
 * shown. The result holds the acknowledged enforcement's id, or the error's status code.
 */
internal class AckModerationWarningRequest(
    private val profileGuid: String?,
    private val enforcementId: String,
    private val graphQLRepository: GraphQLRepository,
) {
    suspend fun execute(): NetflixResult<String> = try {
        val response = graphQLRepository.mutate(
            NgpPlayerAcknowledgeEnforcementMutation(enforcementId),
            profileGuid = profileGuid,
        )
        val outcome = response.data?.ngpPlayer_acknowledgeEnforcement
        // Only the success branch of the reply carries an enforcement; any other type name, or
        // missing data, falls through to the error path.
        val acknowledged = outcome?.onNGPPlayer_AcknowledgeEnforcementSuccess?.acknowledgedEnforcement
        if (acknowledged != null) {
            NetflixResult.withData(acknowledged.enforcementId)
        } else {
            // The log shows the returned type name, or the GraphQL errors when there is no outcome
            // at all.
            Log.e(TAG, "acknowledge enforcement failed: ${outcome?.__typename ?: response.errors}")
            // Any non-success reply is reported as a server error, carrying the type name or a
            // fixed message.
            NetflixResult.withError(StatusCode.SERVER_ERROR.value, outcome?.__typename ?: "No response data")
        }
    } catch (e: Exception) {
        Log.e(TAG, "acknowledge enforcement failed: $e")
        // Only ApolloNetworkException maps to a network error; any other exception is reported as
        // an internal error.
        val code = if (e is ApolloNetworkException) StatusCode.NETWORK_ERROR else StatusCode.INTERNAL_ERROR
        NetflixResult.withError(code.value, e.message)
    }

    companion object {
        private const val TAG = "nf_ackModerationWarning"
    }
}
