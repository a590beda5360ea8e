/*
 * Parsing of the MSL response is handed to parseGraphQLResponse, so subclasses define only the
 * query and how to read the body.
 */
package com.netflix.mediaclient.service.msl.volley

/**
 * A GraphQL request sent over MSL: the payload is the GraphQL request body, the result the response
 * body.
 */
abstract class GraphQLMSLVolleyRequest : MSLVolleyRequest<String>() {
    abstract fun getGraphQLQuery(): String

    /**
     * A null return becomes the request's result as it is.
     */
    abstract fun parseGraphQLResponse(headers: MutableMap<String, Any>, responseBody: String): String?

    override fun parseMSLResponse(headers: MutableMap<String, Any>, responseBody: String): String? =
        parseGraphQLResponse(headers, responseBody)
}
