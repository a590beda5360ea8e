/*
 * Contract for a logging platform: attach a MetricsCollector, check whether a key is accepted, and
 * report whether logging is enabled.
 */
package com.netflix.mediaclient.service.tracking.api;

import com.netflix.mediaclient.service.collector.MetricsCollector;

import org.jetbrains.annotations.NotNull;

public interface LoggerPlatform {
    void attach(@NotNull MetricsCollector collector);


    boolean checkKey(@NotNull String key);

    boolean isEnabled();
}
