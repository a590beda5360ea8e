package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class SocialGetPresenceEnd extends ApiEnd {

	private JSONObject presenceState;

	public SocialGetPresenceEnd(JSONObject presenceState, String sessionId,
								Boolean success, @NonNull  Long timeTakenMs,
								String resultSummary, String fullResult, Long httpStatusCode,
								String docType,  String docScheme) {
		// The superclass sets the API-end fields first, and only presenceState is added here. Of
		// all the arguments, only timeTakenMs is marked non-null.
		super(sessionId, success, timeTakenMs, resultSummary, fullResult, httpStatusCode, docType, docScheme);
		this.addContextType("game.SocialGetPresenceEnd");
		this.presenceState = presenceState;
	}

	@Override
	@NonNull
	public JSONObject toJSONObject() {
		JSONObject json = super.toJSONObject();
		// presenceState is written as a JSON object under the key presenceState.
		ExtCLUtils.addJsonToJson(json, "presenceState", presenceState);
		return json;
	}
	
}
