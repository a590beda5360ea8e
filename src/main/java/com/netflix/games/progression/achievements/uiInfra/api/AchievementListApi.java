/*
 * Declares key-free access to achievement entries: suspending calls read the entry list or take a
 * list of strings and complete with Unit. Flows stream an AchievementCount and the entries,
 * optionally narrowed by an AchievementFilter.
 */
package com.netflix.games.progression.achievements.uiInfra.api;

import com.netflix.games.progression.achievements.db.AchievementEntry;
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface AchievementListApi {

    Object loadEntries(@NotNull Continuation<? super List<AchievementEntry>> $completion);

    Object updateEntries(@NotNull List<String> list, @NotNull Continuation<? super Unit> $completion);

    @NotNull
    Flow<AchievementCount> observeCount();

    @NotNull
    Flow<List<AchievementEntry>> observeEntries();

    /**
     * Both observeEntries overloads return a Flow, so collectors receive each emitted list rather
     * than a single snapshot.
     */
    @NotNull
    Flow<List<AchievementEntry>> observeEntries(@NotNull AchievementFilter item);
}
