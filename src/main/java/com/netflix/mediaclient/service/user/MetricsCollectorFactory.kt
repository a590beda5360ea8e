package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.service.logging.LoggingAgent
import com.netflix.mediaclient.service.msl.MSLAgent
import com.netflix.mediaclient.util.ActivityUtils as ContextUtils
/**
 * Returning an implementation of [MetricsCollector]
 */
object MetricsCollectorFactory {
    /**
     * Picks the [MetricsCollector] implementation that fits the context of [parent].
     *
     * @param parent   The [UserAgentImpl] the collector belongs to
     * @param mslAgent An instance of the [MSLAgent]
     * @param logger   An instance of [LoggingAgent]
     * @return A [MetricsCollector] implementation
     */
    @JvmStatic
    fun create(
        parent: UserAgentImpl,
        mslAgent: MSLAgent,
        logger: LoggingAgent
    ): MetricsCollector {
        // The choice is made on every call from the parent's context, and both collectors receive
        // the same parent, MSL agent and logger.
        return if (ContextUtils.useResetCollector(parent.getContext())) ResetMetricsCollector(
            parent,
            mslAgent,
            logger
        ) else DefaultMetricsCollector(parent, mslAgent, logger)
    }
}
