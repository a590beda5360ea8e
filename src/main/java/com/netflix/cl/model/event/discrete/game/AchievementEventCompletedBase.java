package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.AchievementActionType;
import com.netflix.cl.model.game.AchievementMetadata;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONObject;

/**
 * Client-logging event "game.AchievementEventCompletedBase"; the base of the events that extend it.
 */
public class AchievementEventCompletedBase extends DiscreteEvent {

    private final Long achievementId;
    private final String achievementKey;
    private final String[] achievementLabels;
    private final AchievementActionType actionType;
    private final AchievementMetadata metaData;
    private final String achievementGroupKey;
    private final String groupGameKey;

    public AchievementEventCompletedBase(Long achievementId, String achievementKey, String[] achievementLabels, AchievementActionType actionType, AchievementMetadata metaData, String achievementGroupKey, String groupGameKey) {
        addContextType("game.AchievementEventCompletedBase");
        this.achievementId = achievementId;
        this.achievementKey = achievementKey;
        this.achievementLabels = achievementLabels;
        this.actionType = actionType;
        this.metaData = metaData;
        this.achievementGroupKey = achievementGroupKey;
        this.groupGameKey = groupGameKey;
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "achievementId", achievementId);
        ExtCLUtils.addStringToJson(json, "achievementKey", achievementKey);
        ExtCLUtils.addObjectToJson(json, "achievementLabels", achievementLabels);
        ExtCLUtils.addObjectToJson(json, "actionType", actionType);
        ExtCLUtils.addObjectToJson(json, "metaData", metaData);
        ExtCLUtils.addStringToJson(json, "achievementGroupKey", achievementGroupKey);
        ExtCLUtils.addStringToJson(json, "groupGameKey", groupGameKey);
        return json;
    }
}
