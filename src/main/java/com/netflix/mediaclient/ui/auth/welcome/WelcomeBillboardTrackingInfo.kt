/*
 * Carries the tracking fields of a welcome billboard and exposes them as a JSON object built once
 * at construction.
 */
package com.netflix.mediaclient.ui.auth.welcome

import com.netflix.cl.model.TrackingInfo
import org.json.JSONObject

data class WelcomeBillboardTrackingInfo(
    val type: String,
    val parentView: String,
    val imageKey: String,
    val videoId: String,
    val unifiedEntityId: String,
    val requestId: String
) : TrackingInfo {
    /**
     * toJSONObject returns this same mutable instance, so a caller's changes show up in later
     * calls and in toString.
     */
    private val jsonObject = JSONObject().apply {
        put("type", type)
        put("parentView", parentView)
        put("imageKey", imageKey)
        put("videoId", videoId)
        put("unifiedEntityId", unifiedEntityId)
        put("requestId", requestId)
    }

    override fun toJSONObject(): JSONObject {
        return jsonObject
    }

    override fun toString(): String {
        return jsonObject.toString()
    }

    companion object
}
