/*
 * Logs that a player card was displayed, recording the view, the parent view it sits in, a
 * SocialDbRecord metric, and the session, SDK type and timestamp. Values enter only through the
 * constructor and leave only through toJSONObject.
 */
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.GameSdkType
import com.netflix.cl.model.game.SocialDbRecord
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging event "game.SocialPlayerCardPresented".
 */
class SocialPlayerCardPresented @JvmOverloads constructor(
    val gamePlaySessionId: String? = null,
    val parentView: AppView? = null,
    val metric: SocialDbRecord? = null,
    val view: AppView? = null,
    val gameSdkType: GameSdkType? = null,
    val externalSessionIdTimeStamp: Long? = null
) : DiscreteEvent() {
    init {
        addContextType("game.SocialPlayerCardPresented")
    }

    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId)
        // parentView and view are both AppView values stored under separate keys, so swapping the
        // two constructor arguments silently swaps them in the log.
        ExtCLUtils.addObjectToJson(json, "parentView", parentView)
        ExtCLUtils.addObjectToJson(json, "metric", metric)
        ExtCLUtils.addObjectToJson(json, "view", view)
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType)
        ExtCLUtils.addObjectToJson(json, "externalSessionIdTimeStamp", externalSessionIdTimeStamp)
    }
}
