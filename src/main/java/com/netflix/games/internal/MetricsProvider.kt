/*
 * A single Metrics object for the whole process that forwards every call to a delegate, which
 * starts as DefaultMetrics.
 */
package com.netflix.games.internal

object MetricsProvider : Metrics {
    /**
     * Exposed to Java as a plain static field; assigning a new delegate redirects all later calls.
     */
    @JvmField
    var delegate: Metrics = DefaultMetrics()

    override fun difference(): Long = delegate.difference()

    override fun firstValue(): Long = delegate.firstValue()

    override fun metricName(): String = delegate.metricName()

    override fun putValue(): Long = delegate.putValue()

    override fun setValue(): Long = delegate.setValue()
}
