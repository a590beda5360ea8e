/*
 * Base for user-agent workflows that keeps the agent, MSL and logger, and derives shared helpers
 * from the agent once.
 */
package com.netflix.mediaclient.service.user

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.service.msl.MSLAgent

abstract class UserAgentWorkflow(
    protected val userAgent: UserAgentImpl,
    protected val msl: MSLAgent,
    protected val logger: ClLogger
) {
    /**
     * These initializers run at construction, so userAgent must already provide its reader,
     * metrics delegate and context.
     */
    protected val reader = userAgent.getReader()
    protected val metricsLoggerDelegate = userAgent.getMetricsLoggerDelegate()
    protected val metricsCollectorId = reader.getMetricsCollectorId()
    protected val context = userAgent.getContext()
}
