/*
 * The session opened for a push-notification registration. It can be closed by a
 * RegisterForPushNotificationsEnded built around it, which then reads this instance's id and start
 * time.
 */
package com.netflix.cl.model.event.session.action

import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.PushNotificationsRegistrationType
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging session "RegisterForPushNotifications".
 */
class RegisterForPushNotifications @JvmOverloads constructor(
    val notificationToken: String? = null,
    val registrationType: PushNotificationsRegistrationType? = null,
    val command: CommandValue? = null,
    val trackingInfo: TrackingInfo? = null
) : Session() {
    init {
        addContextType("RegisterForPushNotifications")
    }

    /**
     * notificationToken is written as the plain string given, while registrationType and command
     * are converted by their runtime type. Each is left out when null.
     */
    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "notificationToken", notificationToken)
        ExtCLUtils.addObjectToJson(json, "registrationType", registrationType)
        ExtCLUtils.addObjectToJson(json, "command", command)
        ExtCLUtils.addObjectToJson(json, "trackingInfo", trackingInfo)
    }
}
