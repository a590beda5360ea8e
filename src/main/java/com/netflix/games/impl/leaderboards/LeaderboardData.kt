/*
 * Aliases the data source's implementation classes, adds accessors that the client reads, and
 * provides factory functions that build the game's leaderboard objects from plain values.
 */
package com.netflix.games.impl.leaderboards

import com.netflix.games.player.profiles.Profile
import com.netflix.games.progression.leaderboards.LeaderboardEntry
import com.netflix.games.progression.leaderboards.LeaderboardInfo
import com.netflix.games.progression.leaderboards.LeaderboardPage
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardEntryImpl
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardInfoImpl
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardPageImpl

/* What the data source answers ([LeaderboardDataSource]), under the members that the client reads, and the game's objects that the client builds from it. */

internal typealias InfoData = LeaderboardInfoImpl
internal typealias EntryData = LeaderboardEntryImpl
internal typealias PageData = LeaderboardPageImpl

internal fun InfoData.leaderboardId(): String? = leaderboardName

internal fun InfoData.entryCount(): Int = count

/**
 * These accessors keep their names as they are: tag returns position, name returns rank, scores
 * returns score and timestamp returns profile.
 */
internal fun LeaderboardEntry.tag(): Int = position

internal fun LeaderboardEntry.name(): Int = rank

internal fun LeaderboardEntry.scores(): Long = score

internal fun LeaderboardEntry.timestamp(): Profile = profile

internal fun PageData.entries(): List<LeaderboardEntry>? = leaderboardEntries

/** The cursor to fetch the entries after the page with; null when there are none. */
internal fun PageData.forwardCursor(): String? = endCursor

/** The cursor to fetch the entries before the page with; null when there are none. */
internal fun PageData.backwardCursor(): String? = startCursor

/**
 * The last two fields of the implementation are always null here.
 */
internal fun LeaderboardInfo(leaderboardName: String, count: Int): LeaderboardInfo = LeaderboardInfoImpl(leaderboardName, count, null, null)

/**
 * The entry keeps only the profile's player id and handle, not the Profile object.
 */
internal fun LeaderboardEntry(position: Int, rank: Int, score: Long, profile: Profile): LeaderboardEntry =
    LeaderboardEntryImpl(position, rank, score, profile.playerId, profile.handle)

/**
 * The parameters take endCursor before startCursor, but the implementation receives startCursor
 * first, so keep the order in mind. The two flags come from the cursors: with endCursor "c1" and
 * startCursor null, the third argument is true and the fourth false.
 */
internal fun LeaderboardPage(entries: List<LeaderboardEntry>, endCursor: String?, startCursor: String?): LeaderboardPage =
    LeaderboardPageImpl(startCursor, endCursor, endCursor != null, startCursor != null, entries)
