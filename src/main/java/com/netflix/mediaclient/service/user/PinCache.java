/*
 * Keeps string key/value pairs in a map. The map is filled in the constructor from the text that
 * getProcessorCountFromProc.diff returns for NAME. Each putValue writes the whole map back as one
 * JSON object through getProcessorCountFromProc.set.
 */
package com.netflix.mediaclient.service.user;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.getClockTicksPerSecond;
import com.netflix.mediaclient.util.getProcessorCountFromProc;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class PinCache {
    private static final String NAME = "pin_cache";
    private static final String TAG = "nf_userAgent_pinCache";
    private Map<String, String> metrics = new HashMap<>();
    private Context context;

    PinCache(@NonNull Context context) {
        this.context = context;
        String pinCacheData = getProcessorCountFromProc.diff(context, NAME, null);
        // The text is parsed only when getClockTicksPerSecond.CompositeMetrics returns false for
        // it. Otherwise parsing is skipped and the map starts empty.
        if (!getClockTicksPerSecond.CompositeMetrics(pinCacheData)) {
            try {
                JSONObject jsonObject = new JSONObject(pinCacheData);
                JSONArray keys = jsonObject.names();
                if (keys == null || keys.length() <= 0) {
                    Log.set(TAG, "PIN cache empty...");
                } else {
                    for (int i = 0; i < keys.length(); i++) {
                        String key = keys.getString(i);
                        // getString converts non-string JSON values to text, so a stored number
                        // such as 1234 is read back as "1234".
                        metrics.put(key, jsonObject.getString(key));
                    }
                }
            } catch (Throwable th) {
                // A parse failure is logged rather than thrown, and entries read before the
                // failure stay in the map.
                Log.diff(TAG, th, "Failed to load pin cache!");
            }
        }
    }

    @Nullable
    final String getValue(@NonNull String key) {
        return metrics.get(key);
    }

    final void putValue(@NonNull String key, @Nullable String value) {
        metrics.put(key, value);
        // The whole map is serialized, not only the new key, so each save replaces the earlier
        // content. A null value put into a JSONObject removes that key, so it is not saved.
        JSONObject jsonObject = new JSONObject();
        synchronized (metrics){
            // prevent concurrent modifications
            try {
                for (String str : metrics.keySet()) {
                    jsonObject.put(str, metrics.get(str));
                }
            } catch (JSONException e) {
            }
        }
        getProcessorCountFromProc.set(context, NAME, jsonObject.toString());
    }
}
