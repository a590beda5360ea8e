/*
 * Collects device performance metrics (frame rate, runtime, process and system memory, battery,
 * CPU) through one collector per metric type and reports them as performance trace events tied to
 * navigation levels. The init block builds the collectors, records which app views each type is
 * bound to, and registers for app state changes and navigation session changes. When a navigation
 * session starts or ends, SessionTracker posts reportTrace on the handler. reportTrace gathers
 * statistics, histograms and JSON from each collector that has data, logs the built report if its
 * duration passes a threshold, and then resets the collectors and the collection window. start
 * must be called before updateMetrics does anything, because the started flag gates it.
 */
package com.netflix.nfgsdk.internal.qoe.c.b

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.NetlixAppState
import com.netflix.cl.model.context.PerformanceTrace
import com.netflix.cl.model.event.discrete.PerformanceTraceReported
import com.netflix.cl.model.event.discrete.SystemPerformanceTraceReported
import com.netflix.cl.model.event.session.NavigationLevel
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionEnded
import com.netflix.cl.util.NavigationLevelCollector
import com.netflix.cl.util.SessionListener
import com.netflix.games.internal.Clock
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogEntry
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.android.app.AppStateTracker
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.nfgsdk.internal.qoe.api.c.MetricType
import com.netflix.nfgsdk.internal.qoe.api.c.MetricsListener
import com.netflix.nfgsdk.internal.qoe.api.set.ActivityMetricsHooks
import com.netflix.nfgsdk.internal.qoe.c.b.d.HistogramCollector
import com.netflix.nfgsdk.internal.qoe.c.b.d.a.BatteryMetricCollector
import com.netflix.nfgsdk.internal.qoe.c.b.d.a.CpuMetricCollector
import com.netflix.nfgsdk.internal.qoe.c.b.d.a.FpsMetricCollector
import com.netflix.nfgsdk.internal.qoe.c.b.d.a.MetricCollector
import com.netflix.nfgsdk.internal.qoe.c.b.d.a.ProcessMemoryMetricCollector
import com.netflix.nfgsdk.internal.qoe.c.b.d.a.RuntimeMemoryMetricCollector
import com.netflix.nfgsdk.internal.qoe.c.b.d.a.SystemMemoryMetricCollector
import com.netflix.nfgsdk.internal.qoe.c.b.d.a.b.SessionCollector
import com.netflix.nfgsdk.internal.qoe.c.b.d.a.b.StatefulCollector
import com.netflix.nfgsdk.internal.qoe.c.b.d.a.b.TraceLogger
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * Serves as both MetricsListener (start/stop) and ActivityMetricsHooks; the constructor is
 * private, so instances can only be created from within this class.
 */
