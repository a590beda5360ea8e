/*
 * Embedded as trackingInfo by DiscreteEventTracked and Presented.
 */
package com.netflix.cl.model;

import org.json.JSONObject;

/**
 * Tracking data that an event or session carries, written as the JSON that it returns.
 */
public interface TrackingInfo {
    JSONObject toJSONObject();
}
