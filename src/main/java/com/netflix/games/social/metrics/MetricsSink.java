/*
 * Declares a sink that takes a string value keyed by an AppView and a metric key, through two void
 * methods of the same shape.
 */
package com.netflix.games.social.metrics;

import com.netflix.cl.model.AppView;

import org.jetbrains.annotations.NotNull;

public interface MetricsSink {
    void getMetric(@NotNull AppView appView, @NotNull String metricKey, String value);

    void set(@NotNull AppView appView, @NotNull String metricKey, String value);
}
