/*
 * Adds a time key to the base JSON and rethrows JSONException as IllegalStateException, so Kotlin
 * overrides and Logger call toJSONObject without catching.
 */
package com.netflix.cl.model.event.discrete;

import androidx.annotation.NonNull;

import com.netflix.cl.model.Data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single event at one point in time; the logger stamps it with its id and time when it is logged.
 */
public abstract class DiscreteEvent extends Data {

    /**
     * Captured when the object is constructed, not when Logger queues it, so an event logged later
     * keeps its creation time.
     */
    private final long time = System.currentTimeMillis();

    protected DiscreteEvent() {
    }

    public long getTime() {
        return time;
    }

    @NonNull
    @Override
    public JSONObject toJSONObject() {
        try {
            JSONObject json = super.toJSONObject();
            json.put("time", time);
            return json;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
