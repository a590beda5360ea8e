/*
 * Two extension functions let CreateAutoLoginToken send the token mutation through the
 * repository's execute, which takes any Apollo operation, and read the vended token string back
 * out of the mutation's data.
 */
package com.netflix.nfgsdk.internal.request.autologin

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import com.netflix.nfgsdk.internal.graphql.data.CreateAutoLoginTokenMutation
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository

// The names that CreateAutoLoginToken calls the auto-login token operation's members by: the
// repository's call (the token is vended by a mutation, which the repository sends as such) and
// the token that it answers.

internal suspend fun <D : Operation.Data> GraphQLRepository.apolloQuery(operation: Operation<D>): ApolloResponse<D> =
    execute(operation)

/**
 * Returns the createAutoLoginToken field as it is, so the caller gets the token string straight
 * from the response data.
 */
internal fun CreateAutoLoginTokenMutation.Data.token(): String = createAutoLoginToken
