/*
 * Turns an Apollo HTTP request into a GraphQL request sent over MSL through Volley, and reports
 * the result through an optional ResponseCallback. Construction copies the Apollo headers into the
 * Volley headers and reads the internal token header once. When the request is sent, the Apollo
 * body is written out as a string and re-encoded as JSON for the MSL payload. A parsed response
 * goes to the callback as a status 200 response with its headers. A failure goes to the callback
 * as an IOException wrapping StatusCodeError. With a null callback, both results are dropped.
 */
package com.netflix.nfgsdk.internal.graphql.impl.request

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.net.RequestTag
import com.netflix.mediaclient.service.msl.volley.GraphQLMSLVolleyRequest
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import java.io.IOException
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import okio.BufferedSource
import org.json.JSONObject
import com.apollographql.apollo.api.http.HttpHeader
import com.apollographql.apollo.api.http.HttpRequest as GraphQlRequest

internal class NetflixApolloMslVolleyRequest(
    private val request: GraphQlRequest,
    private val callback: ResponseCallback?
) :
    GraphQLMSLVolleyRequest() {

    /**
     * Copies every header, including the internal tokens header, so it is sent along as well.
     */
    init {
        request.headers.forEach { header ->
            headers[header.name] = header.value
        }
    }

    /**
     * Kotlin toBoolean gives true only for "true" in any case. So "TRUE" gives true, "yes" gives
     * false, and a missing header gives false.
     */
    private val forceRequestingTokens: Boolean =
        request.headers.firstOrNull { it.name == INTERNAL_REQUEST_USER_TOKENS_HEADER }?.let {
            it.value.toBoolean()
        } ?: false

    override fun getGraphQLQuery(): String {
        val requestBody = request.body
            ?: throw IllegalStateException("request.body() was null in NetflixApolloVolleyWebClientRequest")

        // The whole body is copied into an in-memory Buffer and then decoded as UTF-8.
        val buffer = Buffer()
        requestBody.writeTo(buffer)
        return buffer.readUtf8()
    }

    override fun getMSLPayload(): String? {
        // Parsing and then serializing again throws JSONException unless the body is a JSON
        // object.
        return JSONObject(getGraphQLQuery()).toString()
    }

    override fun shouldForceRequestingTokens(): Boolean {
        return forceRequestingTokens
    }

    /*
        Always process requests, even for an invalid user.
     */
    override fun shouldSkipProcessingOnInvalidUser(): Boolean {
        return false
    }

    override fun getTaskName(): String {
        return "nf_NetflixApolloMslVolleyRequest"
    }

    override fun getTag(): Any {
        return RequestTag.BROWSE
    }

    /**
     * Successful responses reach the callback through parseGraphQLResponse instead.
     */
    override fun onSuccess(status: String?) {
        // no-op
    }

    override fun onFailure(status: Status) {
        // A null status message is replaced by text that still carries the status code.
        callback?.onError(
            IOException(
                StatusCodeError(
                    status.statusCode(),
                    status.message
                        ?: "Null Status message in NetflixApolloMslVolleyRequest.onFailure with code ${status.statusCode()}"
                )
            )
        )
    }

    override fun parseGraphQLResponse(
        headers: MutableMap<String, Any>,
        responseBody: String
    ): String? {
        // The code is always reported as 200. Each header value is cast to String, so a value of
        // any other type throws ClassCastException.
        callback?.onResponse(
            200,
            headers.map { HttpHeader(it.key, it.value as String) },
            responseBody.toResponseBody().source()
        )

        // The body is returned unchanged after the callback has been given its own copy as a
        // BufferedSource.
        return responseBody
    }

    interface ResponseCallback {
        fun onError(error: IOException)
        fun onResponse(code: Int, headers: List<HttpHeader>, body: BufferedSource?)
    }

    companion object {
        private const val INTERNAL_REQUEST_USER_TOKENS_HEADER =
            "X-Netflix-Internal-Request-User-Tokens"
    }
}
