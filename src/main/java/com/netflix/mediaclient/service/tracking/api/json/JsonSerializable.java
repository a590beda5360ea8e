/*
 * Contract for objects that build JSON through serialize, which may throw JSONException, and
 * return it as a non-null string.
 */
package com.netflix.mediaclient.service.tracking.api.json;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

public interface JsonSerializable {
    void serialize() throws JSONException;

    @NotNull
    String toJsonString();
}
