/*
 * Sends stat telemetry events through the shared Logger: the start and completion of stat
 * submissions and aggregated-stat fetches, API errors, and a summary of stored stat records. Each
 * event carries the tracking id from the optional metrics provider, which is null when no provider
 * is given, plus the platform's SDK type. Result codes are logged both as a decimal string and as
 * the text from ErrorCodes.getErrorString. Submission events pick one of two service values from
 * the submitNow flag, while fetch events always use fetchAggregatedStat.
 */
package com.netflix.games.progression.stats.reporting

import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.mobile.StatEventCompleted
import com.netflix.cl.model.event.discrete.game.mobile.StatEventStarted
import com.netflix.cl.model.event.discrete.game.mobile.SummarizeStatDB
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.StatItem
import com.netflix.cl.model.game.StatsService
import com.netflix.cl.model.game.mobile.StatDbRecord
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.progression.stats.db.Stat
import com.netflix.games.progression.stats.mapping.StatItemMapper
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.metrics.MetricsProvider

class StatEventReporter(private val metricsProvider: MetricsProvider?) : StatReporter {

    /**
     * The caller's key and the stat's own key go into separate fields of the completed event, and
     * the stat timestamp is converted with toLong.
     */
    override fun completeStat(stat: Stat, code: Int, submitNow: Boolean, key: String?) {
        val statsService = if (submitNow) StatsService.submitStatNow else StatsService.submitStat

        Logger.logEvent(
            StatEventCompleted(
                StatItemMapper.toStatItem(stat),
                statsService,
                key,
                null,
                stat.timestamp.toLong(),
                code.toString(),
                stat.key,
                ErrorCodes.getErrorString(code),
                null,
                metricsProvider?.trackingId,
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    /**
     * A fetch start knows only the stat name, so its StatItem gets null as the second value and an
     * empty string as the third.
     */
    override fun startFetch(statName: String, key: String) {
        Logger.logEvent(
            StatEventStarted(
                StatItem(statName, null, ""),
                StatsService.fetchAggregatedStat,
                key,
                metricsProvider?.trackingId,
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    /**
     * This fills the same event type as completeStat but differs in three slots: detail sits where
     * completeStat puts the caller key, the timestamp is fixed at 0, and key takes the place of
     * stat.key.
     */
    override fun completeFetch(statName: String, code: Int, key: String, detail: String?) {
        Logger.logEvent(
            StatEventCompleted(
                StatItem(statName, null, ""),
                StatsService.fetchAggregatedStat,
                detail,
                null,
                0L,
                code.toString(),
                key,
                ErrorCodes.getErrorString(code),
                null,
                metricsProvider?.trackingId,
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    /**
     * Unlike completeStat, the start event has no separate caller key; stat.key fills that slot.
     */
    override fun startStat(stat: Stat, submitNow: Boolean) {
        val statsService = if (submitNow) StatsService.submitStatNow else StatsService.submitStat
        Logger.logEvent(
            StatEventStarted(
                StatItemMapper.toStatItem(stat),
                statsService,
                stat.key,
                metricsProvider?.trackingId,
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    /**
     * The throwable is flattened to text with Log.throwableToString, and every error is tagged
     * statsApi whichever call failed.
     */
    override fun reportError(code: Int, throwable: Throwable, key: String?) {
        Logger.logEvent(
            ErrorOccurred(
                null,
                ErrorType.statsApi,
                key,
                ErrorDetails(
                        ErrorCodes.getErrorString(code),
                        code.toString(),
                        null,
                        Log.throwableToString(throwable),
                        null
                    ),
                metricsProvider?.trackingId,
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    /**
     * Only the first MAX_BATCH_SIZE stats are included. For example, with 120 stats, the records
     * at indices 0 to 49 are logged and the other 70 are left out; an empty list yields an empty
     * array.
     */
    override fun summarize(stats: List<Stat>) {
        Logger.logEvent(
            SummarizeStatDB(
                stats.take(MAX_BATCH_SIZE).map {
                        // Each record turns id and value into strings through templates and keeps
                        // name, key, category and the timestamp as a Long.
                        StatDbRecord(
                            "${it.id}",
                            StatItem(
                                it.name,
                                it.key,
                                "${it.value}"
                            ),
                            it.category,
                            it.timestamp.toLong()
                        )
                    }.toTypedArray(),
                metricsProvider?.trackingId,
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    private companion object {
        /**
         * Caps the number of records in one SummarizeStatDB event.
         */
        const val MAX_BATCH_SIZE = 50
    }
}
