/*
 * Turns a subclass's payload into a Volley POST whose getUrl is the task name. The MSL agent must
 * call setMslSender before the network thread calls performMslRequest, which passes the endpoint
 * path, payload bytes, profile header and all headers to that sender and wraps its reply as a
 * Volley HttpResponse. Volley then hands the headers and body text to parseMSLResponse and
 * delivers the outcome to onSuccess or onFailure.
 */
package com.netflix.mediaclient.service.msl.volley

import com.android.volley.Header
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpResponse
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msl.MSLRequest
import com.netflix.mediaclient.service.webclient.volley.ParseException
import com.netflix.mediaclient.servicemgr.NetflixDataRequest
import com.netflix.mediaclient.util.NetworkErrorMapper
import java.io.IOException

/**
 * A Volley request whose payload goes over MSL: MSLSimpleUrlStack sends it through the sender that the
 * MSL agent gave it, for the user that its profile header names (else the current user).
 */
abstract class MSLVolleyRequest<T> : Request<T>(Method.POST, null, null), NetflixDataRequest, MSLRequest {
    /**
     * Insertion-ordered and mutable, and getHeaders returns this same map, so every header put
     * into it, PROFILE_GUID_HEADER included, goes to the sender.
     */
    private val requestHeaders = LinkedHashMap<String, String>()
    private var sender: MSLRequest.Sender? = null

    override fun getHeaders(): MutableMap<String, String> = requestHeaders

    override fun setMslSender(sender: MSLRequest.Sender) {
        this.sender = sender
    }

    override fun getUrl(): String = getTaskName()

    abstract fun getMSLPayload(): String?

    abstract fun getTaskName(): String

    /** The path on the API endpoint that the request goes to; null for the MSL API. */
    open fun getEndpointPath(): String? = null

    open fun shouldForceRequestingTokens(): Boolean = false

    open fun shouldSkipProcessingOnInvalidUser(): Boolean = true

    /** The response body, parsed into the request's result. */
    @Throws(Exception::class)
    protected abstract fun parseMSLResponse(headers: MutableMap<String, Any>, responseBody: String): T?

    abstract fun onSuccess(result: T?)

    abstract fun onFailure(status: Status)

    /** Called by MSLSimpleUrlStack on the network thread. */
    internal fun performMslRequest(): HttpResponse {
        val sender = sender ?: throw IOException("MSL request was not prepared by the MSL agent")
        // A null payload goes out as an empty body instead of failing.
        val payload = getMSLPayload()?.toByteArray() ?: ByteArray(0)
        val response = sender.send(getEndpointPath(), payload, headers[PROFILE_GUID_HEADER], headers, shouldForceRequestingTokens())
        return HttpResponse(response.status, response.httpHeaders.map { Header(it.key, it.value) }, response.payload)
    }

    override fun parseNetworkResponse(response: NetworkResponse): Response<T> = try {
        // Values are widened to Any to fit parseMSLResponse, and a null header map becomes an
        // empty one.
        val headers = HashMap<String, Any>(response.headers ?: emptyMap<String, String>())
        // Kotlin's String(ByteArray) decodes the body as UTF-8, and the null cache entry means
        // nothing is cached.
        Response.success(parseMSLResponse(headers, String(response.data)), null)
    } catch (e: Exception) {
        Response.error(ParseException(e))
    }

    override fun deliverResponse(response: T) = onSuccess(response)

    /** An MSL failure carries the status that the MSL agent gave it. */
    override fun deliverError(error: VolleyError) {
        // Walks the cause chain from the error itself, so an MSLRequest.Failure wrapped at any
        // depth is found, and the outermost one wins.
        val mslFailure = generateSequence<Throwable>(error) { it.cause }.filterIsInstance<MSLRequest.Failure>().firstOrNull()
        // Without an MSL failure, the error is mapped with MSL_COMMS_FAILURE as the fallback code.
        onFailure(mslFailure?.status ?: NetworkErrorMapper.volleyErrorStatus(error, StatusCode.MSL_COMMS_FAILURE))
    }

    companion object {
        const val PROFILE_GUID_HEADER = "X-Netflix-Internal-Profile-Guid"
    }
}
