/*
 * Closes a Session with the outcome of a push registration. The constructor takes the session
 * being closed plus optional result fields. SessionEnded supplies sessionId and duration from that
 * session, and toJSONObject adds the outcome fields after them.
 */
package com.netflix.cl.model.event.session

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.PushNotificationsRegistrationType
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging session end "RegisterForPushNotificationsEnded".
 */
class RegisterForPushNotificationsEnded @JvmOverloads constructor(
    session: Session,
    val success: Boolean? = null,
    val notificationToken: String? = null,
    val notificationServices: Any? = null,
    val isUserLoggedIn: Boolean? = null,
    val registrationType: PushNotificationsRegistrationType? = null,
    val systemRegistrationDisabled: Boolean? = null,
    val isTest: Boolean? = null,
    val errorDetails: ErrorDetails? = null
) : SessionEnded(session) {
    /**
     * This runs after SessionEnded's constructor, so this name follows "SessionEnded".
     */
    init {
        addContextType("RegisterForPushNotificationsEnded")
    }

    /**
     * Each Boolean flag is written as a JSON boolean only when it is set. notificationServices is
     * converted by its runtime type, so a list or array becomes a JSON array.
     */
    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "success", success)
        ExtCLUtils.addObjectToJson(json, "notificationToken", notificationToken)
        ExtCLUtils.addObjectToJson(json, "notificationServices", notificationServices)
        ExtCLUtils.addObjectToJson(json, "isUserLoggedIn", isUserLoggedIn)
        ExtCLUtils.addObjectToJson(json, "registrationType", registrationType)
        ExtCLUtils.addObjectToJson(json, "systemRegistrationDisabled", systemRegistrationDisabled)
        ExtCLUtils.addObjectToJson(json, "isTest", isTest)
        ExtCLUtils.addObjectToJson(json, "errorDetails", errorDetails)
    }
}
