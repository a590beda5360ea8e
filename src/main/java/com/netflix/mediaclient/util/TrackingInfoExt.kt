/*
 * Builds TrackingInfo objects from JSON, either by merging two infos key by key or by adding one
 * field.
 */
package com.netflix.mediaclient.util

import com.netflix.cl.model.TrackingInfo
import com.netflix.games.cl.withExtraField
import com.netflix.mediaclient.Log

import org.json.JSONObject

object TrackingInfoExt {
    @JvmStatic
    fun merge(old: TrackingInfo?, new: TrackingInfo?): TrackingInfo? {
        Log.verbose("TrackingInfoExt", "this: $old, other: $new")
        val oldJson = old?.toJSONObject()
        val newJson = new?.toJSONObject()
        // If either side is null, the other side is used as is; if both are null, the result is
        // null.
        val json = when {
            oldJson == null -> {
                newJson
            }
            newJson == null -> {
                oldJson
            }
            else -> {
                val merged = JSONObject()
                oldJson.keys().forEach {
                    merged.put(it, oldJson[it])
                }
                // New keys are copied after the old ones and overwrite them, so old {a:1,b:2} with
                // new {b:3} gives {a:1,b:3}.
                newJson.keys().forEach {
                    merged.put(it, newJson[it])
                }
                merged
            }
        }
        // The chosen JSON is always wrapped in a fresh TrackingInfo, even when one input was null.
        return json?.let {
            JsonTrackingInfo(it)
        }
    }

    @JvmStatic
    fun fromJson(json: JSONObject): TrackingInfo {
        return JsonTrackingInfo(json)
    }

    /**
     * The tracking info with [key] set to [value] in its JSON (unchanged for a null value).
     */
    @JvmStatic
    fun withField(info: TrackingInfo, key: String, value: String?): TrackingInfo = info.withExtraField(key, value)
}
