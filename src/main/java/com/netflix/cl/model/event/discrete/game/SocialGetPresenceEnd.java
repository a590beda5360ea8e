/*
 * An ApiEnd event tagged "game.SocialGetPresenceEnd" that carries a presence-state JSON object.
 * The long constructor delegates to the short one, leaving the session id, result, HTTP status and
 * doc fields null. It then fills the social-call fields: API name, attempts, error details,
 * correlation id, gameplay session, SDK type and external timestamp. toJSONObject adds all of
 * these after the ApiEnd fields.
 */
package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;

import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class SocialGetPresenceEnd extends ApiEnd {

	private JSONObject presenceState;
	private String apiName;
	private Long attempts;
	private String errorCode;
	private String errorMessage;
	private String correlationId;
	private String gamePlaySessionId;
	private GameSdkType gameSdkType;
	private Long externalSessionIdTimeStamp;

	/** The form of the other social API end events (SocialListFriendsEnd): the call's outcome, attempts and duration, in the game's session. */
	public SocialGetPresenceEnd(JSONObject presenceState, String apiName, Boolean success, Long attempts, String errorCode,
								String errorMessage, @NonNull Long durationMs, String correlationId, String gamePlaySessionId,
								GameSdkType gameSdkType, Long externalSessionIdTimeStamp) {
		// Delegating keeps the type tag and the ApiEnd setup in one place; durationMs becomes
		// ApiEnd's timeTakenMs, and sessionId is null here, so the game session travels only as
		// gamePlaySessionId.
		this(presenceState, null, success, durationMs, null, null, null, null, null);
		this.apiName = apiName;
		this.attempts = attempts;
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
		this.correlationId = correlationId;
		this.gamePlaySessionId = gamePlaySessionId;
		this.gameSdkType = gameSdkType;
		this.externalSessionIdTimeStamp = externalSessionIdTimeStamp;
	}

	/**
	 * Fields that only the other constructor sets stay null when this one is used.
	 */
	public SocialGetPresenceEnd(JSONObject presenceState, String sessionId,
								Boolean success, @NonNull  Long timeTakenMs,
								String resultSummary, String fullResult, Long httpStatusCode,
								String docType,  String docScheme) {
		super(sessionId, success, timeTakenMs, resultSummary, fullResult, httpStatusCode, docType, docScheme);
		this.addContextType("game.SocialGetPresenceEnd");
		this.presenceState = presenceState;
	}

	@Override
	@NonNull
	public JSONObject toJSONObject() {
		JSONObject json = super.toJSONObject();
		ExtCLUtils.addJsonToJson(json, "presenceState", presenceState);
		ExtCLUtils.addStringToJson(json, "apiName", apiName);
		ExtCLUtils.addObjectToJson(json, "attempts", attempts);
		ExtCLUtils.addStringToJson(json, "errorCode", errorCode);
		ExtCLUtils.addStringToJson(json, "errorMessage", errorMessage);
		ExtCLUtils.addStringToJson(json, "correlationId", correlationId);
		ExtCLUtils.addStringToJson(json, "gamePlaySessionId", gamePlaySessionId);
		ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType);
		ExtCLUtils.addObjectToJson(json, "externalSessionIdTimeStamp", externalSessionIdTimeStamp);
		return json;
	}
	
}
