/*
 * Runs one GraphQL metrics query for a device and profile and maps each returned item to a
 * SocialFriend marked as connected, wrapped in a NetflixResult. Presence status, timestamps and
 * update times pass through PresenceMapper. Failures come back as error results with a numeric
 * code instead of being thrown. GraphQL errors from a received response take precedence over the
 * exception's own code and message.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.PresenceMapper
import com.netflix.games.social.db.SocialRelationship
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.GetMetricsQuery

/**
 * Fetches the current user's connections through a GraphQL query.
 */
internal class MetricsFetcher(
    private val client: GraphQlClient,
    private val deviceId: String,
    private val userId: String,
    private val profileId: String,
) {
    /**
     * Built once and reused by every fetchMetrics call; it is constructed with no arguments.
     */
    private val query = GetMetricsQuery()

    /**
     * Fetches the connections of the current user.
     * @return A [NetflixResult] containing a list of [SocialFriend] objects.
     */
    suspend fun fetchMetrics(): NetflixResult<List<SocialFriend>> {
        // Declared outside the try so the catch block can still read the GraphQL errors of a
        // response that arrived before dataOrThrow threw.
        var resp: ApolloResponse<GetMetricsQuery.Data>? = null
        return try {
            resp = client.fetch(query, deviceId, profileId)
            // A null metricsQuery, page or items all end in the code -1 branch, while an empty
            // items list is not null and yields success with no friends.
            val items = resp.dataOrThrow().metricsQuery?.page?.items
            if (items != null) {
                val metrics =
                    items.map { item ->
                        val nfg = item.node
                        val presence = nfg.presenceFragment.presence
                        val status = PresenceMapper.toStatus(presence?.status)
                        val name = nfg.user.name
                        val avatarUrl = nfg.user.avatar?.image?.url
                        // Nullable toString gives the text "null" when any link in the chain is
                        // missing, so profileId is never a null reference.
                        val userProfileId = nfg.user.profile?.info?.id.toString()

                        // Every friend gets this fetcher's userId rather than a value from the
                        // node, and a missing since value reaches toTimestamp as the string
                        // "null".
                        SocialFriend(
                            userId = userId,
                            profileId = userProfileId,
                            name = name,
                            relationship = SocialRelationship.CONNECTED,
                            avatarUrl = avatarUrl,
                            status = status,
                            timestamp = PresenceMapper.toTimestamp(
                                status,
                                presence?.since?.toString() ?: "null"
                            ),
                            note = presence?.note?.details?.text,
                            reason = presence?.note?.details?.priority,
                            updatedAt = PresenceMapper.parseTime(item.updatedAt.toString()),
                            tags = emptyList(),
                            groups = item.extra,
                        )
                    }
                NetflixResult.withData(metrics)
            } else {
                NetflixResult.withError(-1, "Empty response from server")
            }
        } catch (e: ApolloException) {
            // The default is code -1 with the exception's message, and a network failure changes
            // the code to -7.
            var code = -1
            var description = e.localizedMessage

            if (e is ApolloNetworkException) {
                code = -7
            }

            // GraphQL errors in the response take precedence; the first error's reason
            // tells an input size limit apart from other failures.
            val errors = resp?.errors
            if (!errors.isNullOrEmpty()) {
                val firstError = errors[0]
                // Only the first error is read: reason INPUT_EXCEEDED_SIZE_LIMIT gives -2001, any
                // other reason gives -7, and that error's message replaces the exception text.
                code = if (firstError.extensions?.get("reason") == "INPUT_EXCEEDED_SIZE_LIMIT") {
                    -2001
                } else {
                    -7
                }
                description = firstError.message
            }
            NetflixResult.withError(code, description)
        }
    }

    companion object
}
