/*
 * Implements the public LeaderboardsApi on top of a LeaderboardDataSource. Each API method
 * forwards its arguments unchanged and hands the source a lambda. That lambda converts the
 * source's result into a NetflixResult and passes it to the caller's Callback, on whatever thread
 * the source calls back on. The conversions live in private companion functions: info and single
 * entries each have their own, and all three page requests go through toPageResult. A result
 * counts as success only when its status is OK and its payload is non-null. Anything else becomes
 * an error carrying the status code.
 */
package com.netflix.games.impl.leaderboards

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.logging.SdkLoggable as Loggable
import com.netflix.games.logging.SdkLogger
import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.games.progression.leaderboards.LeaderboardEntry
import com.netflix.games.progression.leaderboards.LeaderboardInfo
import com.netflix.games.progression.leaderboards.LeaderboardOption
import com.netflix.games.progression.leaderboards.LeaderboardPage
import com.netflix.games.progression.leaderboards.LeaderboardsApi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * The class is also a CoroutineScope, with a context that defaults to Dispatchers.IO, and a
 * Loggable identified by tag.
 */
internal class LeaderboardsClientImpl constructor(
    private val source: LeaderboardDataSource,
    override val logger: SdkLogger,
    override val tag: String = "LeaderboardsClientImpl",
    override val coroutineContext: CoroutineContext =
        Dispatchers.IO,
) : Loggable,
    LeaderboardsApi, CoroutineScope {

    override fun getLeaderboardInfo(
        leaderboardId: String,
        option: LeaderboardOption,
        callback: Callback<LeaderboardInfo>,
    ) {
        source.getInfo(leaderboardId, option) { result ->
            deliverInfo(callback, result)
        }
    }

    override fun getMoreLeaderboardEntries(
        leaderboardId: String,
        cursor: String,
        count: Int,
        direction: FetchDirection,
        option: LeaderboardOption,
        callback: Callback<LeaderboardPage>,
    ) {
        source.getMore(
            leaderboardId,
            cursor,
            count,
            direction,
            option,
        ) { result -> deliverPage(callback, result) }
    }

    override fun getPlayerCentricLeaderboardEntries(
        leaderboardId: String,
        count: Int,
        option: LeaderboardOption,
        callback: Callback<LeaderboardPage>,
    ) {
        source.getPlayerCentric(
            leaderboardId,
            count,
            option,
        ) { result -> deliverPlayerCentricPage(callback, result) }
    }

    override fun getPlayerLeaderboardEntry(
        leaderboardId: String,
        option: LeaderboardOption,
        callback: Callback<LeaderboardEntry>,
    ) {
        source.getPlayerEntry(leaderboardId, option) { result ->
            deliverEntry(callback, result)
        }
    }

    override fun getTopLeaderboardEntries(
        leaderboardId: String,
        count: Int,
        option: LeaderboardOption,
        callback: Callback<LeaderboardPage>,
    ) {
        source.getTop(leaderboardId, count, option) { result -> deliverTopPage(callback, result) }
    }

    companion object {
        private fun deliverInfo(
            callback: Callback<LeaderboardInfo>,
            infoResult: LeaderboardDataSource.InfoResult,
        ) {
            val info = infoResult.info
            val status = infoResult.status
            val result: NetflixResult<LeaderboardInfo>
            // If the status is OK but info is null, the error carries OK's code, 0.
            if (status == LeaderboardStatus.OK && info != null) {
                // On success the id must be non-null; otherwise the !! throws NullPointerException
                // and the callback is never invoked.
                result = NetflixResult.withData(
                    LeaderboardInfo(
                        info.leaderboardId()!!,
                        info.entryCount(),
                    ),
                )
            } else {
                // For example, an ERROR_NETWORK status reaches the caller as an error with code
                // -7.
                result = NetflixResult.withError(status.code)
            }
            callback.onResult(result)
        }

        private fun deliverEntry(
            callback: Callback<LeaderboardEntry>,
            result: LeaderboardDataSource.EntryResult,
        ) {
            val entry = result.entry
            val status = result.status
            // Uses the same success rule as deliverInfo, written as a single expression. The
            // entry's fields are passed into LeaderboardEntry with no null check.
            callback.onResult(
                if (status == LeaderboardStatus.OK && entry != null) {
                    NetflixResult.withData(
                        LeaderboardEntry(
                            entry.tag(),
                            entry.name(),
                            entry.scores(),
                            entry.timestamp(),
                        ),
                    )
                } else {
                    NetflixResult.withError(status.code)
                },
            )
        }

        /**
         * The three page deliverers have identical bodies, so any change to page conversion
         * belongs in toPageResult.
         */
        private fun deliverTopPage(
            callback: Callback<LeaderboardPage>,
            result: LeaderboardDataSource.PageResult,
        ) {
            callback.onResult(result.toPageResult())
        }

        private fun deliverPlayerCentricPage(
            callback: Callback<LeaderboardPage>,
            result: LeaderboardDataSource.PageResult,
        ) {
            callback.onResult(result.toPageResult())
        }

        private fun deliverPage(
            callback: Callback<LeaderboardPage>,
            result: LeaderboardDataSource.PageResult,
        ) {
            callback.onResult(result.toPageResult())
        }

        /**
         * Shared by all page requests. Source entries are mapped one by one, in order, into public
         * LeaderboardEntry objects, and both cursors are passed on as given.
         */
        private fun LeaderboardDataSource.PageResult.toPageResult(): NetflixResult<LeaderboardPage> {
            val data = page
            val status = this.status
            return if (status == LeaderboardStatus.OK && data != null) {
                // On success entries() must be non-null; otherwise the !! throws before the caller
                // is called back.
                NetflixResult.withData(
                    LeaderboardPage(
                        data.entries()!!.map { entry ->
                            LeaderboardEntry(
                                entry.tag(),
                                entry.name(),
                                entry.scores(),
                                entry.timestamp(),
                            )
                        },
                        data.forwardCursor(),
                        data.backwardCursor(),
                    ),
                )
            } else {
                NetflixResult.withError(status.code)
            }
        }
    }
}
