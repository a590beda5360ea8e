/*
 * Subclasses org.json's object, renaming reads and writes and rethrowing org.json errors as the
 * fork's JSONException through JSONException.of. Parsing copies only the top-level entries. Nested
 * objects and arrays stay org.json types inside, and forkValue turns them into fork types each
 * time CompositeMetrics, putMetric or JSONArray.set reads them. Several names are overloaded, so
 * the parameter types pick the operation: diff with a value writes, diff with only a key reads a
 * string, and CompositeMetrics with an int serializes.
 */
package com.netflix.android.org.json;

import java.util.Iterator;

/**
 * The org.json fork's object: org.json's JSONObject, with the fork's names for the calls that its users
 * make. Nested objects and arrays read from it are the fork's types.
 */
public class JSONObject extends org.json.JSONObject {

    public JSONObject() {
    }

    public JSONObject(String json) throws JSONException {
        try {
            org.json.JSONObject parsed = new org.json.JSONObject(json);
            for (Iterator<String> keys = parsed.keys(); keys.hasNext(); ) {
                String key = keys.next();
                put(key, parsed.get(key));
            }
        } catch (org.json.JSONException e) {
            throw JSONException.of(e);
        }
    }

    /** The value as the fork's type when it is a JSON object or array. */
    static Object forkValue(Object value) throws JSONException {
        // Re-parsing the serialized text builds a new fork object, so edits to it never reach the
        // stored value; values already of a fork type pass through unchanged.
        if (value instanceof org.json.JSONObject && !(value instanceof JSONObject)) {
            return new JSONObject(value.toString());
        } else if (value instanceof org.json.JSONArray && !(value instanceof JSONArray)) {
            return new JSONArray(value.toString());
        }
        return value;
    }

    /** Puts the value (put). */
    public JSONObject diff(String key, Object value) throws JSONException {
        try {
            put(key, value);
            return this;
        } catch (org.json.JSONException e) {
            throw JSONException.of(e);
        }
    }

    /** The string under the key (getString). */
    public String diff(String key) throws JSONException {
        return isValid(key);
    }

    /** The string under the key (getString). */
    public String isValid(String key) throws JSONException {
        try {
            return getString(key);
        } catch (org.json.JSONException e) {
            throw JSONException.of(e);
        }
    }

    /** The object under the key (getJSONObject). */
    public JSONObject putMetric(String key) throws JSONException {
        Object value = CompositeMetrics(key);
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        // Reached for strings, numbers and JSONObject.NULL; quote wraps the key in JSON quotes,
        // e.g. key a gives JSONObject["a"].
        throw new JSONException("JSONObject[" + quote(key) + "] is not a JSONObject.");
    }

    /** The value under the key (get). */
    public Object CompositeMetrics(String key) throws JSONException {
        try {
            return forkValue(get(key));
        } catch (org.json.JSONException e) {
            throw JSONException.of(e);
        }
    }

    /** The JSON text, indented by the given number of spaces (toString). */
    public String CompositeMetrics(int indentSpaces) throws JSONException {
        try {
            return toString(indentSpaces);
        } catch (org.json.JSONException e) {
            throw JSONException.of(e);
        }
    }

    /** Whether the key is present (has). */
    public boolean equals(String key) {
        // This is an overload, not an override of equals(Object), so it applies only where the
        // argument's static type is String.
        return has(key);
    }

    /** The string quoted as a JSON string literal (quote). */
    public static String setIsValid(String value) {
        return quote(value);
    }
}
