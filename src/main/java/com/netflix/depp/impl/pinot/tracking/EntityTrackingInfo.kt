/*
 * Holds the identifiers for one tracked entity and exposes them as a JSONObject that is built
 * once, at construction. toJSONObject hands back that object and toString serialises it. Equality
 * and hashing compare all seven constructor values, so instances with equal fields behave as equal
 * keys.
 */
package com.netflix.depp.impl.pinot.tracking

import com.netflix.cl.model.TrackingInfo

import org.json.JSONObject

internal class EntityTrackingInfo(
    private val videoId: Int,
    private val unifiedEntityId: String,
    private val requestId: String,
    private val rank: Int,
    private val row: Int,
    private val trackId: Int?,
    private val imageKey: String?,
) : TrackingInfo {
    /**
     * Keys for imageKey and trackId are left out entirely when those values are null, rather than
     * written with a null value.
     */
    private val json = JSONObject().apply {
        put("videoId", videoId)
        put("unifiedEntityId", unifiedEntityId)
        put("requestId", requestId)
        put("rank", rank)
        put("row", row)
        if (imageKey != null) {
            put("imageKey", imageKey)
        }
        if (trackId != null) {
            put("trackId", trackId)
        }
    }

    /**
     * Returns the same object on every call, not a copy, so a caller's edits show up in later
     * calls and in toString.
     */
    override fun toJSONObject(): JSONObject = json

    override fun toString(): String = json.toString()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EntityTrackingInfo) return false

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
        var result = videoId
        result = 31 * result + unifiedEntityId.hashCode()
        result = 31 * result + requestId.hashCode()
        result = 31 * result + rank
        result = 31 * result + row
        // A null trackId hashes like trackId 0, but equals still tells the two apart.
        result = 31 * result + (trackId ?: 0)
        result = 31 * result + (imageKey?.hashCode() ?: 0)
        return result
    }

    companion object
}
