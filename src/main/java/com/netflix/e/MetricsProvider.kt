/*
 * Holds one MetricSource; create always returns a DefaultMetricsProvider built for the given
 * activity.
 */
package com.netflix.e

import android.app.Activity

interface MetricsProvider {
    val metric: MetricSource

    companion object {
        fun create(activity: Activity): MetricsProvider {
            return DefaultMetricsProvider(activity)
        }
    }
}
