package com.netflix.mediaclient.service.websocket

import java.util.Collections

/**
 * A composite [MetricsCollector] that delegates metric collection to a list of underlying
 * [MetricsCollector] instances.
 *
 * Events are forwarded to all collectors in the list, and boolean queries
 * return `true` if any of the collectors return `true`.
 */
class MetricsCollectorGroup : MetricsCollector {
    /**
     * A synchronized list still needs the caller to hold its lock while iterating, so every method
     * here also locks on the list itself.
     */
    private val collectors = Collections.synchronizedList(mutableListOf<MetricsCollector>())

    fun addCollector(collector: MetricsCollector) {
        synchronized(collectors) {
            collectors.add(collector)
        }
    }

    /**
     * @return true if any of the underlying collectors returns true for [name].
     */
    override fun hasMetric(name: String): Boolean {
        synchronized(collectors) {
            // any stops at the first true, so later collectors are not queried once a match is
            // found.
            return collectors.any { it.hasMetric(name) }
        }
    }

    override fun reset() {
        synchronized(collectors) {
            collectors.forEach { it.reset() }
        }
    }

    /**
     * @return true if any of the underlying collectors are collecting metrics.
     */
    override fun isCollecting(): Boolean {
        synchronized(collectors) {
            return collectors.any { it.isCollecting() }
        }
    }

    override fun onEvent(event: PingMonitorService.Event) {
        synchronized(collectors) {
            // Collectors are called while the list lock is held, so a slow onEvent holds up
            // addCollector and queries on other threads.
            collectors.forEach { it.onEvent(event) }
        }
    }

}
