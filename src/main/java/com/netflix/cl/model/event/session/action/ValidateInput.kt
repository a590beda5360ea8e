/*
 * A session for an input check: which view and which kind of input were checked, plus the parent
 * view, the command and tracking info. The class is open and its fields are private, so subclasses
 * get these keys only by calling super.toJSONObject().
 */
package com.netflix.cl.model.event.session.action

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.InputKind
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging session "ValidateInput".
 */
open class ValidateInput @JvmOverloads constructor(
    private val view: AppView? = null,
    private val inputKind: InputKind? = null,
    private val parentView: AppView? = null,
    private val command: CommandValue? = null,
    private val trackingInfo: TrackingInfo? = null
) : Session() {
    init {
        addContextType("ValidateInput")
    }

    /**
     * Adds the five fields after Session's id and time. A null field leaves its key out, so an
     * instance built with no arguments logs nothing beyond what Session writes.
     */
    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "view", view)
        ExtCLUtils.addObjectToJson(json, "inputKind", inputKind)
        ExtCLUtils.addObjectToJson(json, "parentView", parentView)
        ExtCLUtils.addObjectToJson(json, "command", command)
        ExtCLUtils.addObjectToJson(json, "trackingInfo", trackingInfo)
    }
}
