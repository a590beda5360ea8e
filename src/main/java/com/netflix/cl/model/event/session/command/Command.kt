/*
 * An open session type that describes a command issued from a view, with tracking info. Its fields
 * are private, so subclasses reach them only through super.toJSONObject().
 */
package com.netflix.cl.model.event.session.command

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging session "command.Command".
 */
open class Command @JvmOverloads constructor(
    private val view: AppView? = null,
    private val command: CommandValue? = null,
    private val trackingInfo: TrackingInfo? = null
) : Session() {
    init {
        addContextType("command.Command")
    }

    /**
     * Null fields are skipped, so a Command built with no arguments serializes only what Session
     * and Data write.
     */
    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "view", view)
        ExtCLUtils.addObjectToJson(json, "command", command)
        ExtCLUtils.addObjectToJson(json, "trackingInfo", trackingInfo)
    }
}
