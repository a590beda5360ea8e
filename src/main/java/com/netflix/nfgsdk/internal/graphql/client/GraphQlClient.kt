/*
 * Declares suspending query and mutation calls that return an Apollo response with an unchecked
 * data type, so callers must cast the data themselves.
 */
package com.netflix.nfgsdk.internal.graphql.client

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Query
import com.netflix.mediaclient.service.net.volley.request.VolleyPriority as RequestPriority

interface GraphQlClient {
    suspend fun <Q> query(
        query: Q,
        operationName: String? = "",
        tag: String? = ""
    ): ApolloResponse<*> where Q : Query<*>

    /**
     * Mutations default to normal request priority and empty name and tag strings.
     */
    suspend fun <M> mutate(
        mutation: M,
        metric: RequestPriority? = RequestPriority.NORMAL,
        operationName: String? = "",
        subTag: Boolean = false,
        tag: String? = "",
    ): ApolloResponse<*> where M : Mutation<*>
}
