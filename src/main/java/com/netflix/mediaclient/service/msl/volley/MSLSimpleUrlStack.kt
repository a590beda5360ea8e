/*
 * executeRequest accepts only MSL requests. It adds Volley's extra headers to the request's own
 * headers and returns the response that the request builds by sending itself over MSL.
 */
package com.netflix.mediaclient.service.msl.volley

import android.content.Context
import com.android.volley.Request
import com.android.volley.toolbox.BaseHttpStack
import com.android.volley.toolbox.HttpResponse
import com.netflix.mediaclient.net.NetworkManager
import java.io.IOException

/**
 * The HTTP stack of the data request queue: an MSL request is sent over MSL, through the sender that
 * the MSL agent prepared it with.
 */
class MSLSimpleUrlStack(
    private val context: Context,
    private val networkManager: NetworkManager,
    private val timeoutMs: Int,
) : BaseHttpStack() {
    override fun executeRequest(request: Request<*>, additionalHeaders: MutableMap<String, String>): HttpResponse {
        // Any other request fails at once with an IOException that names its class.
        val mslRequest = request as? MSLVolleyRequest<*>
            ?: throw IOException("Only MSL requests go through this stack: ${request.javaClass.simpleName}")
        // Added before sending so they travel with the MSL payload; a header already present with
        // the same name is overwritten.
        mslRequest.headers.putAll(additionalHeaders)
        return mslRequest.performMslRequest()
    }
}
