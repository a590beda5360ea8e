/*
 * Holds the process-wide QoE service, which is absent until start runs. Each start replaces it
 * with a new instance that wraps the metrics and the error-body transport flag.
 */
package com.netflix.nfgsdk.internal.qoe.api

import com.netflix.nfgsdk.internal.qoe.api.metrics.CompositeMetrics

/**
 * The running QoE service, as the GraphQL client reaches it: the metrics that requests report to and
 * the transport setting. Null until QoE has started.
 */
class QoeService private constructor(val compositeMetrics: CompositeMetrics?, private val context: Context) {
    fun context(): Context = context

    /** What the GraphQL transport is set up with: whether error responses keep their body. */
    class Context(private val exposeErrorBody: Boolean) {
        fun transportSetting(): Boolean = exposeErrorBody
    }

    companion object {
        /**
         * Volatile, so an instance set by start on one thread is visible to getInstance on other
         * threads. getInstance returns null before the first start.
         */
        @Volatile
        private var instance: QoeService? = null

        @JvmStatic
        fun getInstance(): QoeService? = instance

        @JvmStatic
        fun start(compositeMetrics: CompositeMetrics?, exposeErrorBody: Boolean) {
            instance = QoeService(compositeMetrics, Context(exposeErrorBody))
        }
    }
}
