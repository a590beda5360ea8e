/*
 * Wires QoE features from the config's sampling rates, all inside the constructor. A single random
 * bucket per instance decides each feature. Navigation sampling chooses what drives lifecycle
 * start and stop: the navigation listener, or UI visibility otherwise. The other rates add a
 * metrics object or a performance collector listener.
 */
package com.netflix.nfgsdk.internal.qoe.impl

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.ui.UiVisibilityManager
import com.netflix.nfgsdk.internal.qoe.api.InternalCompositeMetrics
import com.netflix.nfgsdk.internal.qoe.api.QoeLifecycle
import com.netflix.nfgsdk.internal.qoe.api.QoeManager
import com.netflix.nfgsdk.internal.qoe.api.metrics.QoeMetrics
import com.netflix.nfgsdk.internal.qoe.api.navigation.NavigationListener
import com.netflix.nfgsdk.internal.qoe.api.performance.QoeMetric
import com.netflix.nfgsdk.internal.qoe.impl.metrics.QoeMetricsImpl
import com.netflix.nfgsdk.internal.qoe.impl.navigation.NavigationDetailListener
import com.netflix.nfgsdk.internal.qoe.impl.navigation.NavigationListenerImpl
import com.netflix.nfgsdk.internal.qoe.impl.performance.PerformanceMetricsCollector
import kotlin.random.Random

internal class QoeManagerImpl(
    context: Context,
    platform: NetflixPlatform,
    config: InternalCompositeMetrics
) : QoeManager {

    /**
     * nextInt(100) yields 0..99, so the bucket is 1..100. A rate of 0 then never samples, and 100
     * always does. Because one bucket serves every check, bucket 30 passes rates of 50 and 30 but
     * fails 25.
     */
    private val samplingBucket = Random.Default.nextInt(100) + 1 // 1..100
    private val lifecycle: QoeLifecycle = QoeLifecycleImpl(context)

    override var navigationListener: NavigationListener? = null
        private set
    override var metrics: QoeMetrics? = null
        private set

    init {
        if (isSampled(config.navigationSampleRate())) {
            // The listener gets lambdas that start and stop the lifecycle, and it is also added as
            // a lifecycle listener.
            val listener = NavigationListenerImpl(
                NavigationDetailListener(), { lifecycle.start() }, { lifecycle.stop() }
            )
            lifecycle.addListener(listener)
            navigationListener = listener
        } else
            // Without navigation sampling, UI visibility drives start/stop
            UiVisibilityManager.registerUiVisibilityChangeListener { visible ->
                if (visible) lifecycle.start() else lifecycle.stop()
            }

        if (isSampled(config.timeToInteractiveSampleRate()))
            metrics = QoeMetricsImpl()

        // This local list shadows the metrics property and holds the performance kinds to collect.
        val metrics = mutableListOf<QoeMetric>()
        if (isSampled(config.fpsEnabledSampleRate()))
            metrics.add(PerformanceMetricsCollector.fpsMetric())
        if (isSampled(config.cpuEnabledSampleRate()))
            metrics.add(PerformanceMetricsCollector.cpuMetric())
        if (isSampled(config.batteryEnabledSampleRate()))
            metrics.add(PerformanceMetricsCollector.batteryMetric())
        if (isSampled(config.memoryEnabledSampleRate()))
            metrics.addAll(PerformanceMetricsCollector.memoryMetrics())

        // With no kind sampled, no collector is created, so nothing receives performance lifecycle
        // events.
        if (!metrics.isEmpty()) {
            lifecycle.addListener(
                PerformanceMetricsCollector(
                    context,
                    platform,
                    true,
                    metrics
                )
            )
        }
    }

    private fun isSampled(samplingPercentage: Int): Boolean {
        val isParticipate = samplingBucket <= samplingPercentage
        Log.d(logTag, "threshold($samplingBucket) <= samplingPercentage($samplingPercentage) " +
                "|| BuildConfig.ENABLE_QOE_CL(false = $isParticipate)")
        return isParticipate
    }

    companion object : LogTag("QoeClManager")
}
