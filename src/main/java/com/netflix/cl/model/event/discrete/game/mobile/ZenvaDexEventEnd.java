/*
 * Builds the end event of a cloud-save API call, adding conflict, snapshot, slot, request and
 * action type and payload sizes to ApiEndMobile's result and timing fields. toJSONObject takes the
 * parent's JSON and adds the eight fields, string values through addStringToJson and the rest
 * through addObjectToJson.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.game.CloudSaveActionType;
import com.netflix.cl.model.game.CloudSaveRequestType;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class ZenvaDexEventEnd extends ApiEndMobile {
    /**
     * Each field mirrors a constructor parameter; only requestType and actionType are annotated
     * non-null.
     */
    private Boolean isMultiDeviceConflict;
    private String snapshotId;
    private CloudSaveRequestType requestType;
    private Double rawPayloadSize;
    private String snapshotDescription;
    private CloudSaveActionType actionType;
    private Double payloadSize;
    private String slotId;

    public ZenvaDexEventEnd(@Nullable Boolean isMultiDeviceConflict,
            @Nullable String snapshotId,
            @NonNull CloudSaveRequestType requestType,
            @Nullable Double rawPayloadSize,
            @Nullable String snapshotDescription,
            @NonNull CloudSaveActionType actionType,
            @Nullable Double payloadSize,
            @Nullable String slotId,
            @Nullable String apiName,
            @Nullable Boolean success,
            @NonNull Long durationMs,
            @Nullable String errorCode,
            @Nullable String errorMessage,
            @Nullable String clientRequestUuid,
            @Nullable Long durationSinceSessionCreationInMs,
            @Nullable String externalSessionId,
            @Nullable GameSdkType sdkType,
            @Nullable Long externalSessionIdTimeStamp) {
        // Ten parameters are forwarded in order to the parent; among them only durationMs is
        // annotated non-null.
        super(apiName, success, durationMs, errorCode, errorMessage, clientRequestUuid, durationSinceSessionCreationInMs, externalSessionId, sdkType, externalSessionIdTimeStamp);
        // The context type is registered after the parent constructor has run.
        addContextType("game.mobile.ZenvaDexEventEnd");
        this.isMultiDeviceConflict = isMultiDeviceConflict;
        this.snapshotId = snapshotId;
        this.requestType = requestType;
        this.rawPayloadSize = rawPayloadSize;
        this.snapshotDescription = snapshotDescription;
        this.actionType = actionType;
        this.payloadSize = payloadSize;
        this.slotId = slotId;
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() {
        // The parent's JSON is built first, so its fields come before the ones added here.
        JSONObject jSONObject = super.toJSONObject();
        // Each key is a literal equal to the field name; renaming a field leaves the output
        // unchanged, while editing a literal changes it.
        ExtCLUtils.addObjectToJson(jSONObject, "isMultiDeviceConflict", this.isMultiDeviceConflict);
        ExtCLUtils.addStringToJson(jSONObject, "snapshotId", this.snapshotId);
        ExtCLUtils.addObjectToJson(jSONObject, "requestType", this.requestType);
        ExtCLUtils.addObjectToJson(jSONObject, "rawPayloadSize", this.rawPayloadSize);
        ExtCLUtils.addStringToJson(jSONObject, "snapshotDescription", this.snapshotDescription);
        ExtCLUtils.addObjectToJson(jSONObject, "actionType", this.actionType);
        ExtCLUtils.addObjectToJson(jSONObject, "payloadSize", this.payloadSize);
        ExtCLUtils.addStringToJson(jSONObject, "slotId", this.slotId);
        return jSONObject;
    }
}
