/*
 * Logs an achievement that was delivered late: its source, points, action type, a single id and
 * key plus an array of ids, metadata, and the session, SDK type and timestamp. All ten values are
 * optional vals set by the constructor and copied into the base event JSON by toJSONObject.
 */
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.cl.model.game.GameSdkType
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging event "game.mobile.AchievementDelayedDelivery".
 */
class AchievementDelayedDelivery @JvmOverloads constructor(
    val source: Any? = null,
    val points: Long? = null,
    val actionType: AchievementActionType? = null,
    val achievementId: String? = null,
    val achievementKey: String? = null,
    val achievementIds: Array<*>? = null,
    val metadata: AchievementMetadata? = null,
    val gamePlaySessionId: String? = null,
    val gameSdkType: GameSdkType? = null,
    val externalSessionIdTimeStamp: Long? = null
) : DiscreteEvent() {
    init {
        addContextType("game.mobile.AchievementDelayedDelivery")
    }

    /**
     * source is typed Any?, so whatever the caller passes is handed to the helper as is.
     */
    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "source", source)
        // points is a Long?, so zero points and no points stay distinct.
        ExtCLUtils.addObjectToJson(json, "points", points)
        ExtCLUtils.addObjectToJson(json, "actionType", actionType)
        ExtCLUtils.addObjectToJson(json, "achievementId", achievementId)
        ExtCLUtils.addObjectToJson(json, "achievementKey", achievementKey)
        // achievementIds is written alongside achievementId; the class neither requires either one
        // nor checks that they agree.
        ExtCLUtils.addObjectToJson(json, "achievementIds", achievementIds)
        ExtCLUtils.addObjectToJson(json, "metadata", metadata)
        ExtCLUtils.addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId)
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType)
        ExtCLUtils.addObjectToJson(json, "externalSessionIdTimeStamp", externalSessionIdTimeStamp)
    }
}
