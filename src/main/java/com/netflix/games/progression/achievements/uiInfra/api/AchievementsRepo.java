/*
 * Suspend-style repository for achievements. It gives observable streams of achievements, of one
 * achievement by key and of counts, plus refresh and update calls.
 */
package com.netflix.games.progression.achievements.uiInfra.api;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.f_2;

import achievementkey.AchievementKey;

public interface AchievementsRepo {
    f_2 observeAchievements();
    f_2 observeAchievementsBy(AchievementKey key);
    f_2 observeAchievementCount();
    /**
     * Continuation parameters and Object returns are the Java form of Kotlin suspend functions.
     */
    Object refreshAchievements(Continuation continuation);
    Object updateAchievements(ArrayList list, Continuation continuation);
}
