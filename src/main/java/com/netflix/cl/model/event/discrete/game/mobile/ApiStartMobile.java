/*
 * Holds four nullable values fixed at construction and writes them onto the base event's JSON when
 * it is serialized. The constructor also tags the event's context type, so every subclass built
 * through it carries that tag as well.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * Client-logging event "game.mobile.ApiStartMobile": the start of a call that the game made to the
 * SDK's API (its name, the game's session and SDK type); the base of the API start events.
 */
public class ApiStartMobile extends DiscreteEvent {
    private final String apiName;
    private final String externalSessionId;
    private final GameSdkType gameSdkType;
    private final Long externalSessionIdTimeStamp;

    /**
     * All four arguments are nullable. apiName and externalSessionId are both Strings, so the
     * compiler does not check their order.
     */
    public ApiStartMobile(@Nullable String apiName, @Nullable String externalSessionId, @Nullable GameSdkType gameSdkType, @Nullable Long externalSessionIdTimeStamp) {
        addContextType("game.mobile.ApiStartMobile");
        this.apiName = apiName;
        this.externalSessionId = externalSessionId;
        this.gameSdkType = gameSdkType;
        this.externalSessionIdTimeStamp = externalSessionIdTimeStamp;
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() {
        // Writes the base JSON first, then the four keys. Subclasses that override this method
        // must call it through super to keep them.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "apiName", apiName);
        ExtCLUtils.addStringToJson(json, "externalSessionId", externalSessionId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType);
        ExtCLUtils.addObjectToJson(json, "externalSessionIdTimeStamp", externalSessionIdTimeStamp);
        return json;
    }
}