class PerformanceMetricsManager
private constructor(
    private val context: Context,
    private val platform: NetflixPlatform,
    private var snapshotOnUpdate: Boolean,
    private val metricConfigs: List<MetricConfig>,
    private val handlerProvider: HandlerProvider = DefaultHandlerProvider()
) : MetricsListener,
    ActivityMetricsHooks {
    // Holds one collector per MetricType; if two configs share a type, init keeps the collector
    // built from the later one.
    private val metricCollectors = mutableMapOf<MetricType, MetricCollector>()
    // Clock.nanoTime at the start of the current collection window; reportTrace subtracts it to
    // decide whether the window is long enough to report.
    private var lastResetNanos: Long
    // Id returned by Logger.addContext for the PerformanceTrace context this class added last;
    // resetCollection removes it before adding a replacement.
    private var contextId: Long? = null
    // Set by start and cleared by stop; updateMetrics returns immediately while it is false.
    private var started: Boolean = false

    // Metric types that are never started or stopped on view changes.
    private val excludedMetrics = hashSetOf<MetricType>()
    // Maps each app view to the metric types whose config lists that view; updateViewMetrics looks
    // up the new view here.
    private val viewMetrics = mutableMapOf<AppView, MutableList<MetricType>>()
    // Accumulates statistics, histograms and events for the current window until reportTrace
    // builds a report from it.
    private val traceCollector = TraceCollector()
    private val sessionTracker = SessionTracker(this)
    private val uiListener = ActivityListener(this)
    // Last navigation level seen; SessionTracker reads it as the outgoing level and replaces it on
    // each session start or end.
    private var currentLevel: NavigationLevel? = null
    // Starts every collector without checking started or excludedMetrics; only
    // ActivityListener.onStop calls it.
    fun startAll() {
        for ((_, collectors) in metricCollectors) {
            collectors.start()
        }
    }

    class ActivityListener(private val manager: PerformanceMetricsManager) :
        AppStateTracker.Listener {
        /**
         * Has no effect until start has set started.
         */
        override fun onStart(tracker: AppStateTracker?) {
            manager.updateMetrics()
        }

        /**
         * Clearing snapshotOnUpdate makes the next navigation session start call updateMetrics
         * without a reset and then set the flag true again.
         */
        override fun onStop(tracker: AppStateTracker?) {
            manager.snapshotOnUpdate = false
            manager.startAll()
        }
    }

    override fun start() {
        started = true
        updateMetrics()
    }

    // Listeners registered in init stay registered, and startAll ignores this flag, so
    // ActivityListener.onStop can still start collectors after stop.
    override fun stop() {
        started = false
        for ((_, collectors) in metricCollectors) {
            collectors.stop()
        }
    }

    init {
        // A config whose views list is empty, as in every companion default, binds its type to no
        // view and adds nothing to viewMetrics.
        for (config in metricConfigs) {
            for (view in config.views) {
                if (!viewMetrics.containsKey(view)) {
                    viewMetrics[view] = mutableListOf()
                }
                viewMetrics[view]?.add(config.type)
            }

            when (config.type) {
                MetricType.FPS ->
                    metricCollectors[config.type] =
                        FpsMetricCollector(
                            context,
                            handlerProvider,
                            config.intervalMs,
                            config.extra
                        )

                MetricType.RuntimeMemory ->
                    metricCollectors[config.type] =
                        RuntimeMemoryMetricCollector(
                            handlerProvider,
                            config.intervalMs,
                            config.extra
                        )

                MetricType.SystemMemory -> {
                    metricCollectors[config.type] =
                        SystemMemoryMetricCollector(
                            context,
                            handlerProvider,
                            config.intervalMs,
                            config.extra
                        )
                }

                MetricType.ProcessMemory -> {
                    metricCollectors[config.type] =
                        ProcessMemoryMetricCollector(
                            context,
                            handlerProvider,
                            config.intervalMs,
                            config.extra
                        )
                }

                MetricType.Battery -> {
                    metricCollectors[config.type] =
                        BatteryMetricCollector(
                            context,
                            handlerProvider,
                            config.intervalMs,
                            config.extra
                        )
                }

                MetricType.CPU -> {
                    metricCollectors[config.type] =
                        CpuMetricCollector(handlerProvider, config.intervalMs, config.extra)
                }
            }
        }

        // The first collection window starts at construction.
        lastResetNanos = Clock.nanoTime()
        platform.appServices().appStateTracker().addListener(uiListener)
        NavigationLevelCollector.initListener()
        Logger.addSessionListeners(sessionTracker)

        // Seeds currentLevel only if no session callback has set it yet; the collector may itself
        // return null.
        if (currentLevel == null) {
            currentLevel = NavigationLevelCollector.getCurrentNavigationLevel()
        }
    }

    // Starts every collector whose type is not in excludedMetrics.
    fun updateMetrics() {
        if (!started) {
            return
        }

        // With snapshotOnUpdate set, a new collection window begins before collectors are started.
        if (snapshotOnUpdate) {
            resetCollection()
        }

        for ((type, collectors) in metricCollectors) {
            if (type !in excludedMetrics) {
                collectors.start()
            }
        }
    }

    // Runs on the handler thread through scheduleReport. If less than ELAPSED_LIMIT_NANOS (one
    // second) has passed since lastResetNanos, collectors are reset and nothing is reported; for
    // example, a navigation change 400 ms after the last reset drops that window. Otherwise
    // collectors are sampled: when background is true, only SessionCollector instances call
    // collect.
    private fun reportTrace(level: NavigationLevel?, background: Boolean) {
        val valid = traceCollector
        if (!TextUtils.equals("robolectric", Build.FINGERPRINT)) {
            TraceLogger.trace("PerformanceCapture")
        }

        val elapsedNanos = Clock.nanoTime() - lastResetNanos

        var hasData = false

        // Too little time has passed since the last reset to report anything.
        if (elapsedNanos < ELAPSED_LIMIT_NANOS) {
            resetMetrics()
        } else {
            val jsonObject = JSONObject()

            // A collector that skips collect still contributes any data it already holds.
            for ((_, collector) in metricCollectors) {
                if (!background ||
                    collector is SessionCollector
                ) {
                    collector.collect()
                }

                if (collector.hasData()) {
                    hasData = true

                    for ((name, summary) in collector.statistics()) {
                        summary?.let {
                            valid.putStatistics("performanceCapture", name, it)
                        }
                    }

                    if (collector is HistogramCollector) {
                        for ((name, histogram) in collector.histograms()) {
                            histogram?.let {
                                valid.putHistogram("performanceCapture", name, it)
                            }
                        }
                    }

                    val json = collector.json()
                    if (json != null) {
                        // JSONObject.put replaces existing keys, so a key also produced by a later
                        // collector overwrites the earlier value.
                        for (key in json.keys()) {
                            jsonObject.put(key, json.get(key))
                        }
                    }
                }
            }

            // The event is added only if at least one collector had data.
            if (hasData) {
                TraceCollector.addEvent(
                    valid,
                    "performanceCapture",
                    if (background) NetlixAppState.foreground else NetlixAppState.background,
                    level?.view,
                    jsonObject
                )
            }
        }

        // hasData stays false on the short-window branch, so nothing is built or logged there.
        if (hasData) {
            val eventReport =
                traceCollector.build(
                    TraceReportFactory()
                )

            if (shouldLog(eventReport)) {
                Logger.logEvent(eventReport)
            }
        }
        // Both resets run on every path, so the next window starts now whether or not anything was
        // logged. On the short-window branch resetMetrics runs twice.
        resetMetrics()
        resetCollection()
    }

    // Clears each collector, then takes a fresh sample right away for each view-bound
    // StatefulCollector.
    private fun resetMetrics() {
        for ((_, collector) in metricCollectors) {
            collector.reset()

            if (collector is StatefulCollector &&
                collector.isViewBound()
            ) {
                collector.collect()
            }
        }
    }

    // Starts a new window: it timestamps the window, restarts traceCollector's performanceCapture
    // trace, and swaps the Logger PerformanceTrace context for a new one.
    private fun resetCollection() {
        lastResetNanos = Clock.nanoTime()
        traceCollector.start()
        traceCollector.end("performanceCapture")

        contextId?.let {
            Logger.removeContext(it)
        }

        contextId = Logger.addContext(PerformanceTrace())
    }

    // Passed to traceCollector.build so the finished trace is wrapped as a
    // SystemPerformanceTraceReported.
    class TraceReportFactory : TraceCollector.Factory {
        override fun create(
            obj: JSONObject,
            id: Long?,
            duration: Long
        ): SystemPerformanceTraceReported =
            SystemPerformanceTraceReported(obj, id, duration)
    }

    class SessionTracker(private val manager: PerformanceMetricsManager) :
        SessionListener {
        /**
         * Reports the ending level, then reads the now-current level from NavigationLevelCollector
         * and switches collectors from the ended view to that level's view.
         */
        override fun onEndSession(p0: Session, p1: SessionEnded) {
            if (p0 is NavigationLevel) {
                manager.scheduleReport(
                    p0,
                    manager.snapshotOnUpdate
                )
                manager.currentLevel =
                    NavigationLevelCollector.getCurrentNavigationLevel()

                val oldView = p0.view
                val newView = manager.currentLevel?.view
                manager.updateViewMetrics(oldView, newView)
            }
        }

        /**
         * Reports the previously known level, or the starting one if none was known. On the first
         * start after snapshotOnUpdate was cleared, it calls updateMetrics while the flag is still
         * false, so the window is not reset, and then sets the flag so later updates reset first.
         */
        override fun onStartSession(p0: Session) {
            if (p0 is NavigationLevel) {
                if (manager.currentLevel == null) {
                    manager.currentLevel = p0
                }

                val session = manager.currentLevel
                manager.scheduleReport(session, manager.snapshotOnUpdate)

                if (!manager.snapshotOnUpdate) {
                    manager.updateMetrics()
                    manager.snapshotOnUpdate = true
                }

                val oldView = manager.currentLevel?.view
                val newView = p0.view
                manager.updateViewMetrics(oldView, newView)
                // currentLevel is replaced only after updateViewMetrics, so oldView above is the
                // previous level's view.
                manager.currentLevel = p0
            }
        }
    }

    // Posting defers reportTrace to the handler's thread. level and background are captured when
    // the session event fires, not when the report runs.
    private fun scheduleReport(level: NavigationLevel?, background: Boolean) {
        handlerProvider.handler.post { reportTrace(level, background) }
    }

    // Reads dur from the first traceEvents entry and requires it to exceed 1,000,000 (one second
    // converted to microseconds): 1,000,000 is rejected and 1,000,001 passes. Any parsing or cast
    // error is logged and yields false.
    private fun shouldLog(eventReport: PerformanceTraceReported): Boolean {
        try {
            val trace = eventReport.data.getJSONArray("traceEvents")
            val event = trace[0] as JSONObject
            return event.getLong("dur") > MIN_TRACE_DURATION_MICROS
        } catch (e: Exception) {
            val entry = LogEntry()
            entry.withMessage("Error checking if we should endSystemPerformanceTrace")
            entry.withThrowable(e)
            // Falls back to the companion's own log tag when the entry carries none.
            val tag = entry.tag() ?: logTag
            if (entry.throwable() != null) {
                Log.logException(tag, entry.throwable()!!, entry.message())
            } else if (entry.message() != null) {
                Log.logMessage(tag, entry.message()!!)
            }
        }
        return false
    }

    // oldView matters only for the early return. View-bound collectors start when their type is
    // bound to newView or excluded, and are otherwise left as they are. Collectors that are not
    // view-bound are stopped unless their type is bound to newView or excluded.
    private fun updateViewMetrics(oldView: AppView?, newView: AppView?) {
        /*
         * No need to do extra work when neither view has metrics bound to it
         * (and there are no excluded metrics).
         */
        if (!(oldView != null && viewMetrics.containsKey(oldView)) &&
            !(newView != null && viewMetrics.containsKey(newView)) &&
            excludedMetrics.isEmpty()
        ) {
            return
        }

        // Nothing can be started or stopped without a new view.
        if (newView == null) {
            return
        }

        for ((_, collectors) in metricCollectors) {
            if (collectors.isViewBound()) {
                if (viewMetrics[newView]?.contains(collectors.type) == true ||
                    collectors.type in excludedMetrics
                ) {
                    collectors.start()
                }
            }

            if (!collectors.isViewBound()) {
                if (viewMetrics[newView]?.contains(collectors.type) == true ||
                    collectors.type in excludedMetrics
                ) {
                    continue
                }
                collectors.stop()
            }
        }
    }

    companion object : LogTag("PerformanceMetricsManager") {
        /**
         * reportTrace discards windows shorter than one second.
         */
        private val ELAPSED_LIMIT_NANOS = TimeUnit.SECONDS.toNanos(1)
        private val MIN_TRACE_DURATION_MICROS = TimeUnit.SECONDS.toMicros(1)
        /**
         * Sampling intervals in milliseconds: process memory 300,000; battery and system memory
         * 60,000; CPU, FPS and runtime memory 10,000.
         */
        private val PROCESS_MEMORY_INTERVAL_MS =
            TimeUnit.MILLISECONDS.convert(5, TimeUnit.MINUTES)
        private val BATTERY_INTERVAL_MS = TimeUnit.MILLISECONDS.convert(1, TimeUnit.MINUTES)
        private val SYSTEM_MEMORY_INTERVAL_MS = TimeUnit.MILLISECONDS.convert(1, TimeUnit.MINUTES)
        private val CPU_INTERVAL_MS = TimeUnit.MILLISECONDS.convert(10, TimeUnit.SECONDS)
        private val FPS_INTERVAL = TimeUnit.MILLISECONDS.convert(10, TimeUnit.SECONDS)
        private val RUNTIME_MEMORY_INTERVAL_MS = TimeUnit.MILLISECONDS.convert(10, TimeUnit.SECONDS)

        /**
         * Three memory configs bound to no view; battery, CPU and FPS configs are kept outside
         * this list as separate values.
         */
        val defaultMetrics =
            listOf(
                MetricConfig(
                    type = MetricType.RuntimeMemory,
                    views = emptyList(),
                    intervalMs = RUNTIME_MEMORY_INTERVAL_MS
                ),
                MetricConfig(
                    type = MetricType.ProcessMemory,
                    views = emptyList(),
                    intervalMs = PROCESS_MEMORY_INTERVAL_MS
                ),
                MetricConfig(
                    type = MetricType.SystemMemory,
                    views = emptyList(),
                    intervalMs = SYSTEM_MEMORY_INTERVAL_MS
                )
            )

        val batteryMetric =
            MetricConfig(
                type = MetricType.Battery,
                views = emptyList(),
                intervalMs = BATTERY_INTERVAL_MS
            )

        val cpuMetric =
            MetricConfig(
                type = MetricType.CPU,
                views = emptyList(),
                intervalMs = CPU_INTERVAL_MS
            )

        val fpsMetric =
            MetricConfig(
                type = MetricType.FPS,
                views = emptyList(),
                intervalMs = FPS_INTERVAL
            )
    }
}
