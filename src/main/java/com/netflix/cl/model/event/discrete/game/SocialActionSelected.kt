/*
 * Logs a social action chosen during a game play session: the session id, an untyped metric, the
 * view and parent view, the command and the external session timestamp. Unlike most game events
 * here, it carries no SDK type.
 */
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging event "game.SocialActionSelected".
 */
class SocialActionSelected @JvmOverloads constructor(
    val gamePlaySessionId: String? = null,
    val metric: Any? = null,
    val view: AppView? = null,
    val parentView: AppView? = null,
    val command: CommandValue? = null,
    val externalSessionIdTimeStamp: Long? = null
) : DiscreteEvent() {
    init {
        addContextType("game.SocialActionSelected")
    }

    /**
     * view, parentView and command use the same model types and keys as Selected, written after
     * the session id and metric.
     */
    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId)
        ExtCLUtils.addObjectToJson(json, "metric", metric)
        ExtCLUtils.addObjectToJson(json, "view", view)
        ExtCLUtils.addObjectToJson(json, "parentView", parentView)
        ExtCLUtils.addObjectToJson(json, "command", command)
        ExtCLUtils.addObjectToJson(json, "externalSessionIdTimeStamp", externalSessionIdTimeStamp)
    }
}
