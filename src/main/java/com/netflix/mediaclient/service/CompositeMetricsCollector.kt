package com.netflix.mediaclient.service

/**
 * What the platform asks of every agent while it starts them.
 */
interface CompositeMetricsCollector {
    fun isReady(): Boolean
}
