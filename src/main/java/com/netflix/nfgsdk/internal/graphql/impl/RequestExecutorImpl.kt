package com.netflix.nfgsdk.internal.graphql.impl

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.http.HttpMethod
import com.netflix.mediaclient.service.net.volley.request.VolleyPriority
import com.netflix.nfgsdk.internal.graphql.impl.client.ClientWrapper
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository
import com.netflix.nfgsdk.internal.qoe.api.QoeService
import com.netflix.nfgsdk.internal.qoe.api.metrics.CompositeMetrics

/**
 * Runs GraphQL requests through the Apollo client, adding the required headers.
 *
 * @property client The [ClientWrapper] executing all GraphQL requests.
 * @property metrics The optional [CompositeMetrics] that is told about each request and supplies its user action ID.
 */
class RequestExecutorImpl(
    private val client: ClientWrapper,
    private val metrics: CompositeMetrics? = QoeService.getInstance()?.compositeMetrics
) : GraphQLRepository {

    /**
     * Mutations take a caller-chosen priority and may ask for user tokens. Queries always run at
     * NORMAL priority and without user tokens.
     */
    override suspend fun <M : Mutation.Data> mutate(
        mutation: Mutation<M>,
        priority: VolleyPriority?,
        profileGuid: String?,
        withUserTokens: Boolean,
        requestUuid: String?
    ): ApolloResponse<M> {
        val call = client.client.mutation(mutation)
        // This header is added before applyHeaders, which then adds the priority, method and ID
        // headers to the same call.
        if (withUserTokens) {
            call.addHttpHeader("X-Netflix-Internal-Request-User-Tokens", "true")
        }
        return call.executeCall(
            call.applyHeaders(
                profileGuid, requestUuid, priority = priority ?: VolleyPriority.NORMAL
            )
        )
    }

    override suspend fun <Q : Query.Data> query(
        query: Query<Q>,
        profileGuid: String?,
        requestUuid: String?
    ): ApolloResponse<Q> {
        val call = client.client.query(query)
        return call.executeCall(
            call.applyHeaders(profileGuid, requestUuid, priority = VolleyPriority.NORMAL)
        )
    }

    /**
     * Wraps execute() in metrics callbacks that share userActionId, which may be null. If
     * execute() throws, onResponse and onComplete are not called.
     */
    private suspend fun <D : Operation.Data> ApolloCall<D>.executeCall(
        userActionId: String?
    ): ApolloResponse<D> {
        val opName = operation.name()
        metrics?.onRequest(userActionId, opName)
        val response = execute()
        metrics?.onResponse(this, response, userActionId)
        metrics?.onComplete(userActionId, opName)

        return response
    }

    /**
     * Adds the priority, tracing, profile and request headers to this request and sends it as a POST.
     *
     * @param profileGuid Optional profile to have this request scoped to.
     * @param requestUuid Optional UUID to send with the request.
     * @param priority The network priority to run this request at.
     * @return The user action ID from [metrics], or null if there is none.
     */
    private fun <D : Operation.Data> ApolloCall<D>.applyHeaders(
        profileGuid: String?,
        requestUuid: String?,
        priority: VolleyPriority
    ): String? {
        // User action ID of this request, if metrics are available
        val uuidValue = metrics?.userActionId(this)

        // Every request is sent as a POST, queries included.
        addHttpHeader("X-Netflix-Internal-Volley-Priority", priority.toString())
            .httpMethod(HttpMethod.Post)
            .apply {
                // Send the user action ID as both the tracing and the top-level request ID
                uuidValue?.also { uuid ->
                    addHttpHeader("X-Netflix.tracing.cl.userActionId", uuid)
                    // The user action ID is sent as given, even when empty. Only profileGuid and
                    // requestUuid skip empty strings.
                    addHttpHeader("X-Netflix.request.toplevel.uuid", uuid)
                }

            }
            .apply {
                // Scopes the request to the given profile
                profileGuid?.takeIf { it.isNotEmpty() }?.let {
                    addHttpHeader("X-Netflix-Internal-Profile-Guid", it)
                }
            }
            .apply {
                requestUuid?.takeIf { it.isNotEmpty() }?.let { uuid ->
                    addHttpHeader("X-Netflix.request.uuid", uuid)
                }
            }

        // Returned so that executeCall reports metrics under the same ID that was sent in the
        // headers. It is null when metrics is null.
        return uuidValue
    }
}
