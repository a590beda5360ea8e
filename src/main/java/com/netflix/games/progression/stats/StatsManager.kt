/*
 * Queues stats per profile in a local store and sends them in batches from a single-threaded
 * coroutine scope, and answers callers through callbacks on the main scope. submitStat and
 * submitStatNow write a stat and then schedule a send for the caller's profile. sendStats drains
 * that profile's pending stats batch by batch, and handleResult deletes each stat and answers any
 * callback waiting on it. pendingCallbacks (keyed by request UUID), pendingJobs (keyed by profile
 * guid) and the userAgent set by the platform listener are shared between the scope, timer threads
 * and listeners. Timers answer callers with -6 after timeoutMs, and the profile, login and network
 * listeners clear waiting callbacks or trigger new sends.
 */
package com.netflix.games.progression.stats

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.HandlerThread
import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.ResultEnvelope
import com.netflix.games.performance.crashreporting.CrashReporterProvider
import com.netflix.games.progression.stats.db.Stat
import com.netflix.games.progression.stats.db.StatStore
import com.netflix.games.progression.stats.db.StatsDatabase
import com.netflix.games.progression.stats.report.StatsReporter
import com.netflix.games.progression.stats.results.AggregatedStatFetcher
import com.netflix.games.progression.stats.results.StatSubmitter
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.ServiceStatusListener
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.util.DebugUtils as UtcInfo
import com.netflix.nfgsdk.internal.database.config.DatabaseConfigurator as DatabaseContext
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * Work launched on scope runs one job at a time on a single thread, in launch order, so sends,
 * writes and fetches never overlap with each other.
 */
internal class StatsManager : StatsApi {

    companion object;
    lateinit var userStatusListener: UserStatusListener
    private var userAgent: UserAgent? = null

