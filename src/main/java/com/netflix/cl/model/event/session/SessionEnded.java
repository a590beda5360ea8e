/*
 * A discrete event that points back to its Session and, when serialized, reports that session's id
 * and how much time has passed since it started.
 */
package com.netflix.cl.model.event.session;

import androidx.annotation.NonNull;

import com.netflix.cl.model.event.discrete.DiscreteEvent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Closes a session: logged as an event (see Logger.endSession) with the session's id and how long it
 * lasted.
 */
public class SessionEnded extends DiscreteEvent {

    private final Session session;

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
            // The id is read when this event is serialized, so an id set on the session after this
            // event was built still appears.
            json.putOpt("sessionId", session.getId());
            // Example: startTime 1000 and getTime() 1250 give "duration": 250. The result is
            // meaningful only when getTime() uses the same millisecond clock.
            json.put("duration", getTime() - session.getStartTime());
            return json;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
