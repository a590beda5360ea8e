/*
 * Keeps a list of type names for each instance and writes it as a JSON array. Subclasses extend
 * toJSONObject by calling super first and then adding their own keys.
 */
package com.netflix.cl.model;

import androidx.annotation.NonNull;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base of everything that client logging writes as JSON: contexts, events, sessions and their parts. Each
 * class in a hierarchy adds its type name in its constructor; the JSON names them all under "type", the
 * most specific last.
 */
public abstract class Data {

    private final List<String> contextTypes = new ArrayList<>();

    protected final void addContextType(@NonNull String type) {
        contextTypes.add(type);
    }

    @NonNull
    public final List<String> getContextTypes() {
        // A read-only view, so type names can be added only through addContextType.
        return Collections.unmodifiableList(contextTypes);
    }

    @NonNull
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        // Classes that never add a type, such as ErrorDetails and SummaryStatistics, get no type
        // key at all.
        if (!contextTypes.isEmpty()) {
            json.put("type", new JSONArray(contextTypes));
        }
        return json;
    }

    @NonNull
    @Override
    public String toString() {
        try {
            return toJSONObject().toString();
        } catch (JSONException e) {
            return getClass().getSimpleName();
        }
    }
}
