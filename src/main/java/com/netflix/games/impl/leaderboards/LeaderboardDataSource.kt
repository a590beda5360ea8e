/*
 * Declares the asynchronous contract through which leaderboard data is fetched. Each request
 * method takes a callback rather than returning a value. Each callback receives a result that
 * pairs a nullable payload with a LeaderboardStatus and an optional message. Info, single entries
 * and pages of entries each have their own result and callback type, and the three page-fetching
 * methods share PageCallback.
 */
package com.netflix.games.impl.leaderboards

import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.games.progression.leaderboards.LeaderboardOption

internal interface LeaderboardDataSource {
    /** Common part of every reply: its status and an optional message. */
    abstract class LeaderboardResult(
        @JvmField val status: LeaderboardStatus,
        val extra: String?,
    )

    class InfoResult(
        @JvmField val info: InfoData?,
        status: LeaderboardStatus,
        extra: String?,
    ) : LeaderboardResult(status, extra)

    class EntryResult(
        @JvmField val entry: EntryData?,
        status: LeaderboardStatus,
        extra: String?,
    ) : LeaderboardResult(status, extra)

    class PageResult(@JvmField val page: PageData?, status: LeaderboardStatus, extra: String?) :
        LeaderboardResult(status, extra)

    /**
     * These are single-abstract-method interfaces, so Kotlin lambdas can be passed as callbacks,
     * as the client does.
     */
    fun interface InfoCallback {
        fun onResult(leaderboardInfoResult: InfoResult)
    }

    fun interface EntryCallback {
        fun onResult(leaderboardEntryResult: EntryResult)
    }

    fun interface PageCallback {
        fun onResult(leaderboardEntriesResult: PageResult)
    }

    fun getInfo(
        leaderboardId: String,
        option: LeaderboardOption,
        callback: InfoCallback,
    )

    fun getTop(
        leaderboardId: String,
        count: Int,
        option: LeaderboardOption,
        callback: PageCallback,
    )

    fun getPlayerEntry(
        leaderboardId: String,
        option: LeaderboardOption,
        callback: EntryCallback,
    )

    /**
     * Resumes from cursor and fetches up to count entries in the given direction.
     */
    fun getMore(
        leaderboardId: String,
        cursor: String,
        count: Int,
        direction: FetchDirection,
        option: LeaderboardOption,
        callback: PageCallback,
    )

    fun getPlayerCentric(
        leaderboardId: String,
        count: Int,
        option: LeaderboardOption,
        callback: PageCallback,
    )
}
