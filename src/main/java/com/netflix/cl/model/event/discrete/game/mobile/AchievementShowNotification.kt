/*
 * Records that an achievement notification was shown. The event carries the action type,
 * achievement ids, metadata, sources, the game play session and the SDK fields. With the
 * @JvmOverloads constructor, Java callers can pass any leading prefix of the eight arguments, and
 * the rest stay null. The init block tags the event's context type, and toJSONObject later adds
 * these properties onto the base event's JSON.
 */
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.cl.model.game.GameSdkType
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging event "game.mobile.AchievementShowNotification".
 */
class AchievementShowNotification @JvmOverloads constructor(
    val actionType: AchievementActionType? = null,
    val source: Any? = null,
    val achievementIds: Array<*>? = null,
    val metadata: AchievementMetadata? = null,
    val notificationSource: Any? = null,
    val gamePlaySessionId: String? = null,
    val gameSdkType: GameSdkType? = null,
    val externalSessionIdTimeStamp: Long? = null
) : DiscreteEvent() {
    init {
        addContextType("game.mobile.AchievementShowNotification")
    }

    /**
     * Starts from the base event's JSON and adds each property under a literal key that matches
     * its name. Renaming a property therefore leaves its JSON key unchanged. also returns that
     * same object.
     */
    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "actionType", actionType)
        ExtCLUtils.addObjectToJson(json, "source", source)
        ExtCLUtils.addObjectToJson(json, "achievementIds", achievementIds)
        ExtCLUtils.addObjectToJson(json, "metadata", metadata)
        ExtCLUtils.addObjectToJson(json, "notificationSource", notificationSource)
        ExtCLUtils.addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId)
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType)
        ExtCLUtils.addObjectToJson(json, "externalSessionIdTimeStamp", externalSessionIdTimeStamp)
    }
}
