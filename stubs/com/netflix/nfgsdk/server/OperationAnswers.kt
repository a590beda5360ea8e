/*
 * Part of the stand-in for the SDK's servers: the stand-in server's GraphQL handlers answering an
 * operation as the SDK writes and reads it, without the transport in between.
 */
package com.netflix.nfgsdk.server

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.service.net.volley.request.VolleyPriority
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository
import com.apollographql.apollo.api.composeJsonRequest
import com.apollographql.apollo.api.json.buildJsonString
import com.apollographql.apollo.api.json.jsonReader
import com.apollographql.apollo.api.parseJsonResponse
import okio.Buffer
import org.json.JSONObject

/**
 * The data that [handler] answers to [operation], sent as the SDK writes its request and read back
 * as the SDK reads the response (without the transport in between).
 */
fun <D : Operation.Data> answer(operation: Operation<D>, handler: (GraphQlCall) -> JSONObject): D {
    val request = JSONObject(buildJsonString { operation.composeJsonRequest(this) })
    val call = GraphQlCall(request.getString("operationName"), request.getJSONObject("variables"), "esn", null, emptyMap())
    val response = JSONObject().put("data", handler(call)).toString()
    return operation.parseJsonResponse(Buffer().writeUtf8(response).jsonReader()).dataOrThrow()
}

/**
 * The SDK's GraphQL repository for [player] (signed in, with that profile), answered by the
 * stand-in server's handlers as the SDK writes and reads its operations (without the transport in
 * between); while [online] is false, each call fails as the network does.
 */
class StandInGraphQl(private val server: StandInServer, private val player: String) : GraphQLRepository {
    @Volatile var online = true

    override suspend fun <Q : Query.Data> query(query: Query<Q>, profileGuid: String?, requestUuid: String?) = send(query)

    override suspend fun <M : Mutation.Data> mutate(
        mutation: Mutation<M>, priority: VolleyPriority?, profileGuid: String?, withUserTokens: Boolean, requestUuid: String?,
    ) = send(mutation)

    private fun <D : Operation.Data> send(operation: Operation<D>): ApolloResponse<D> {
        if (!online) throw ApolloNetworkException("offline")
        val request = JSONObject(buildJsonString { operation.composeJsonRequest(this) })
        val call = GraphQlCall(request.getString("operationName"), request.getJSONObject("variables"), "esn",
            JSONObject().put("id", player), emptyMap())
        return operation.parseJsonResponse(Buffer().writeUtf8(server.answer(call).toString()).jsonReader())
    }
}
