package com.netflix.nfgsdk.server

import com.apollographql.apollo.api.Operation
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
