package com.netflix.mediaclient.service.websocket

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.service.BaseAgent
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.msl.MSLAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.ThreadUtils as HandlerHolder
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * Abstract base agent that provides common functionality for WebSocket ping management.
 *
 * It acts as a bridge between platform-specific implementations
 * and the common ping management infrastructure.
 *
 * @param platformContext The platform client context for SDK integration
 * @param list Collection of required services for this agent
 * @param logger CL logger instance for agent logging
 */
abstract class CompositeMetricsAgent(
    private val platformContext: PlatformClientContext,
    list: List<String>,
    logger: ClLogger,
) : BaseAgent(platformContext, list, logger), PingMonitorService {

    //The main ws monitor
    private var monitor: WebSocketMonitor? = null

    /**
     * One group is created for the agent's lifetime and handed to each monitor, so collectors
     * added before or after startMonitor all receive events.
     */
    private val collectors = MetricsCollectorGroup()

    /**
     * Stops WebSocket ping monitoring, if a monitor was created.
     */
    fun stopMonitor() {
        // This does nothing if startMonitor has not run.
        monitor?.stop()
    }

    /**
     * Checks the metric [name] on the current monitor.
     *
     * @return false when no monitor has been created
     */
    override fun checkMetric(name: String): Boolean {
        // The == true check turns a missing monitor into false rather than null.
        return monitor?.checkMetric(name) == true
    }

    /**
     * Registers a custom collector to receive metrics about the websocket pings.
     *
     * Multiple collectors can be registered and will all receive the same metrics.
     *
     * @param collector The collector to add and register
     */
    override fun addCollector(collector: MetricsCollector) {
        collectors.addCollector(collector)
    }

    /**
     * Starts WebSocket ping monitoring.
     *
     * Retrieves required agent services from the repository and constructs the WebSocket
     * monitor.
     */
    fun startMonitor() {
        val context = platformContext.getContext()
        val handler = HandlerHolder.handler

        // Get required agents from the agent repository
        val deviceAuthAgent = getAgentRepository().getAgent("DeviceAuthAgent") as DeviceAuthAgent
        // Each cast throws if the repository returns null or another type. The throw comes before
        // monitor is assigned, so the previous monitor stays in place.
        val esn = deviceAuthAgent.getDeviceInfo().getEsn()
        val userAgent = getAgentRepository().getAgent("UserAgent") as UserAgent
        val mslAgent = getAgentRepository().getAgent("MSLAgent") as MSLAgent
        val clLogger = getAgentRepository().getClLogger()

        // Construct the ping manager
        monitor = WebSocketMonitorFactory.create(
            context,
            handler,
            esn,
            userAgent,
            mslAgent,
            clLogger,
            collectors
        )
    }

    /**
     * Returns the state of the ping monitoring.
     *
     * @return the monitor's state, or CLOSED when no monitor exists
     */
    override fun getState(): PingMonitorService.State {
        // Before startMonitor succeeds, the reported state is CLOSED.
        return monitor?.getState() ?: PingMonitorService.State.CLOSED
    }
}
