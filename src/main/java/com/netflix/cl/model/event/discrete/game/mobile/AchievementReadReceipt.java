/*
 * Marks a read receipt for achievements as a mobile game event: both constructors pass every
 * argument unchanged to AchievementEventCompletedBase and only add the
 * "game.mobile.AchievementReadReceipt" type. toJSONObject returns the base JSON as it is. The
 * first constructor takes a single achievement's id, key, labels and group keys; the second takes
 * several ids together with session and SDK data.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;

import com.netflix.cl.model.event.discrete.game.AchievementEventCompletedBase;
import com.netflix.cl.model.game.AchievementActionType;
import com.netflix.cl.model.game.AchievementMetadata;
import com.netflix.cl.model.game.GameSdkType;

import org.json.JSONObject;

public class AchievementReadReceipt extends AchievementEventCompletedBase {

	/**
	 * Needs a non-null id, key and action type; labels, metadata and the two group keys are not
	 * marked non-null.
	 */
	public AchievementReadReceipt(@NonNull  Long achievementId, @NonNull  String achievementKey,
			String[] achievementLabels, @NonNull  AchievementActionType actionType,
			AchievementMetadata metaData, String achievementGroupKey, String groupGameKey) {
		super(achievementId, achievementKey, achievementLabels, actionType, metaData, achievementGroupKey, groupGameKey);
		this.addContextType("game.mobile.AchievementReadReceipt");
	}

	/** The read receipt of the achievements (by id) that the player saw, in the game's session. */
	public AchievementReadReceipt(String source, Long points, @NonNull AchievementActionType actionType, String status,
			String achievementName, String[] achievementIds, AchievementMetadata metaData, String gamePlaySessionId,
			GameSdkType gameSdkType, Long externalSessionIdTimeStamp) {
		super(source, points, actionType, status, achievementName, achievementIds, metaData, gamePlaySessionId, gameSdkType, externalSessionIdTimeStamp);
		this.addContextType("game.mobile.AchievementReadReceipt");
	}

	@Override
	@NonNull
	public JSONObject toJSONObject() {
		JSONObject json = super.toJSONObject();
		return json;
	}

}
