/*
 * The interface the SDK's features send GraphQL through: implementations supply query and mutate,
 * and the execute overloads choose between them by the operation's runtime type, throwing
 * IllegalArgumentException for any other operation. Only mutations carry a priority and the
 * user-token flag.
 */
package com.netflix.nfgsdk.internal.graphql.repository

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.netflix.mediaclient.service.net.volley.request.VolleyPriority

/**
 * Sends the SDK's GraphQL operations: queries, and mutations with their priority, the profile they
 * are for, and whether they ask the server for user tokens.
 */
interface GraphQLRepository {
    /**
     * Reached through execute, a query gets no profileGuid or requestUuid, and the priority given
     * to execute is dropped.
     */
    suspend fun <Q : Query.Data> query(
        query: Query<Q>,
        profileGuid: String? = null,
        requestUuid: String? = null,
    ): ApolloResponse<Q>

    /**
     * Reached through execute, a mutation gets only the priority, so profileGuid stays null and
     * withUserTokens false.
     */
    suspend fun <M : Mutation.Data> mutate(
        mutation: Mutation<M>,
        priority: VolleyPriority? = VolleyPriority.NORMAL,
        profileGuid: String? = null,
        withUserTokens: Boolean = false,
        requestUuid: String? = null,
    ): ApolloResponse<M>

    /** A query or a mutation, by what the operation is. */
    @Suppress("UNCHECKED_CAST")
    suspend fun <D : Operation.Data> execute(
        operation: Operation<D>,
        priority: VolleyPriority? = VolleyPriority.NORMAL,
    ): ApolloResponse<D> = when (operation) {
        is Query<*> -> query(operation as Query<Query.Data>) as ApolloResponse<D>
        is Mutation<*> -> mutate(operation as Mutation<Mutation.Data>, priority) as ApolloResponse<D>
        else -> throw IllegalArgumentException("Not a query or mutation: ${operation.name()}")
    }

    /** The same, for the callers that ask to skip any cache: the SDK keeps no response cache, so each goes to the network. */
    suspend fun <D : Operation.Data> execute(operation: Operation<D>, forceNetwork: Boolean): ApolloResponse<D> = execute(operation)
}
