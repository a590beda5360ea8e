/*
 * Describes a completed achievement action as a discrete event and writes every field into the
 * base event's JSON. Two constructors fill different field sets. The first sets the achievement's
 * id, key, labels, group keys, action type and metadata. The second calls the first with nulls for
 * all but action type and metadata, then sets source, points, status, name, ids and the game
 * session fields. toJSONObject writes all fifteen keys whichever constructor was used, so fields
 * that constructor left unset reach ExtCLUtils as null.
 */
package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.AchievementActionType;
import com.netflix.cl.model.game.AchievementMetadata;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.util.ExtCLUtils;
import org.json.JSONObject;

/**
 * Client-logging event "game.AchievementEventCompletedBase"; the base of the events that extend it.
 */
public class AchievementEventCompletedBase extends DiscreteEvent {

    /**
     * Final fields are fixed in the first constructor; the second constructor passes null for the
     * id, key, labels and both group keys.
     */
    private final Long achievementId;
    private final String achievementKey;
    private final String[] achievementLabels;
    private final AchievementActionType actionType;
    private final AchievementMetadata metaData;
    private final String achievementGroupKey;
    private final String groupGameKey;
    /**
     * Non-final because the second constructor assigns them after delegating to the first; an
     * object built with the first constructor keeps them null.
     */
    private String source;
    private Long points;
    private String status;
    private String achievementName;
    private String[] achievementIds;
    private String gamePlaySessionId;
    private GameSdkType gameSdkType;
    private Long externalSessionIdTimeStamp;

    public AchievementEventCompletedBase(Long achievementId, String achievementKey, String[] achievementLabels, AchievementActionType actionType, AchievementMetadata metaData, String achievementGroupKey, String groupGameKey) {
        // Runs after the DiscreteEvent constructor and before any field of this class is assigned.
        addContextType("game.AchievementEventCompletedBase");
        this.achievementId = achievementId;
        this.achievementKey = achievementKey;
        this.achievementLabels = achievementLabels;
        this.actionType = actionType;
        this.metaData = metaData;
        this.achievementGroupKey = achievementGroupKey;
        this.groupGameKey = groupGameKey;
    }

    /** The event's form that names the achievements by their ids, with the game's session: what the SDK logs. */
    public AchievementEventCompletedBase(String source, Long points, AchievementActionType actionType, String status, String achievementName, String[] achievementIds, AchievementMetadata metaData, String gamePlaySessionId, GameSdkType gameSdkType, Long externalSessionIdTimeStamp) {
        // Java requires the delegating call first, so the final fields are fixed here and the
        // remaining fields are assigned after it.
        this(null, null, null, actionType, metaData, null, null);
        this.source = source;
        this.points = points;
        this.status = status;
        this.achievementName = achievementName;
        this.achievementIds = achievementIds;
        this.gamePlaySessionId = gamePlaySessionId;
        this.gameSdkType = gameSdkType;
        this.externalSessionIdTimeStamp = externalSessionIdTimeStamp;
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() {
        // String fields go through addStringToJson; the Long, the two arrays and the other objects
        // go through addObjectToJson.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "achievementId", achievementId);
        ExtCLUtils.addStringToJson(json, "achievementKey", achievementKey);
        ExtCLUtils.addObjectToJson(json, "achievementLabels", achievementLabels);
        ExtCLUtils.addObjectToJson(json, "actionType", actionType);
        ExtCLUtils.addObjectToJson(json, "metaData", metaData);
        ExtCLUtils.addStringToJson(json, "achievementGroupKey", achievementGroupKey);
        ExtCLUtils.addStringToJson(json, "groupGameKey", groupGameKey);
        ExtCLUtils.addStringToJson(json, "source", source);
        ExtCLUtils.addObjectToJson(json, "points", points);
        ExtCLUtils.addStringToJson(json, "status", status);
        ExtCLUtils.addStringToJson(json, "achievementName", achievementName);
        ExtCLUtils.addObjectToJson(json, "achievementIds", achievementIds);
        ExtCLUtils.addStringToJson(json, "gamePlaySessionId", gamePlaySessionId);
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType);
        ExtCLUtils.addObjectToJson(json, "externalSessionIdTimeStamp", externalSessionIdTimeStamp);
        return json;
    }
}
