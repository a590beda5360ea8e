/*
 * Carries the tracking fields of one game tile and exposes them as a TrackingInfo JSON object. The
 * JSON is built once at construction. toJSONObject hands out that same instance, and toString
 * serializes it. fromJson reads the same keys back into a new instance. Equality and hashing cover
 * all seven constructor values.
 */
package com.netflix.games.discovery.models

import com.netflix.cl.model.TrackingInfo
import org.json.JSONException
import org.json.JSONObject

class GameTrackingInfo(
    private val videoId: Int,
    private val unifiedEntityId: String,
    val requestId: String,
    private val rank: Int,
    private val row: Int,
    val trackId: Int?,
    private val imageKey: String? = null
) : TrackingInfo {
    private val jsonObject = JSONObject().apply {
        put("videoId", videoId)
        put("unifiedEntityId", unifiedEntityId)
        put("requestId", requestId)
        put("rank", rank)
        put("row", row)
        // A null imageKey or trackId is left out of the JSON rather than written as null. fromJson
        // maps an absent key back to null through isNull.
        imageKey?.let { put("imageKey", it) }
        trackId?.let { put("trackId", it) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameTrackingInfo) return false

        if (videoId != other.videoId) return false
        if (unifiedEntityId != other.unifiedEntityId) return false
        if (requestId != other.requestId) return false
        if (rank != other.rank) return false
        if (row != other.row) return false
        if (trackId != other.trackId) return false
        if (imageKey != other.imageKey) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are folded in declaration order with multiplier 31, and a null optional field
        // adds 0. This matches the seven fields that equals compares.
        var result = videoId.hashCode()
        result = 31 * result + unifiedEntityId.hashCode()
        result = 31 * result + requestId.hashCode()
        result = 31 * result + rank.hashCode()
        result = 31 * result + row.hashCode()
        result = 31 * result + (trackId?.hashCode() ?: 0)
        result = 31 * result + (imageKey?.hashCode() ?: 0)
        return result
    }

    override fun toJSONObject(): JSONObject = jsonObject

    override fun toString(): String = jsonObject.toString()

    companion object {
        // getInt and getString throw JSONException when videoId, unifiedEntityId, requestId, rank
        // or row is missing or can't be converted. trackId and imageKey are optional.
        @Throws(JSONException::class)
        fun fromJson(json: String): GameTrackingInfo {
            val jsonObject = JSONObject(json)
            return GameTrackingInfo(
                videoId = jsonObject.getInt("videoId"),
                unifiedEntityId = jsonObject.getString("unifiedEntityId"),
                requestId = jsonObject.getString("requestId"),
                rank = jsonObject.getInt("rank"),
                row = jsonObject.getInt("row"),
                trackId = if (jsonObject.isNull("trackId")) null else jsonObject.optInt("trackId"),
                imageKey = if (jsonObject.isNull("imageKey")) null else jsonObject.optString("imageKey")
            )
        }
    }
}
