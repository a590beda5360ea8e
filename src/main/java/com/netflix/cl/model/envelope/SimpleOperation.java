/*
 * Takes the envelope's array, appends its own entries and returns a JSONArray.
 */
package com.netflix.cl.model.envelope;

import org.json.JSONArray;

/**
 * An operation of a logging envelope that writes itself as the next entries of the envelope's array.
 */
public interface SimpleOperation {
    JSONArray addItself(JSONArray array);
}
