/*
 * Wraps a JSONObject as TrackingInfo; toJSONObject hands back that same instance, so later edits
 * to it show in the tracking info.
 */
package com.netflix.mediaclient.util

import com.netflix.cl.model.TrackingInfo
import org.json.JSONObject

/**
 * Tracking info that is the given JSON.
 */
class JsonTrackingInfo(private val json: JSONObject) : TrackingInfo {
    override fun toJSONObject(): JSONObject = json

    override fun toString(): String = json.toString()
}
