/*
 * Base for Volley requests whose URL is resolved late from ApiEndpoints instead of being passed to
 * the Request constructor. The agent fields and the endpoints are set after construction, and only
 * the endpoints are needed to build the URL.
 */
package com.netflix.mediaclient.service.webclient.volley

import com.android.volley.Request
import com.android.volley.Response
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.logging.LoggingAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.webclient.ApiEndpoints
import com.netflix.mediaclient.servicemgr.NetflixDataRequest

/**
 * A request sent directly over HTTPS, not over MSL. The network agent hands it the agents it may
 * need and the endpoints; its URL is the path on the API endpoint.
 */
abstract class HttpsVolleyRequest<T>(
    method: Int,
    private val path: String,
    errorListener: Response.ErrorListener?,
) : Request<T>(method, null, errorListener), NetflixDataRequest {
    /**
     * Null until assigned after construction; nothing in this class reads them.
     */
    var deviceAuthProvider: DeviceAuthAgent? = null
    var serviceLogger: LoggingAgent? = null
    var userAgent: UserAgent? = null
    private var apiEndpoints: ApiEndpoints? = null

    fun setApiEndpoints(endpoints: ApiEndpoints) {
        apiEndpoints = endpoints
    }

    /**
     * Volley's constructor was given a null URL, so the address is computed on each call as
     * apiEndpoints.getUri(path). Calling it before setApiEndpoints throws IllegalStateException.
     */
    override fun getUrl(): String =
        apiEndpoints?.getUri(path) ?: throw IllegalStateException("Request was not given the API endpoints")
}
