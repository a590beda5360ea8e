/*
 * Declares keyed access to AchievementEntry lists: suspending calls take a string key or a list of
 * entries and complete with a list or Unit. Flows stream entries narrowed by an AchievementFilter
 * and two integer counts for a key.
 */
package com.netflix.games.progression.achievements.uiInfra.api;

import com.netflix.games.progression.achievements.db.AchievementEntry;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface AchievementDataSource {

    /**
     * The key is unannotated, so a null key is accepted here, unlike every other key in this
     * interface.
     */
    Object refresh(String str, @NotNull Continuation<? super Unit> $completion);

    @NotNull
    Flow<List<AchievementEntry>> observeEntries(@NotNull String id, @NotNull AchievementFilter item);

    Object load(@NotNull String str, @NotNull Continuation<? super List<AchievementEntry>> $completion);

    Object load(@NotNull List<AchievementEntry> list, @NotNull Continuation<? super Unit> $completion);

    @NotNull
    Flow<Integer> observeCount(@NotNull String journey);

    @NotNull
    Flow<Integer> observeTotal(@NotNull String journey);
}
