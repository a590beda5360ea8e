/*
 * Session lifecycle contract: start and stop with a Session, query whether it is running, and
 * reset it.
 */
package com.netflix.mediaclient.service.tracking.api.store;

import com.netflix.mediaclient.service.tracking.model.Session;

import org.jetbrains.annotations.NotNull;

public interface MetricsSession {
    void start(@NotNull Session event);
    void stop(@NotNull Session event);
    boolean isRunning();
    void reset();
}
