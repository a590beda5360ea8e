/*
 * Reports telemetry either as a location and app-state string pair or as an InGameEvent record.
 */
package com.netflix.games.performance.telemetry;

import org.jetbrains.annotations.NotNull;

public interface TelemetryReporter {
    void logEvent(@NotNull String location, @NotNull String appState);

    void record(@NotNull InGameEvent inGameEvent);
}
