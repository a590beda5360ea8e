/*
 * Exposes achievements through three Kotlin suspend functions: one fetches them as an
 * AchievementsResult, one fetches a single achievement by id as an AchievementResult, and a sync
 * completes with Unit.
 */
package com.netflix.games.progression.achievements;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface AchievementRepository {
    Object fetchAchievements(@NotNull Continuation<? super AchievementsResult> continuation);

    Object getAchievement(@NotNull String achievementId, @NotNull Continuation<? super AchievementResult> continuation);

    Object sync(@NotNull Continuation<? super Unit> continuation);
}
