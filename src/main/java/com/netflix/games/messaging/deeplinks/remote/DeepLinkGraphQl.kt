/*
 * Lets deep-link requests run any operation through GraphQLRepository with one call. execute sends
 * a Query to query and a Mutation to mutate, passing the profile and request id, and casts the
 * response back to the operation's data type. Any other operation type throws
 * IllegalArgumentException. GenerateLinkSuccessType exposes one generated constant under a shorter
 * name.
 */
package com.netflix.games.messaging.deeplinks.remote

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository

/**
 * Runs a deep-link operation for the profile on the SDK's GraphQL repository, tagged with the
 * request's id.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun <D : Operation.Data> GraphQLRepository.execute(
    operation: Operation<D>,
    profileId: String,
    clientRequestId: String,
): ApolloResponse<D> = when (operation) {
    is Query<*> -> query(operation as Query<Query.Data>, profileId, clientRequestId) as ApolloResponse<D>
    is Mutation<*> -> mutate(operation as Mutation<Mutation.Data>, profileGuid = profileId, requestUuid = clientRequestId) as ApolloResponse<D>
    else -> throw IllegalArgumentException("Not a query or mutation: ${operation.name()}")
}

/** The generate-link mutation's success type, under the name the request gives it. */
internal object GenerateLinkSuccessType {
    val type = com.netflix.nfgsdk.internal.graphql.data.type.ControlledInputStream.generateLinkSuccess
}