    /**
     * Catches exceptions that escape coroutines launched on scope and reports them through
     * handleException with code -1 and no request UUID.
     */
    private val exceptionHandler = object : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            this@StatsManager.handleException(-1, exception as Exception, null)
        }
    }

    /**
     * The stat is kept so cleanup can answer and delete it, and the timer task is kept so a result
     * that arrives in time can cancel the timeout.
     */
    private data class QueuedCallback(
        val callback: Callback<SubmitStatRecordResult>,
        val stat: Stat,
        val timerTask: TimerTask
    )

    /**
     * handleResult and CallbackTimeoutTask each remove an entry before answering it, so whichever
     * of them gets there first is the one that answers.
     */
    private val pendingCallbacks = ConcurrentHashMap<String, QueuedCallback>()

    private val statsDatabase: StatStore
    private val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    /**
     * SupervisorJob keeps one failed job from cancelling the scope's other jobs.
     */
    private val scope = CoroutineScope(dispatcher + SupervisorJob() + exceptionHandler)
    /**
     * Holds at most one send job per profile guid, because scheduleSendStats cancels the previous
     * job before it stores the new one.
     */
    private val pendingJobs = ConcurrentHashMap<String, Job>()

    private lateinit var networkCallback: ConnectivityManager.NetworkCallback

    /**
     * timeoutMs defaults to 30000, which is 30 seconds for both callback timeouts;
     * aggregatorFactory builds a new fetcher for each aggregated-stat request.
     */
    constructor(
        metrics: StatsReporter, context: Context, platform: NetflixPlatform,
        timeoutMs: Long = 30000L,
        statsDatabaseFactory: ((DatabaseContext, String) -> StatsDatabase)? = null,
        aggregatorFactory: (UserAgent) -> AggregatedStatFetcher = { agent -> AggregatedStatFetcher(agent) }
    ) {
        this.metrics = metrics
        this.timeoutMs = timeoutMs
        this.aggregatorFactory = aggregatorFactory

        statsDatabase = if (statsDatabaseFactory != null) {
            StatStore(context, metrics, statsDatabaseFactory)
        } else {
            StatStore(context, metrics)
        }
        // The user agent is not known at construction; it arrives later through
        // ProfileChangeListener.onUserAgentAvailable.
        platform.addListener(ProfileChangeListener(this))

        val networkHandlerThread = HandlerThread("nf_StatsNetworkHandler")
        networkHandlerThread.start()

        // Matches networks with internet capability on Wi-Fi or cellular; when several transport
        // types are added, a network with any one of them matches.
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()

        // Each network that becomes available triggers a send for the current profile's queue.
        networkCallback = MetricsNetworkCallback(this)
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java) as ConnectivityManager
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)

    }

    private val metrics: StatsReporter
    private val timeoutMs: Long
    private val aggregatorFactory: (UserAgent) -> AggregatedStatFetcher

    fun getStatsDatabase(): StatStore = statsDatabase
    fun getUserAgent(): UserAgent? = userAgent
    fun setUserAgent(agent: UserAgent?) {
        userAgent = agent
    }

    /**
     * Collects the guids of every profile the user agent lists, then deletes stored stats whose
     * profile is not among them. Example: profiles {A, B} with stored stats for A and C deletes
     * only C's stats. Returns without work if there is no user agent or no profile list.
     */
    private fun cleanupStatsFromOldAccount() {
        Log.d("nf_stats", "cleanupStatsFromOldAccount")
        val userAgent = userAgent ?: return
        val profileGuids = userAgent.allProfiles?.run {
            LinkedHashSet<String>().apply {
                this@run.forEach { profile ->
                    add(profile.profileGuid)
                }
            }
        } ?: return

        scope.launch {
            val allProfileGuids = statsDatabase.getProfileGuids()
            val statsToDelete = ArrayList<Stat>()
            for (profileGuid in allProfileGuids) {
                if (!profileGuids.contains(profileGuid)) {
                    val dbStats = statsDatabase.getStatsForProfile(profileGuid)
                    Log.d("nf_stats", "Deleting ${dbStats.size} stat entries for profile $profileGuid")
                    statsToDelete.addAll(dbStats)
                }
            }

            if (statsToDelete.isNotEmpty()) {
                statsDatabase.deleteStats(statsToDelete)
                Log.d("nf_stats", "cleanupStatsFromOldAccount: deleted ${statsToDelete.size} stats")
            } else {
                Log.d("nf_stats", "cleanupStatsFromOldAccount: nothing to delete")
            }

            // Each deleted stat is reported with error -3 and hasSuccessfullyBeenWritten false,
            // and no callback is invoked for it.
            statsToDelete.forEach { stat ->
                metrics.logSubmitStatResult(stat, -3, false, null)
            }
        }
    }

    /**
     * Needs userAgent to be set first; onUserAgentAvailable calls setUserAgent just before this.
     */
    private fun registerUserStatusListener() {
        userStatusListener = ProfileStatusListener(this)
        userAgent!!.addListener(userStatusListener)
    }

    /**
     * Returns null when the call may proceed, and otherwise an error code. Example: current
     * profile "A" with expected "B" gives -4, with expected "A" or null gives null, and with no
     * current profile gives -3 whatever is expected. Without a user agent it returns -2.
     */
    private fun profileGuidError(expectedCallerGuid: String?): Int? {
        val userAgent = userAgent ?: return -2
        return if (userAgent.currentProfileGuid == null) {
            // User agent is not associated with a profile (ie, user is not logged in)
            -3
        } else if (expectedCallerGuid != null) {
            if (userAgent.currentProfileGuid == expectedCallerGuid) {
                null
            } else {
                // Caller is no longer associated with the current profile
                -4
            }
        } else {
            null
        }
    }

    private fun writeStatToDb(stat: Stat) {
        statsDatabase.insertStat(stat)
        Log.d("nf_stats", "writeStatToDb $stat")
    }

    /**
     * Runs on scope. Each pass reads the profile's pending stats, submits them as one batch and
     * hands each result to handleResult, which deletes the stat, so the next read returns only
     * what is left. The loop stops as soon as the profile is no longer current or nothing is
     * pending.
     */
    private fun sendStats(callerGuid: String) {
        Log.d(
            "nf_stats",
            "sendStats start callerGuid=$callerGuid, currentProfileGuid=" +
                    userAgent?.currentProfileGuid
        )
        var statsFromDb = statsDatabase.getPendingStats(callerGuid)
        while (userAgent?.currentProfileGuid == callerGuid && statsFromDb.isNotEmpty()) {
            try {
                Log.d("nf_stats", "sendStats loop batch size: ${statsFromDb.size}")
                // Pairs the i-th result with the i-th stat that was sent.
                StatSubmitter
                    .submit(userAgent!!, statsFromDb, callerGuid)
                    .results.forEachIndexed { index, result ->
                        handleResult(result, statsFromDb[index])
                    }
            } catch (e: Exception) {
                Log.d("nf_stats","StatsException $e")
                // A StatsException carries its own code; any other exception counts as -1.
                val errorCode: Int = if(e is StatsException) {
                    e.errorCode
                } else {
                    -1
                }
                // A stat with a waiting callback is always answered and deleted. Without a
                // callback, code -7 leaves the stat stored for a later send. Code -8 discards it
                // if StatFactory allows that, and any other code answers and deletes it. Example:
                // a batch of three with one callback failing with -7 answers and deletes only that
                // one stat.
                for (dbStat in statsFromDb) {
                    if (pendingCallbacks[dbStat.requestUuid] != null) {
                        val result = ResultEnvelope<SubmitStatRecordResult>(
                            NetflixResult.withError(errorCode),
                            null
                        )
                        handleResult(result, dbStat)
                    }
                    else if (errorCode != -7) {
                        if (errorCode == -8 && StatFactory.isDiscardable(dbStat)) {
                            statsDatabase.discardStat(dbStat)
                        } else {
                            val result = ResultEnvelope<SubmitStatRecordResult>(
                                NetflixResult.withError(errorCode),
                                null
                            )
                            handleResult(result, dbStat)
                        }
                    }
                }
                if (errorCode != -7) {
                    handleException(errorCode, e, statsFromDb.first().requestUuid)
                }
                // A failed batch ends this send; the stats that were kept wait for the next
                // scheduleSendStats.
                break
            }
            statsFromDb = statsDatabase.getPendingStats(callerGuid)
        }

        pendingJobs.remove(callerGuid)
        Log.d("nf_stats", "sendStats end")
    }

    private fun handleResult(
        result: ResultEnvelope<SubmitStatRecordResult>,
        dbStat: Stat
    ) {
        // A count of 0 means the stat was already removed, for example by cleanupPendingCallbacks,
        // so nothing is answered or logged again.
        if (statsDatabase.deleteStat(dbStat) == 0) {
            Log.d("nf_stats", "finishSubmitStat done. $dbStat entry not found. ")
            return
        }
        Log.d("nf_stats", "finishSubmitStat: $dbStat deleted")
        val queued = pendingCallbacks.remove(dbStat.requestUuid)
        queued?.timerTask?.cancel()
        // The stat's profile is checked again because it may have changed during the send; an
        // error replaces the result but keeps its details.
        val finalError = profileGuidError(dbStat.profileGuid)
        logAndInvokeCallbacks(
            if (finalError != null) {
                ResultEnvelope(
                    NetflixResult.withError(finalError),
                    result.details
                )
            } else {
                result
            },
            dbStat,
            queued != null,
            queued?.callback
        )
    }

    /**
     * A job that is cancelled before it starts skips its send through ensureActive. A send that is
     * already running does not check for cancellation and runs to the end.
     */
    private fun scheduleSendStats(callerGuid: String) {
        pendingJobs[callerGuid]?.cancel()
        val sendStatsTask = Runnable {
            sendStats(callerGuid)
        }
        val job = scope.launch {
            ensureActive()
            sendStatsTask.run()
        }
        pendingJobs[callerGuid] = job
    }

    /**
     * Answers every waiting callback with the given error and cancels its timer. It clears the map
     * before the stats are deleted, so a send that later reaches handleResult finds no callback to
     * answer a second time.
     */
    private fun cleanupPendingCallbacks(error: Int) {
        Log.d("nf_stats", "cleanupPendingCallbacks start")
        val deleted = ArrayList<Stat>()
        for (queued in pendingCallbacks.values) {
            val stat = queued.stat
            Log.d("nf_stats", "Early return callback for $stat")
            queued.timerTask.cancel()
            logAndInvokeCallbacks(
                ResultEnvelope(
                    NetflixResult.withError(error),
                    null
                ),
                stat,
                true,
                queued.callback
            )
            deleted.add(stat)
        }

        pendingCallbacks.clear()

        // The store deletes run on scope, after any job that is already queued there.
        scope.launch {
            for (stat in deleted) {
                Log.d("nf_stats", "cleanupPendingCallbacks: $stat deleted")
                statsDatabase.deleteStat(stat)
            }
        }
        Log.d("nf_stats", "cleanupPendingCallbacks end")
    }

    /**
     * The callback runs on the main scope, and a missing error reads as code 0 in the log. The
     * metrics result is logged on the calling thread whether or not there is a callback.
     */
    private fun logAndInvokeCallbacks(
        result: ResultEnvelope<SubmitStatRecordResult>,
        stat: Stat,
        hasSuccessfullyBeenWritten: Boolean,
        callback: Callback<SubmitStatRecordResult>?
    ) {
        Log.d("nf_stats", "logAndInvokeCallbacks $stat")
        if (callback != null) {
            val netflixResult = result.result
            MainScope().launch {
                val errorCode = netflixResult.error?.code ?: 0
                val statItem = netflixResult.data
                Log.d(
                    "nf_stats",
                    "Callback result for statItem(${statItem?.submittedStat?.name}, ${statItem?.submittedStat?.value}) is $errorCode"
                )
                callback.onResult(netflixResult)
            }
        } else {
            Log.d(
                "nf_stats",
                "Callback is null for stat $stat"
            )
        }
        logSubmitStatResult(result.result.error?.code, stat, hasSuccessfullyBeenWritten, result.details)
    }

    /**
     * Posts the aggregated result to the main scope, so callers are never answered on the worker
     * or timer thread.
     */
    private fun invokeCallbackWithResult(callback: Callback<AggregatedStat>, result: NetflixResult<AggregatedStat>) {
        MainScope().launch {
            callback.onResult(result)
        }
    }

    /**
     * The AtomicReference is shared with AggregateTimeoutTask. The timeout answers only if it
     * still finds the callback, and the fetch path clears the callback after answering.
     */
    override fun getAggregatedStat(statName: String, resultCallback: Callback<AggregatedStat>) {
        val requestUuid = StatFactory.newRequestUuid()
        val callback = AtomicReference(resultCallback)
        metrics.logAggregatedStatRequest(statName, requestUuid)
        val earlyFailureError = profileGuidError(null)
        // A profile error answers at once and logs the result without starting a timer or any
        // background work.
        if (null != earlyFailureError) {
            val errorResult = NetflixResult.withError<AggregatedStat>(earlyFailureError)
            MainScope().launch {
                resultCallback.onResult(errorResult)
            }
            metrics.logAggregatedStatResult(statName, earlyFailureError, requestUuid, null)
            return
        }

        val timer = Timer().also { timer ->
            timer.schedule(
                AggregateTimeoutTask(callback, this, statName, requestUuid),
                timeoutMs
            )
        }

        // Flush queued stats before fetching the aggregated stat
        try {
            // The send is launched before the fetch below, and the scope is single-threaded, so
            // queued stats are submitted before the aggregated value is read.
            scheduleSendStats(userAgent?.currentProfileGuid!!)
        } catch (e: Exception) {
            Log.e(
                "nf_stats",
                "Failed to flush stats queue before fetching aggregated stat $statName",
                e
            )
        }

        scope.launch {
            Log.d("nf_stats", "getAggregatedStat start")
            // Any failure in the fetch becomes a -1 result after it is reported.
            val result = try {
                aggregatorFactory(userAgent!!).fetch(statName, requestUuid)
            } catch (e: Exception) {
                Log.e(
                    "nf_stats",
                    "Failed to fetch aggregated Stat $statName",
                    e
                )
                handleException(-1, e, requestUuid)
                ResultEnvelope<AggregatedStat>(NetflixResult.withError(-1), null)
            }
            callback.get()?.let { callbackValue ->
                invokeCallbackWithResult(callbackValue, result.result)
            }
            callback.set(null)
            // Stops the timeout task if it has not yet fired; the result is logged to metrics even
            // when the timeout already answered.
            timer.cancel()
            metrics.logAggregatedStatResult(
                statName,
                result.result.error?.code ?: 0,
                requestUuid,
                result.details
            )
            Log.d("nf_stats", "getAggregatedStat end")
        }
    }

    /**
     * Without a current profile, the stat is tagged with the text "null" and answered at once with
     * -2 or -3. It is not stored.
     */
    override fun submitStatNow(statRecord: StatRecord, callback: Callback<SubmitStatRecordResult>) {
        Log.d(
            "nf_stats",
            "submitStatNow(\"${statRecord.name}\", ${statRecord.value})"
        )
        val callerGuid = userAgent?.currentProfileGuid
        val stat = StatFactory.createStat(statRecord, callerGuid ?: "null")
        metrics.logSubmitStat(stat, true)
        if (callerGuid == null) {
            val finalErrorCode = profileGuidError(null)
            logAndInvokeCallbacks(
                ResultEnvelope(
                    NetflixResult.withError(finalErrorCode!!), null
                ),
                stat,
                true,
                callback
            )
        } else {
            // The callback is registered before the stat is written, so handleResult can always
            // find it. Each call starts its own Timer.
            val timeout = CallbackTimeoutTask(this, stat.requestUuid)
            Timer("callbackTimer").schedule(timeout, timeoutMs)
            pendingCallbacks[stat.requestUuid] = QueuedCallback(callback, stat, timeout)

            Log.d(
                "nf_stats",
                "Adding queued callback for requestUuid ${stat.requestUuid}"
            )

            scope.launch {
                writeStatToDb(stat)
                scheduleSendStats(callerGuid)
            }
        }
    }

    /**
     * Works like submitStatNow but with no callback or timeout. Without a profile, only the error
     * result is logged.
     */
    override fun submitStat(statRecord: StatRecord) {
        Log.d(
            "nf_stats",
            "submitStat(\"${statRecord.name}\", ${statRecord.value})"
        )
        val callerGuid = userAgent?.currentProfileGuid
        val stat = StatFactory.createStat(statRecord, callerGuid ?: "null")
        metrics.logSubmitStat(stat, false)
        if (callerGuid == null) {
            logSubmitStatResult(profileGuidError(null), stat, false, null)
        } else {
            scope.launch {
                writeStatToDb(stat)
                scheduleSendStats(callerGuid)
            }
        }
    }

    /**
     * Prints the stack trace only when UtcInfo.isDebugBuild() is true. It always forwards the
     * exception to the crash reporter and to metrics.
     */
    private fun handleException(errorCode: Int, exception: Exception, requestUuid: String?) {
        Log.w("nf_stats", "handleException $errorCode, $exception")
        if (UtcInfo.isDebugBuild()) {
            exception.printStackTrace()
        }
        CrashReporterProvider.getInstance().logHandledException(exception)
        metrics.logException(errorCode, exception, requestUuid)
    }

    /**
     * A null code means success and is logged as 0; only non-null codes produce a warning.
     */
    private fun logSubmitStatResult(errorCode: Int?, stat: Stat, hasSuccessfullyBeenWritten: Boolean, details: String?) {
        Log.d("nf_stats", "logSubmitStatResult $stat")
        errorCode?.let {
            Log.w(
                "nf_stats",
                "submitStat(\"${stat.name}\", ${stat.value.toInt()}) failed with error code $it"
            )
        }
        metrics.logSubmitStatResult(stat, errorCode ?: 0, hasSuccessfullyBeenWritten, details)
    }

    /** Hands the platform's user agent to the manager, once, and sends what the profile queued. */
    private class ProfileChangeListener(private val manager: StatsManager) : ServiceStatusListener {
        override fun onStatusChanged(status: Status) {}

        /**
         * Only the first user agent is accepted. The listener is registered before stats from
         * other accounts are cleaned up and the current queue is sent.
         */
        override fun onUserAgentAvailable(userAgent: UserAgent) {
            if (manager.userAgent != null) return
            manager.setUserAgent(userAgent)
            manager.registerUserStatusListener()
            manager.cleanupStatsFromOldAccount()
            userAgent.currentProfileGuid?.let { manager.scheduleSendStats(it) }
        }
    }

    /** A profile that is left answers its waiting callbacks; the new profile's queue is sent. */
    private class ProfileStatusListener(private val manager: StatsManager) : UserStatusListener {
        /**
         * Stats of profiles the new login does not list are removed.
         */
        override fun onLogin() {
            manager.cleanupStatsFromOldAccount()
        }

        override fun onLogout(reason: UserAgent.LogoutReason?) {
            // Waiting callbacks are answered with -3, and their stats are deleted.
            manager.cleanupPendingCallbacks(-3)
        }

        override fun onProfileActivated() {
            // Callbacks waiting on the previous profile are answered with -4 before the newly
            // active profile's queue is sent.
            manager.cleanupPendingCallbacks(-4)
            manager.userAgent?.currentProfileGuid?.let { manager.scheduleSendStats(it) }
        }
    }

    /** Sends the current profile's queue when a network comes back. */
    private class MetricsNetworkCallback(private val manager: StatsManager) : ConnectivityManager.NetworkCallback() {
        /**
         * A send is scheduled only when a user agent with a current profile exists.
         */
        override fun onAvailable(network: Network) {
            manager.userAgent?.currentProfileGuid?.let { manager.scheduleSendStats(it) }
        }
    }

    /** Answers a submitStatNow callback with a timeout (-6); the stat stays queued. */
    private class CallbackTimeoutTask(private val manager: StatsManager, private val requestUuid: String) : TimerTask() {
        override fun run() {
            // Returns without answering if a result or cleanup already removed the entry.
            val queued = manager.pendingCallbacks.remove(requestUuid) ?: return
            manager.logAndInvokeCallbacks(
                ResultEnvelope(NetflixResult.withError(-6), null), queued.stat, true, queued.callback
            )
        }
    }

    /** Answers a getAggregatedStat callback with a timeout (-6) unless the fetch answered first. */
    private class AggregateTimeoutTask(
        private val callback: AtomicReference<Callback<AggregatedStat>>,
        private val manager: StatsManager,
        private val statName: String,
        private val requestUuid: String,
    ) : TimerTask() {
        override fun run() {
            // getAndSet clears the callback so the fetch path finds nothing left to answer.
            val waiting = callback.getAndSet(null) ?: return
            manager.invokeCallbackWithResult(waiting, NetflixResult.withError(-6))
            manager.metrics.logAggregatedStatResult(statName, -6, requestUuid, null)
        }
    }
}
