/*
 * Closes a Session as a failure, adding an optional error message to the sessionId and duration
 * that SessionEnded writes; a null message leaves the key out.
 */
package com.netflix.cl.model.event.session.action

import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionEnded
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging session end "ActionFailed".
 */
class ActionFailed @JvmOverloads constructor(
    session: Session,
    val errorMessage: String? = null
) : SessionEnded(session) {
    init {
        addContextType("ActionFailed")
    }

    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "errorMessage", errorMessage)
    }
}
