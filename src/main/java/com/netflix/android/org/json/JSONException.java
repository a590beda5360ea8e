/*
 * Gives fork callers one exception type, with org.json's error kept as the cause.
 */
package com.netflix.android.org.json;

/**
 * The JSON error of the org.json fork; the fork's own methods throw it in place of org.json's.
 */
public class JSONException extends org.json.JSONException {

    public JSONException(String message) {
        super(message);
    }

    static JSONException of(org.json.JSONException e) {
        JSONException wrapped = new JSONException(e.getMessage());
        // This succeeds because the message-only constructor set no cause, and initCause allows
        // only one call.
        wrapped.initCause(e);
        return wrapped;
    }
}
