/*
 * Base for logged sessions: it fixes its start time when constructed and holds an id that is set
 * later. It writes both under "id" and "time" after Data's own JSON. SessionEnded reads the same
 * id and start time when it reports the session's close.
 */
package com.netflix.cl.model.event.session;

import androidx.annotation.NonNull;

import com.netflix.cl.model.Data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Something that lasts: started with Logger.startSession, which gives it its id, and closed by a
 * SessionEnded (or cancelled).
 */
public abstract class Session extends Data {

    private Long id;
    /**
     * Taken at construction, in milliseconds since the epoch, and never changed afterwards.
     */
    private final long startTime = System.currentTimeMillis();

    protected Session() {
        addContextType("Session");
    }

    /**
     * The id that the logger gave this session when it started, or null before.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getStartTime() {
        return startTime;
    }

    @NonNull
    @Override
    public JSONObject toJSONObject() {
        try {
            JSONObject json = super.toJSONObject();
            // putOpt leaves "id" out while setId has not been called or was given null.
            json.putOpt("id", id);
            json.put("time", startTime);
            return json;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
