/*
 * A fieldless Exclusive context whose JSON is only type ["PerformanceTrace"]; adding another
 * replaces the first.
 */
package com.netflix.cl.model.context

import com.netflix.cl.model.Exclusive
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging context "PerformanceTrace".
 */
class PerformanceTrace() : CLContext(), Exclusive {
    init {
        addContextType("PerformanceTrace")
    }

    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
    }
}
