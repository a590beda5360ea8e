/*
 * Queries the metrics list and turns each returned item into SocialPlayerData tagged with the
 * repository's sourceId. fetchMetrics does the mapping, using SocialDataMapper for presence,
 * timestamps and evidence. errorResult converts any ApolloException into a NetflixResult error and
 * prefers the server's GraphQL errors. The MetricsQuery is created once and reused on every call.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.SocialDataMapper
import com.netflix.games.social.db.SocialRelationship
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.MetricsQuery

class SystemMetricsRepository(
    private val client: GraphQLClient,
    private val sourceId: String,
) {
    private val request = MetricsQuery()

    suspend fun fetchMetrics(): NetflixResult<List<SocialPlayerData>> {
        // Kept outside try so a reply that carried errors is still visible to errorResult.
        var response: ApolloResponse<MetricsQuery.Data>? = null
        return try {
            response = client.query(request)
            val metrics = response.dataOrThrow().data?.metrics?.items ?: return NetflixResult.withError(-1, "Empty response from server")
            // Every item becomes a SUGGESTED entry with no message; an empty items list gives an
            // empty successful result.
            val result = metrics.map { metric ->
                val content = metric.node
                val status = SocialDataMapper.toPresenceStatus(content.presenceFields.presence?.status)
                SocialPlayerData(
                    sourceId = sourceId,
                    id = content.profile.id,
                    relationship = SocialRelationship.SUGGESTED,
                    imageUrl = content.profile.avatar?.image?.url,
                    score = content.profile.stats?.summary?.score?.toString(),
                    status = status,
                    statusInfo = SocialDataMapper.toPresenceTimestamp(status, content.presenceFields.presence?.timestamp.toString()),
                    badgeText = content.presenceFields.presence?.activity?.badge?.label,
                    badgeCount = content.presenceFields.presence?.activity?.badge?.count,
                    message = null,
                    lastSeen = content.lastSeenFields.lastSeen.value?.toString()?.let { SocialDataMapper.parseTimestamp(it) },
                    evidence = SocialDataMapper.toEvidence(content.evidence),
                )
            }
            NetflixResult.withData(result)
        } catch (ex: ApolloException) {
            errorResult(ex, response)
        }
    }

    private fun errorResult(ex: ApolloException, response: ApolloResponse<*>?): NetflixResult<List<SocialPlayerData>> {
        var kind = if (ex is ApolloNetworkException) -7 else -1
        var message = ex.localizedMessage
        val errors = response?.errors
        // GraphQL errors from the server take precedence over the exception
        if (!errors.isNullOrEmpty()) {
            // Once server errors exist, the kind ignores the exception type. A reason of
            // INPUT_EXCEEDED_SIZE_LIMIT gives -2001, and any other reason, or none, gives -7, so a
            // non-network exception that comes with a server error still yields -7.
            kind = if (errors[0].extensions?.get("reason") == "INPUT_EXCEEDED_SIZE_LIMIT") -2001 else -7
            message = errors[0].message
        }
        return NetflixResult.withError(kind, message)
    }

    companion object
}
