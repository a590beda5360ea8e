/*
 * Logs that an achievement notification was shown, with the view, achievement ids, metadata,
 * source, SDK type and timestamp, each copied into the base event JSON.
 */
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.cl.model.game.GameSdkType
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging event "game.mobile.AchievementNotificationShown".
 */
class AchievementNotificationShown @JvmOverloads constructor(
    val view: AppView? = null,
    val achievementIds: Array<*>? = null,
    val metadata: AchievementMetadata? = null,
    val source: Any? = null,
    val gameSdkType: GameSdkType? = null,
    val externalSessionIdTimeStamp: Long? = null
) : DiscreteEvent() {
    init {
        // Executed for each instance right after the DiscreteEvent constructor.
        addContextType("game.mobile.AchievementNotificationShown")
    }

    /**
     * super.toJSONObject() runs first, so these six keys are added to what DiscreteEvent produced
     * rather than to a fresh object.
     */
    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "view", view)
        ExtCLUtils.addObjectToJson(json, "achievementIds", achievementIds)
        ExtCLUtils.addObjectToJson(json, "metadata", metadata)
        // source is Any?, matching the other achievement events.
        ExtCLUtils.addObjectToJson(json, "source", source)
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType)
        ExtCLUtils.addObjectToJson(json, "externalSessionIdTimeStamp", externalSessionIdTimeStamp)
    }
}
