/*
 * Carries cross-platform metadata, a type string and tracking info, as a discrete event serialized
 * on top of the base event's JSON.
 */
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging event "game.CrossPlatformSharedMetadata".
 */
class CrossPlatformSharedMetadata @JvmOverloads constructor(
    val xpType: String? = null,
    val trackingInfo: TrackingInfo? = null
) : DiscreteEvent() {
    init {
        addContextType("game.CrossPlatformSharedMetadata")
    }

    /**
     * Both values are added to the object the base class built, and that same object is returned.
     */
    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "xpType", xpType)
        ExtCLUtils.addObjectToJson(json, "trackingInfo", trackingInfo)
    }
}
