/*
 * Contract for storing a list of events, looking up one stored event by its uuid string, and
 * registering a JsonPayload.
 */
package com.netflix.mediaclient.service.tracking.api.store;

import com.netflix.mediaclient.service.tracking.api.json.JsonPayload;
import com.netflix.mediaclient.service.tracking.model.Event;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface MetricsStore {
    void store(@NotNull List<? extends Event> events);

    StoredEvent lookup(@NotNull String uuid);


    void register(@NotNull JsonPayload uuidSet);
}
