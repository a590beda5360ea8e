/*
 * Declares synchronous access to stored Stat rows: single and batch inserts, a delete that returns
 * an int, lookups by key, a key listing and a query taking a cursor string and an int.
 */
package com.netflix.games.progression.stats.db;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface StatDao {

    void updateStat(@NotNull String str, int i, long j);

    int deleteStat(@NotNull Stat stat);

    @NotNull
    List<String> getKeys();

    @NotNull
    List<Stat> getStatsByKey(@NotNull String key);

    void insertStats(@NotNull List<Stat> stats);

    @NotNull
    List<Stat> getAllStats();

    @NotNull
    List<Stat> queryStats(@NotNull String cursor, int i);

    void insertStat(@NotNull Stat stat);
}
