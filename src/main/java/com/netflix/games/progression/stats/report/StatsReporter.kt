/*
 * Defines how the stats flow reports each step, and a reporter that sends every step as a
 * client-logging event. Submit and fetch calls each log a started event and a completed event
 * under the same request id, so the two can be paired. Exceptions are logged as error events with
 * the code and the stack trace. Every event also carries the SDK type from
 * NetflixPlatformProvider.
 */
package com.netflix.games.progression.stats.report

import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.mobile.StatEventCompleted
import com.netflix.cl.model.event.discrete.game.mobile.StatEventStarted
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.StatItem
import com.netflix.cl.model.game.StatsService
import com.netflix.games.progression.stats.db.Stat
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider

/**
 * Reports what happens to the stats that the game submits and fetches.
 */
internal interface StatsReporter {
    /**
     * Called when a stat is submitted; submitNow tells an immediate submission from a queued one.
     */
    fun logSubmitStat(stat: Stat, submitNow: Boolean)

    /**
     * Called with the outcome of a submitted stat: its error code, whether it was written, and
     * optional details.
     */
    fun logSubmitStatResult(stat: Stat, errorCode: Int, hasSuccessfullyBeenWritten: Boolean, details: String?)

    /**
     * Called when a fetch of an aggregated value starts.
     */
    fun logAggregatedStatRequest(statName: String, requestUuid: String)

    /**
     * Called with the outcome of a fetch of an aggregated value.
     */
    fun logAggregatedStatResult(statName: String, errorCode: Int, requestUuid: String, details: String?)

    /**
     * Called with an exception and its error code; the request id may be null.
     */
    fun logException(errorCode: Int, exception: Exception, requestUuid: String?)
}

/**
 * Logs each step as a client-logging event.
 */
internal class StatsEventReporter : StatsReporter {
    /**
     * Logs the start of a submission, with the stat's name and value and its request id.
     */
    override fun logSubmitStat(stat: Stat, submitNow: Boolean) {
        Logger.logEvent(
            StatEventStarted(statItem(stat), service(submitNow), stat.requestUuid, null, NetflixPlatformProvider.gameSdkType, null),
        )
    }

    /**
     * The end event repeats the stat's request id and creation timestamp and carries the code as
     * text, for example -8 becomes "-8".
     */
    override fun logSubmitStatResult(stat: Stat, errorCode: Int, hasSuccessfullyBeenWritten: Boolean, details: String?) {
        Logger.logEvent(
            StatEventCompleted(
                statItem(stat), service(hasSuccessfullyBeenWritten), stat.requestUuid, details, stat.timestamp,
                errorCode.toString(), stat.name, null, null, null, NetflixPlatformProvider.gameSdkType, null,
            ),
        )
    }

    /**
     * A fetch has no value yet, so the stat item carries an empty value string.
     */
    override fun logAggregatedStatRequest(statName: String, requestUuid: String) {
        Logger.logEvent(
            StatEventStarted(StatItem(statName, null, ""), StatsService.fetchAggregatedStat, requestUuid, null,
                NetflixPlatformProvider.gameSdkType, null),
        )
    }

    /**
     * No stat row exists for a fetch, so the timestamp field is 0.
     */
    override fun logAggregatedStatResult(statName: String, errorCode: Int, requestUuid: String, details: String?) {
        Logger.logEvent(
            StatEventCompleted(
                StatItem(statName, null, ""), StatsService.fetchAggregatedStat, requestUuid, details, 0L,
                errorCode.toString(), null, null, null, null, NetflixPlatformProvider.gameSdkType, null,
            ),
        )
    }

    /**
     * The error details carry the code as text and the full stack trace as a string.
     */
    override fun logException(errorCode: Int, exception: Exception, requestUuid: String?) {
        Logger.logEvent(
            ErrorOccurred(
                null, ErrorType.statsApi, requestUuid,
                ErrorDetails(null, errorCode.toString(), null, Log.getStackTraceString(exception), null),
                null, NetflixPlatformProvider.gameSdkType, null,
            ),
        )
    }

    /**
     * Picks which service an event is logged under.
     */
    private fun service(submitNow: Boolean) = if (submitNow) StatsService.submitStatNow else StatsService.submitStat

    /**
     * The stat's value is logged as its decimal text.
     */
    private fun statItem(stat: Stat) = StatItem(stat.name, null, stat.value.toString())
}
