/*
 * Keeps the last Values metrics seen for each user reference and reports whether a new result
 * repeats them.
 */
package com.netflix.games.social.ui.tracking

import com.netflix.mediaclient.service.metrics.model.MetricsResult

internal class MetricTracker {

    /**
     * Null means registered but no Values result received yet.
     */
    private val metrics = mutableMapOf<String, MetricsResult.Values?>()

    /**
     * A key that is already present keeps its stored metrics.
     */
    fun register(userRefs: List<String>) {
        userRefs.forEach { userRef ->
            metrics.putIfAbsent(userRef, null)
        }
    }

    fun update(userRef: String, updatedMetrics: MetricsResult): Boolean {
        if (updatedMetrics !is MetricsResult.Values) return false // other variants are not tracked

        val currentMetrics = metrics[userRef]
        // The first result for a user, registered or not, is stored and reported as not unchanged.
        if (currentMetrics == null) {
            metrics[userRef] = updatedMetrics
            return false
        }

        // true when the stored entry already matches the new one
        val isUnchanged =
            currentMetrics.value() == updatedMetrics.value() && currentMetrics.state() == updatedMetrics.state() && currentMetrics.details() == updatedMetrics.details()
        // Stored in every case, so the next call compares against this result.
        metrics[userRef] = updatedMetrics
        return isUnchanged
    }
}
