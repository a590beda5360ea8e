/*
 * Callback contract for achievement lists: one method receives the list once it is loaded, the
 * other receives a list after a change, and both take non-null lists.
 */
package com.netflix.nfgsdk.internal.achievements.ui.presenter;

import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Listener interface for achievement change notifications.
 */
public interface AchievementListener {
    void onAchievementsLoaded(@NotNull List<Achievement> achievements);
    
    void onAchievementsChanged(@NotNull List<Achievement> achievements);
}
