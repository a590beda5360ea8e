/*
 * Performance trace event that hands its data, id and duration to PerformanceTraceReported and
 * adds only its own type label; its JSON comes from the parent.
 */
package com.netflix.cl.model.event.discrete

import org.json.JSONObject

/**
 * Client-logging event "SystemPerformanceTraceReported": a performance trace of the system's metrics.
 */
class SystemPerformanceTraceReported @JvmOverloads constructor(
    data: JSONObject,
    id: Long? = null,
    duration: Long? = null
) : PerformanceTraceReported(data, id, duration) {
    init {
        addContextType("SystemPerformanceTraceReported")
    }
}
