/*
 * Logs the end of an API call in a game session as a discrete event: whether it succeeded, how
 * long it took, its result text, HTTP status, and document type and scheme. The constructor fixes
 * every field, and toJSONObject adds each one to the base event's JSON under a key that matches
 * its field name.
 */
package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONObject;

/**
 * Client-logging event "game.ApiEnd"; the base of the events that extend it.
 */
public class ApiEnd extends DiscreteEvent {

    /**
     * All fields are final and set once by the constructor; each may be null, since all are
     * reference types.
     */
    private final String sessionId;
    private final Boolean success;
    private final Long timeTakenMs;
    private final String resultSummary;
    private final String fullResult;
    private final Long httpStatusCode;
    private final String docType;
    private final String docScheme;

    public ApiEnd(String sessionId, Boolean success, Long timeTakenMs, String resultSummary, String fullResult, Long httpStatusCode, String docType, String docScheme) {
        addContextType("game.ApiEnd");
        this.sessionId = sessionId;
        this.success = success;
        this.timeTakenMs = timeTakenMs;
        this.resultSummary = resultSummary;
        this.fullResult = fullResult;
        this.httpStatusCode = httpStatusCode;
        this.docType = docType;
        this.docScheme = docScheme;
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() {
        // Text fields are written with addStringToJson, and the Boolean and Long fields with
        // addObjectToJson.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "sessionId", sessionId);
        ExtCLUtils.addObjectToJson(json, "success", success);
        ExtCLUtils.addObjectToJson(json, "timeTakenMs", timeTakenMs);
        ExtCLUtils.addStringToJson(json, "resultSummary", resultSummary);
        ExtCLUtils.addStringToJson(json, "fullResult", fullResult);
        ExtCLUtils.addObjectToJson(json, "httpStatusCode", httpStatusCode);
        ExtCLUtils.addStringToJson(json, "docType", docType);
        ExtCLUtils.addStringToJson(json, "docScheme", docScheme);
        return json;
    }
}
