package com.netflix.games.cl

import com.netflix.cl.model.TrackingInfo

/**
 * Wraps this tracking info so that its JSON also carries [key] set to [value],
 * as long as [value] is not null.
 */
fun TrackingInfo.withExtraField(key: String, value: String?): TrackingInfo =
    TrackingInfo {
        // A null value adds nothing; the wrapped info's JSON passes through.
        value?.let { toJSONObject().put(key, it) } ?: toJSONObject()
    }
