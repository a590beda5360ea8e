/*
 * Open base for tracked events; subclasses that call the no-argument constructor leave
 * trackingInfo null. Its name comes before the subclass's, e.g.
 * ["DiscreteEventTracked","PushNotificationReceived"].
 */
package com.netflix.cl.model.event.discrete

import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging event "DiscreteEventTracked".
 */
open class DiscreteEventTracked @JvmOverloads constructor(
    private val trackingInfo: TrackingInfo? = null
) : DiscreteEvent() {
    init {
        addContextType("DiscreteEventTracked")
    }

    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "trackingInfo", trackingInfo)
    }
}
