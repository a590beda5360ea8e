/*
 * Wraps BasicNetwork so that subclasses see each request at four points. The constructor wraps the
 * given stack in HeaderStack, and init points that stack back at this network so it can call
 * onInjectHeaders.
 */
package com.netflix.mediaclient.service.network

import android.content.Context
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.VolleyError
import com.android.volley.toolbox.BaseHttpStack
import com.netflix.android.volley.toolbox.BasicNetwork

/**
 * Volley's network with hooks around each request: before it is performed, for the headers it adds,
 * and for its response or error.
 */
abstract class AbstractNetflixNetwork private constructor(
    @JvmField protected val mContext: Context,
    private val headerStack: HeaderStack,
) : BasicNetwork(headerStack) {

    constructor(context: Context, httpStack: BaseHttpStack) : this(context, HeaderStack(httpStack))

    init {
        // This is set here because the stack is built before the superclass constructor runs, so
        // it cannot receive this network as a constructor argument.
        headerStack.network = this
    }

    override fun performRequest(request: Request<*>): NetworkResponse {
        onPerformRequest(request)
        try {
            return super.performRequest(request).also { onDeliverNetworkResponse(request, it) }
        } catch (e: VolleyError) {
            // Only a VolleyError reaches this hook; other exceptions pass it by. The error is
            // rethrown so Volley still delivers it.
            onDeliverNetworkError(request, e)
            throw e
        }
    }

    abstract fun onPerformRequest(request: Request<*>)

    abstract fun onInjectHeaders(request: Request<*>, headers: MutableMap<String, String>)

    abstract fun onDeliverNetworkResponse(request: Request<*>, networkResponse: NetworkResponse)

    abstract fun onDeliverNetworkError(request: Request<*>, volleyError: VolleyError)

    /** Lets the network add headers to each request before the stack sends it. */
    private class HeaderStack(private val stack: BaseHttpStack) : BaseHttpStack() {
        var network: AbstractNetflixNetwork? = null

        // The headers are copied so that the hook can add to them without changing the caller's
        // map.
        override fun executeRequest(request: Request<*>, additionalHeaders: MutableMap<String, String>) =
            stack.executeRequest(request, HashMap(additionalHeaders).also { network?.onInjectHeaders(request, it) })
    }
}
