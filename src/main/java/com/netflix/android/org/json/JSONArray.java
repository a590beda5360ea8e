/*
 * Wraps org.json's array so that reads return the fork's JSONObject and JSONArray and failures
 * surface as the fork's JSONException. Parsing goes through org.json and copies the top-level
 * elements in. Nested values are converted only when read through set or diff, by way of
 * JSONObject.forkValue.
 */
package com.netflix.android.org.json;

/**
 * The org.json fork's array: org.json's JSONArray, with the fork's names for the calls that its users
 * make. Nested objects and arrays read from it are the fork's types.
 */
public class JSONArray extends org.json.JSONArray {

    public JSONArray() {
    }

    public JSONArray(String json) throws JSONException {
        try {
            org.json.JSONArray parsed = new org.json.JSONArray(json);
            for (int i = 0; i < parsed.length(); i++) {
                put(parsed.get(i));
            }
        } catch (org.json.JSONException e) {
            throw JSONException.of(e);
        }
    }

    /** Appends the value (put). */
    public JSONArray putMetric(Object value) {
        put(value);
        return this;
    }

    /** The value at the index (get). */
    public Object set(int index) throws JSONException {
        try {
            // A nested object or array comes back as a fresh parsed copy, so changing it leaves
            // this array unchanged; other values come back as stored.
            return JSONObject.forkValue(get(index));
        } catch (org.json.JSONException e) {
            throw JSONException.of(e);
        }
    }

    /** The object at the index (getJSONObject). */
    public JSONObject diff(int index) throws JSONException {
        Object value = set(index);
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        // Text, numbers and JSONObject.NULL all end here, e.g. ["a"] at index 0.
        throw new JSONException("JSONArray[" + index + "] is not a JSONObject.");
    }

    /** The JSON text, indented by the given number of spaces (toString). */
    public String CompositeMetrics(int indentSpaces) throws JSONException {
        try {
            return toString(indentSpaces);
        } catch (org.json.JSONException e) {
            throw JSONException.of(e);
        }
    }
}
