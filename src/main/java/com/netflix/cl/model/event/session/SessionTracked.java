/*
 * An abstract Session that stores tracking info once, at construction. It adds that info to the
 * JSON after the id and time that Session writes.
 */
package com.netflix.cl.model.event.session;

import androidx.annotation.NonNull;

import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * A session that carries tracking info.
 */
public abstract class SessionTracked extends Session {

    private final TrackingInfo trackingInfo;

    protected SessionTracked(TrackingInfo trackingInfo) {
        this.trackingInfo = trackingInfo;
        addContextType("SessionTracked");
    }

    public TrackingInfo getTrackingInfo() {
        return trackingInfo;
    }

    @NonNull
    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        // A null trackingInfo leaves the key out; otherwise TrackingInfo.toJSONObject() supplies
        // the nested object.
        ExtCLUtils.addObjectToJson(json, "trackingInfo", trackingInfo);
        return json;
    }
}
