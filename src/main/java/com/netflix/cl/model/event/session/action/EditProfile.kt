/*
 * A session that describes a profile edit, holding the view, profile GUID, parent view, settings,
 * command and tracking info as private values. The class is open, but the fields are private. A
 * subclass therefore reaches them only by calling super.toJSONObject().
 */
package com.netflix.cl.model.event.session.action

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.ProfileSettings
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging session "EditProfile".
 */
open class EditProfile @JvmOverloads constructor(
    private val view: AppView? = null,
    private val profileGuid: String? = null,
    private val parentView: AppView? = null,
    private val settings: ProfileSettings? = null,
    private val command: CommandValue? = null,
    private val trackingInfo: TrackingInfo? = null
) : Session() {
    init {
        addContextType("EditProfile")
    }

    /**
     * A null field is missing from the output rather than written as JSON null, so readers must
     * treat a missing key as unset.
     */
    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "view", view)
        ExtCLUtils.addObjectToJson(json, "profileGuid", profileGuid)
        ExtCLUtils.addObjectToJson(json, "parentView", parentView)
        ExtCLUtils.addObjectToJson(json, "settings", settings)
        ExtCLUtils.addObjectToJson(json, "command", command)
        ExtCLUtils.addObjectToJson(json, "trackingInfo", trackingInfo)
    }
}
