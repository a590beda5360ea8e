package com.netflix.nfgsdk.internal.qoe.api.metrics

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation

/**
 * The QoE metrics that each GraphQL request reports to: its start, response and end, under the user
 * action that it belongs to.
 */
interface CompositeMetrics {
    fun <D : Operation.Data> userActionId(call: ApolloCall<D>): String?

    fun onRequest(userActionId: String?, operationName: String)

    fun <D : Operation.Data> onResponse(call: ApolloCall<D>, response: ApolloResponse<D>, userActionId: String?)

    fun onComplete(userActionId: String?, operationName: String)
}
