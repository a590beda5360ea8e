/*
 * Logs how an achievement action ended for one achievement: id, points, action type, status name,
 * source, secret flag, names, metadata, and the session, SDK type and timestamp. Values are fixed
 * at construction and copied onto the base event JSON by toJSONObject.
 */
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.cl.model.game.GameSdkType
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging event "game.mobile.AchievementEventEnd".
 */
class AchievementEventEnd @JvmOverloads constructor(
    val achievementId: String? = null,
    val points: Long? = null,
    val actionType: AchievementActionType? = null,
    val statusName: String? = null,
    val source: Any? = null,
    val isSecret: Boolean? = null,
    val achievementNames: Array<String>? = null,
    val metadata: AchievementMetadata? = null,
    val gamePlaySessionId: String? = null,
    val gameSdkType: GameSdkType? = null,
    val externalSessionIdTimeStamp: Long? = null
) : DiscreteEvent() {
    init {
        addContextType("game.mobile.AchievementEventEnd")
    }

    /**
     * Written as an expression body, so the JSON returned is the base object after these eleven
     * keys are added.
     */
    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "achievementId", achievementId)
        ExtCLUtils.addObjectToJson(json, "points", points)
        ExtCLUtils.addObjectToJson(json, "actionType", actionType)
        ExtCLUtils.addObjectToJson(json, "statusName", statusName)
        ExtCLUtils.addObjectToJson(json, "source", source)
        // isSecret is Boolean?, which keeps an unknown value apart from false.
        ExtCLUtils.addObjectToJson(json, "isSecret", isSecret)
        // achievementNames is typed Array<String>, which is stricter than the Array<*> used for
        // ids in other achievement events.
        ExtCLUtils.addObjectToJson(json, "achievementNames", achievementNames)
        ExtCLUtils.addObjectToJson(json, "metadata", metadata)
        ExtCLUtils.addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId)
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType)
        ExtCLUtils.addObjectToJson(json, "externalSessionIdTimeStamp", externalSessionIdTimeStamp)
    }
}
