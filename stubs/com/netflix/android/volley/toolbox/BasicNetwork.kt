/*
 * Stand-in for the maker's fork of Volley (com.netflix.android.volley), which no registry serves: the
 * fork's BasicNetwork is Volley's (com.android.volley.toolbox.BasicNetwork, served) plus a debug switch
 * that throttles response bodies to the speed set on ControlledInputStream.
 */
package com.netflix.android.volley.toolbox

import com.android.volley.Request
import com.android.volley.toolbox.BaseHttpStack
import com.android.volley.toolbox.HttpResponse

open class BasicNetwork(httpStack: BaseHttpStack) :
    com.android.volley.toolbox.BasicNetwork(ThrottledStack(httpStack)) {

    /** Wraps each response body in a ControlledInputStream while the switch is on. */
    private class ThrottledStack(private val stack: BaseHttpStack) : BaseHttpStack() {
        override fun executeRequest(request: Request<*>, additionalHeaders: Map<String, String>): HttpResponse {
            val response = stack.executeRequest(request, additionalHeaders)
            val content = response.content
            if (!controlNetworkSpeed || content == null) return response
            return HttpResponse(response.statusCode, response.headers, response.contentLength,
                ControlledInputStream(content))
        }
    }

    companion object {
        @Volatile
        private var controlNetworkSpeed = false

        @JvmStatic
        fun setControlNetworkSpeed(enabled: Boolean) {
            controlNetworkSpeed = enabled
        }
    }
}
