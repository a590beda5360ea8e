/*
 * Builds tracking info from a push payload JSON string, and both toJSONObject and toString return
 * that result. A localTrackingGuid is first written under three id keys. Then a nested
 * trackingInfo string, if it parses, replaces the whole object. Without one, any of the three id
 * keys found at the payload's top level are copied over the guid values. Parse failures are logged
 * rather than thrown, and info keeps whatever it held at that point.
 */
package com.netflix.nfgsdk.internal.push

import com.netflix.cl.model.TrackingInfo
import com.netflix.mediaclient.Log

import org.json.JSONObject

class PushTrackingInfo(payload: String?) : TrackingInfo {

    private val logTag = "pushTrackingInfo"
    private val trackingInfoKey = "trackingInfo"
    private val localTrackingGuidKey = "localTrackingGuid"
    private val messageUuidKey = "messageUuid"
    private val trackingUuidKey = "trackingUuid"
    private val messageGuidKey = "messageGuid"
    /**
     * This is a var because a nested trackingInfo replaces it. It starts empty, so a null payload
     * gives {}.
     */
    private var info  = JSONObject()

    init {
        try {
            if (payload != null) {
                val push = JSONObject(payload)
                if (push.has(localTrackingGuidKey)) {
                    val guid = push.optString(localTrackingGuidKey)
                    info.putOpt(trackingUuidKey, guid)
                    info.putOpt(messageUuidKey, guid)
                    info.putOpt(messageGuidKey, guid)
                }
                if (push.has(trackingInfoKey)) {
                    val trackingInfo = push.optString(trackingInfoKey)
                    try {
                        // This replaces rather than merges, so the guid keys set above are
                        // dropped.
                        info = JSONObject(trackingInfo)
                    } catch (e: Exception) {
                        Log.logException(logTag, e, "can't parse push $trackingInfoKey $trackingInfo")
                    }
                } else {
                    copyIfPresent(trackingUuidKey, push, info)
                    copyIfPresent(messageUuidKey, push, info)
                    copyIfPresent(messageGuidKey, push, info)
                }
            }
        } catch (e: Exception) {
            Log.logException(logTag, e, "can't parse push payload $payload")
        }
    }

    private fun copyIfPresent(key: String, src: JSONObject, target: JSONObject) {
        try {
            if (src.has(key)) {
                target.putOpt(key, src.optString(key))
            }
        } catch (e: Exception) {
            Log.logMessage(logTag, "can't parse $key")
        }
    }

    override fun toJSONObject(): JSONObject {
        // Returns the held object itself, not a copy, so changes a caller makes show up in later
        // calls.
        return info
    }

    override fun toString(): String {
        return info.toString()
    }
}
