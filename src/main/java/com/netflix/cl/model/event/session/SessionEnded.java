package com.netflix.cl.model.event.session;

import androidx.annotation.NonNull;

import com.netflix.cl.model.Data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Closes a session; written with the session's id and how long it lasted.
 */
public class SessionEnded extends Data {

    private final Session session;
    private final long endTime = System.currentTimeMillis();

    public SessionEnded(@NonNull Session session) {
        this.session = session;
        addContextType("SessionEnded");
    }

    @NonNull
    public Session getSession() {
        return session;
    }

    @NonNull
    @Override
    public JSONObject toJSONObject() {
        try {
            JSONObject json = super.toJSONObject();
            json.putOpt("sessionId", session.getId());
            json.put("time", endTime);
            json.put("duration", endTime - session.getStartTime());
            return json;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
