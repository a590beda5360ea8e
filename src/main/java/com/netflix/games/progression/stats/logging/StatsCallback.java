/*
 * Declares callbacks for stat activity: required Stat or string values come first, and optional
 * strings trail.
 */
package com.netflix.games.progression.stats.logging;

import com.netflix.games.progression.stats.db.Stat;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface StatsCallback {

    void onKeyWritten(@NotNull String filename, @NotNull String str);

    void onStatRead(@NotNull Stat stat, boolean canPause);

    void onStatWritten(@NotNull Stat source, int sourceFile, boolean isSource, String str);

    /**
     * onError reports only strings and an int code, while onFailure carries a required Throwable;
     * the last string of each may be null.
     */
    void onError(@NotNull String filename, int code, @NotNull String str, String str2);

    void onStatsLoaded(@NotNull List<Stat> list);

    void onFailure(int i, @NotNull Throwable th, String str);
}
