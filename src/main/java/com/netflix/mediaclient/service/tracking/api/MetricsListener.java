/*
 * Callbacks for metrics changes: running-state flips, session updates flagged as remote or local,
 * and newly added events.
 */
package com.netflix.mediaclient.service.tracking.api;

import com.netflix.mediaclient.service.tracking.model.Event;
import com.netflix.mediaclient.service.tracking.model.Session;

import org.jetbrains.annotations.NotNull;

public interface MetricsListener {
    void onStateChanged(boolean isRunning);


    void onEventUpdated(@NotNull Session event, boolean isRemote);


    void onEventAdded(@NotNull Event event);
}
