/*
 * Declares the game-facing leaderboard calls and the shapes of their results. Every call takes a
 * leaderboard id and an occurrence option and answers through a Callback instead of returning. A
 * page carries start and end cursors. getMoreLeaderboardEntries takes one of them, with a count
 * and a direction, to fetch the entries next to that page.
 */
package com.netflix.games.progression.leaderboards

import com.netflix.games.Callback
import com.netflix.games.player.profiles.Profile

interface LeaderboardsApi {
    fun getLeaderboardInfo(leaderboardId: String, option: LeaderboardOption, callback: Callback<LeaderboardInfo>)

    fun getTopLeaderboardEntries(leaderboardId: String, count: Int, option: LeaderboardOption, callback: Callback<LeaderboardPage>)

    /** The entries around the current player's. */
    fun getPlayerCentricLeaderboardEntries(
        leaderboardId: String,
        count: Int,
        option: LeaderboardOption,
        callback: Callback<LeaderboardPage>,
    )

    /** The entries after (or before) a page's cursor. */
    fun getMoreLeaderboardEntries(
        leaderboardId: String,
        cursor: String,
        count: Int,
        direction: FetchDirection,
        option: LeaderboardOption,
        callback: Callback<LeaderboardPage>,
    )

    /**
     * Answers with a single entry instead of a page.
     */
    fun getPlayerLeaderboardEntry(leaderboardId: String, option: LeaderboardOption, callback: Callback<LeaderboardEntry>)
}

/** Which occurrence of a recurring leaderboard: the current one or the one before. */
enum class LeaderboardOption {
    CURRENT,
    PREVIOUS_OCCURRENCE,
}

/**
 * The side of a cursor that getMoreLeaderboardEntries reads from.
 */
enum class FetchDirection {
    AFTER,
    BEFORE,
}

/**
 * A leaderboard's name, which may be null, and its count.
 */
interface LeaderboardInfo {
    val leaderboardName: String?
    val count: Int
}

/**
 * One row of a leaderboard: its position, its rank, its score and the player's profile.
 */
interface LeaderboardEntry {
    val position: Int
    val rank: Int
    val score: Long
    val profile: Profile
}

/**
 * A page's entries and the cursors at its two ends; either cursor may be null.
 */
interface LeaderboardPage {
    val startCursor: String?
    val endCursor: String?
    val leaderboardEntries: List<LeaderboardEntry>
}
