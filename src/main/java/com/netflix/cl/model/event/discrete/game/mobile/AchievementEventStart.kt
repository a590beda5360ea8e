/*
 * Logs the start of an achievement action: the source, the ids involved, the action type and the
 * API name, with session, SDK type and timestamp, all passed through toJSONObject into the base
 * event JSON.
 */
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.cl.model.game.GameSdkType
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging event "game.mobile.AchievementEventStart".
 */
class AchievementEventStart @JvmOverloads constructor(
    val source: Any? = null,
    val achievementIds: Array<String>? = null,
    val actionType: AchievementActionType? = null,
    val apiName: String? = null,
    val gamePlaySessionId: String? = null,
    val gameSdkType: GameSdkType? = null,
    val externalSessionIdTimeStamp: Long? = null
) : DiscreteEvent() {
    init {
        addContextType("game.mobile.AchievementEventStart")
    }

    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "source", source)
        // achievementIds is Array<String> here, whereas AchievementError and
        // AchievementDelayedDelivery take Array<*>.
        ExtCLUtils.addObjectToJson(json, "achievementIds", achievementIds)
        ExtCLUtils.addObjectToJson(json, "actionType", actionType)
        // apiName is recorded at the start as well as on error, so both events carry that key.
        ExtCLUtils.addObjectToJson(json, "apiName", apiName)
        ExtCLUtils.addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId)
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType)
        ExtCLUtils.addObjectToJson(json, "externalSessionIdTimeStamp", externalSessionIdTimeStamp)
    }
}
