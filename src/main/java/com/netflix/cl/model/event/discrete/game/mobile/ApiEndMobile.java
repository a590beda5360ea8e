/*
 * Describes the end of a game SDK API call: its name, whether it succeeded, its duration, any
 * error code and message, and the session and SDK it ran under. The constructor tags the context
 * type and stores all ten values in private final fields. toJSONObject copies them onto the base
 * event's JSON, sending Strings through addStringToJson and boxed or enum values through
 * addObjectToJson. Subclasses can set these fields only through this constructor and can read them
 * only through this serializer.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONObject;

/**
 * Client-logging event "game.mobile.ApiEndMobile"; the base of the events that extend it.
 */
public class ApiEndMobile extends DiscreteEvent {

    private final String apiName;
    private final Boolean success;
    private final Long durationMs;
    private final String errorCode;
    private final String errorMessage;
    private final String clientRequestUuid;
    private final Long durationSinceSessionCreationInMs;
    private final String externalSessionId;
    private final GameSdkType sdkType;
    private final Long externalSessionIdTimeStamp;

    /**
     * The arguments are positional, and several share a type: five Strings and three Longs. So a
     * swapped errorCode and errorMessage, or durationMs and externalSessionIdTimeStamp, still
     * compiles.
     */
    public ApiEndMobile(String apiName, Boolean success, Long durationMs, String errorCode, String errorMessage, String clientRequestUuid, Long durationSinceSessionCreationInMs, String externalSessionId, GameSdkType sdkType, Long externalSessionIdTimeStamp) {
        addContextType("game.mobile.ApiEndMobile");
        this.apiName = apiName;
        this.success = success;
        this.durationMs = durationMs;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.clientRequestUuid = clientRequestUuid;
        this.durationSinceSessionCreationInMs = durationSinceSessionCreationInMs;
        this.externalSessionId = externalSessionId;
        this.sdkType = sdkType;
        this.externalSessionIdTimeStamp = externalSessionIdTimeStamp;
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() {
        // A subclass that overrides this method must call it through super to keep these ten keys
        // in its output.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "apiName", apiName);
        ExtCLUtils.addObjectToJson(json, "success", success);
        ExtCLUtils.addObjectToJson(json, "durationMs", durationMs);
        ExtCLUtils.addStringToJson(json, "errorCode", errorCode);
        ExtCLUtils.addStringToJson(json, "errorMessage", errorMessage);
        ExtCLUtils.addStringToJson(json, "clientRequestUuid", clientRequestUuid);
        ExtCLUtils.addObjectToJson(json, "durationSinceSessionCreationInMs", durationSinceSessionCreationInMs);
        ExtCLUtils.addStringToJson(json, "externalSessionId", externalSessionId);
        ExtCLUtils.addObjectToJson(json, "sdkType", sdkType);
        ExtCLUtils.addObjectToJson(json, "externalSessionIdTimeStamp", externalSessionIdTimeStamp);
        return json;
    }
}
