/*
 * Starts a DRM licensing agent and keeps the MSL session's key repository. startSession builds an
 * MSL session, fetches license data, and reports exactly one status through complete on every
 * path. requestLicense sends a parsed payload with up to four attempts and reads the response map
 * for error data, timeout hints and an error object. It then either retries, by recursing or by
 * launching retryTask, or records a server time offset. A shared retryCount limits retries across
 * these paths, and replaceKey and persistState change or save the repository under a lock.
 */
package drm.agent

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.Base64Utils
import com.netflix.mediaclient.util.MslErrorMatcher
import com.netflix.mediaclient.util.PreferenceUtils as PreferenceStore
import com.netflix.mediaclient.util.StringUtils as StringChecks
import com.netflix.mediaclient.util.TimeSync
import com.netflix.msl.EsnMigrationFailedNoNetworkException
import com.netflix.msl.MslErrorException
import com.netflix.msl.MslException
import com.netflix.nfgsdk.internal.PlatformClientContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.telemetry.ItemDetailsSerializer
import drm.provisioning.ProfileInfo
import game.GameSession
import game.GameSessionImpl
import core.BaseAgent
import core.NetflixPlatformServices
import appstatus.StatusResult
import com.netflix.mediaclient.android.app.CommonStatus
import appstatus.ErrorStatus
import mslclient.MslSession
import device.DeviceSettings
import support.RetryTimer
import support.IsoUtils
import request.RequestExecutor
import payload.MslPayload
import mslerrors.MslErrorCode
import settings.MslSettings
import reporting.StatusReporter
import reporting.StatusReporterImpl

/**
 * Handles DRM license requests between the client and the server and keeps
 * the key repository of the MSL session.
 */
class DrmLicenseAgent(context: PlatformClientContext, statusReporter: StatusReporterImpl, agents: List<Agent?>)  : BaseAgent(context, agents), ConfigUpdateTask {
    /**
     * Held as the interface type, but startSession and mapError cast it back to StatusReporterImpl
     * to call toStatus and report.
     */
    private val statusReporter: StatusReporter = statusReporter
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Gives the backoff delays for the error-object code 2 path; once hasNext returns false, that
     * path stops retrying.
     */
    private val retryTimer: RetryTimer = Companion.createRetryTimer()
    /**
     * One counter shared by every retry path: startSession increments it on MSL error 207003, and
     * requestLicense increments it on timeout responses and on error code 2. Nothing in this class
     * resets it, so retries from all paths count against the same limit of five.
     */
    internal var retryCount: Int = 0

    /**
     * Returned unchanged by getAgentName.
     */
    private val mAgentLoggingTag = EncodedStrings.decode("")
    /**
     * Scheduled retries run this, which calls requestLicense with retry false through
     * retryLicense. A scheduled retry therefore launches further retries instead of recursing, and
     * its exceptions are only logged.
     */
    internal val retryTask = Runnable { Companion.retryLicense(this@DrmLicenseAgent) }

    /**
     * Assigned only in startSession when the MslSession constructor succeeds; every other method
     * that reads it throws if called before that.
     */
    internal lateinit var session: MslSession

    /**
     * Each lookup runs at its first .value access, not at construction, so the platform's agents
     * only need to be registered by then; a wrong type makes the cast throw at that moment.
     */
    private val profileAgent = lazy { Companion.findProfileAgent(this) }
    private val userAgent = lazy { Companion.findUserAgent(this) }
    internal val mslAgent = lazy { Companion.findMslAgent(this) }
    private val networkAgent = lazy { Companion.findNetworkAgent(this) }

    /**
     * Runs in three phases: build the session, request license data, then report readiness. Each
     * failure path logs an error event tagged with the network agent's session id and calls
     * complete once before returning.
     */
    override fun startSession() {
        Log.d(EncodedStrings.decode(""), EncodedStrings.decode(""))
        val provider = ProfileSource(mslAgent.value)
        val clientInfo = ClientInfo(context, userAgent.value,
                (platform as NetflixPlatformServices).getAgent(DeviceSettings::class.java)!! as DeviceSettings,
                statusReporter, (platform as NetflixPlatformServices).notificationInfo)
        // The specific ESN-migration exception is caught before Throwable so that it maps to its
        // own status; every other failure maps to INIT_FAILURE.
        val status: StatusResult = try {
            session = MslSession(provider, clientInfo)
            // Clears the cached settings value, but only after the session constructor returns
            // without throwing.
            MslSettings.cachedValue = null
            CommonStatus.OK
        } catch (e1: EsnMigrationFailedNoNetworkException) {
            Log.error(EncodedStrings.decode(""), e1, EncodedStrings.decode(""))
            val result = CommonStatus.ESN_MIGRATION_NO_NETWORK
            logError(result, (networkAgent.value as GameSessionImpl).getSessionId(), e1)
            result
        } catch (e1: Throwable) {
            Log.error(EncodedStrings.decode(""), e1, EncodedStrings.decode(""))
            val result = CommonStatus.INIT_FAILURE
            logError(result, (networkAgent.value as GameSessionImpl).getSessionId(), e1)
            result
        }
        // Failure is detected only by a negative status code value; any status with a non-negative
        // value goes on to the license request.
        if (status.statusCode.value < 0) {
            Log.d(EncodedStrings.decode(""), EncodedStrings.decode(""))
            complete(status)
            return
        }
        try {
            requestLicenseData()
        } catch (e1: MslErrorException) {
            // MSL error 207003 counts against the shared retry limit: if retryCount is 5, it
            // becomes 6, which is over 5, so the result is RETRY_LIMIT_EXCEEDED. Below the limit,
            // or for any other code, the error goes through mapError.
            val result: StatusResult? =
                    if (MslErrorMatcher.matches(e1.a, 207003)) {
                        Log.d(EncodedStrings.decode(""), EncodedStrings.decode(""))
                        if (++retryCount > 5) {
                            val errorMessageBuf = StringBuilder(EncodedStrings.decode(""))
                            errorMessageBuf.append(retryCount)
                            errorMessageBuf.append(EncodedStrings.decode(""))
                            Log.e(EncodedStrings.decode(""), errorMessageBuf.toString())
                            CommonStatus.RETRY_LIMIT_EXCEEDED
                        } else {
                            mapError(e1)
                        }
                    } else {
                        mapError(e1)
                    }

            // A null result means mapError did not recognise the error; the exception is then
            // absorbed and startSession goes on to notifyReady and completes with OK.
            if (result != null) {
                logError(result, (networkAgent.value as GameSessionImpl).getSessionId(), e1)
                Log.d(EncodedStrings.decode(""), EncodedStrings.decode(""))
                Log.d(EncodedStrings.decode(""), EncodedStrings.decode(""))
                complete(result)
                return
            }
        } catch (e1: Throwable) {
            // log non-MSL exception thrown by the MSL session
            val result = (statusReporter as StatusReporterImpl).toStatus(e1)
            Log.error(EncodedStrings.decode(""), e1, EncodedStrings.decode("") + result.statusCode)
            logError(result, (networkAgent.value as GameSessionImpl).getSessionId(), e1)
            Log.d(EncodedStrings.decode(""), EncodedStrings.decode(""))
            complete(result)
            return
        }
        // Reached after a successful request, after an unrecognised MSL error, or when license
        // data was only scheduled in the background.
        StatusReporterImpl.notifyReady(context)
        Log.d(EncodedStrings.decode(""), EncodedStrings.decode(""))
        complete(CommonStatus.OK)
    }


    /**
     * Requests all the necessary DRM license and data.
     *
     * @throws MslException if there is an error requesting the license.
     */
    @Throws(MslException::class)
    fun requestLicenseData() {
        // Check for key request data.
        if (session.keyRepository.entries.isEmpty()) {
            // With an empty repository the request runs synchronously with retry true, so its
            // exceptions reach startSession; otherwise it is launched through retryTask, errors
            // are only logged, and startSession does not wait for it.
            Log.d(EncodedStrings.decode(""), EncodedStrings.decode(""))
            requestLicense(null, null, true)
        } else {
            Log.d(EncodedStrings.decode(""), EncodedStrings.decode(""))
            launch { retryTask.run() }
        }
    }

    /**
     * Casts the status to StatusResult and logs a DRM error event carrying the code's numeric
     * value as text, its name, the throwable's stack trace text and the scenario id.
     */
    fun logError(status: Status, scenarioId: String?, e1: Throwable) {
        val result = status as StatusResult
        Logger.logEvent(ErrorOccurred(null, ErrorType.drm, ErrorDetails(result.statusCode.value.toString(), result.statusCode.name, null,
                Log.getStackTraceText(e1), null), scenarioId))
    }

    override fun getAgentName(): String {
        return mAgentLoggingTag
    }

    /**
     * Checks whether the key repository holds the given `keyId`.
     *
     * @param keyId     the key ID.
     * @return true if the repository contains the key ID.
     */
    fun hasKeyId(keyId: String?): Boolean {
        // A null id returns false without touching the session.
        if (keyId == null) {
            return false
        }
        // Present means findKey returns a non-null entry.
        return session.keyRepository.findKey(keyId) != null
    }

    /**
     * Requests the DRM license.
     *
     * @param keyRequestData key ID the request is made for, or empty for none
     * @param keyResponseData key response data
     * @param retry `true` if upon DRM license request failure allow
     * another attempt at retrieving the DRM license.
     * @return the decoded data of the response or `null`.
     * @throws MslException
     */
    @Throws(MslException::class)
    fun requestLicense(keyRequestData: String?, keyResponseData: ByteArray?, retry: Boolean): ByteArray? {
        // Returns drmContext, which is set only when the response's error data carries a base64
        // string that decodes; otherwise it returns null. Several branches return early after
        // scheduling or running a retry.
        val responsePayload: MslPayload

        // Create the request.
        if (keyResponseData != null) {
            Log.d(EncodedStrings.decode(""), EncodedStrings.decode(""))
            // Both branches use !!, so a null result from parse throws instead of sending an empty
            // payload.
            responsePayload = session.parse(keyResponseData)!!
        } else {
            Log.d(EncodedStrings.decode(""), EncodedStrings.decode(""))
            responsePayload = session.parse(null)!!
        }

        val sb = StringBuilder(EncodedStrings.decode(""))
        sb.append(keyRequestData)
        sb.append(EncodedStrings.decode(""))
        sb.append(responsePayload)
        Log.d(EncodedStrings.decode(""), sb.toString())
        var drmContext: ByteArray? = null

        // elapsedRealtime is monotonic, so wall-clock changes during the request do not distort
        // the round-trip time measured from it.
        val requestTime = SystemClock.elapsedRealtime()
        // isEmpty on keyRequestData picks between a plain send and sendForKey; both use the same
        // attempt loop.
        val responseMessage = if (StringChecks.isEmpty(keyRequestData)) {
            run {
                // Four attempts, indices 0 to 3, each with a fresh RequestExecutor after
                // beforeAttempt. Failures on attempts 0 to 2 are dropped; the fourth failure calls
                // onRetriesExhausted with 4 and is rethrown to the caller.
                for (ii in 0..3) {
                    session.beforeAttempt(ii)
                    val reqExec = RequestExecutor(session)
                    try {
                        // Finally attempt to execute the request.
                        return@run reqExec.send(responsePayload, emptyList())
                    } catch (e2: Throwable) {
                        if (ii == 3) {
                            session.onRetriesExhausted(ii + 1, e2)
                            throw e2
                        }
                    }
                }
                throw IllegalStateException(EncodedStrings.decode(""))
            }
        } else {
            run {
                // Same four-attempt loop as above, sending for the given key request.
                for (ii in 0..3) {
                    session.beforeAttempt(ii)
                    val reqExec = RequestExecutor(session)
                    try {
                        return@run reqExec.sendForKey(keyRequestData, responsePayload, emptyList())
                    } catch (e2: Throwable) {
                        if (ii == 3) {
                            session.onRetriesExhausted(ii + 1, e2)
                            throw e2
                        }
                    }
                }
                throw IllegalStateException(EncodedStrings.decode(""))
            }
        }
        val responseTime = SystemClock.elapsedRealtime()

        // Use RTT to calculate offset
        val latency = responseTime - requestTime
        sb.setLength(0)
        sb.append(EncodedStrings.decode(""))
        sb.append(latency)
        sb.append(EncodedStrings.decode(""))
        Log.d(EncodedStrings.decode(""), sb.toString())

        sb.setLength(0)
        sb.append(EncodedStrings.decode(""))
        sb.append(responseMessage)
        Log.verboseChunked(EncodedStrings.decode(""), sb.toString())
        // Error data with a numeric code is only logged. Otherwise its base64 string is decoded
        // into drmContext, which becomes the return value; a missing string or a failed decode
        // leaves drmContext null.
        if (responseMessage.fields.containsKey(EncodedStrings.decode(""))) {
            val errorData = responseMessage.getObject(EncodedStrings.decode(""))
            if (errorData.fields.containsKey(EncodedStrings.decode(""))) {
                // Stays 0 if the code field cannot be read as an int.
                var errorCode = 0
                try {
                    errorCode = errorData.getInt(EncodedStrings.decode(""))
                } catch (e: Exception) {
                }

                Log.verbose(EncodedStrings.decode(""), EncodedStrings.decode(""), errorCode)
            } else {
                val errorDataB64 = errorData.optString(EncodedStrings.decode(""), null)
                if (errorDataB64 == null) {
                    Log.e(EncodedStrings.decode(""), EncodedStrings.decode(""))
                } else {
                    Log.dFormat(EncodedStrings.decode(""), EncodedStrings.decode(""), errorDataB64)
                    try {
                        drmContext = Base64Utils.decode(errorDataB64)
                    } catch (e: Throwable) {
                        Log.error(EncodedStrings.decode(""), e, EncodedStrings.decode(""))
                        drmContext = null
                    }

                }
            }
        }

        // Retry a fixed number of times.
        val isTimeoutError = responseMessage.fields.containsKey(EncodedStrings.decode(""))
        // Each timeout response uses one retry from the shared counter; while the counter is at
        // most 5, the method returns drmContext early and skips the error-object and time-sync
        // steps. After the limit, it logs and goes on to normal processing.
        if (isTimeoutError) {
            if (++retryCount <= 5) {
                val tempError = responseMessage.getObject(EncodedStrings.decode(""))
                val retryAfterSeconds = run {
                    // Defaults to -1 when the retry-after field is missing or not an int.
                    var retryAfterSeconds = -1
                    try {
                        retryAfterSeconds = tempError.getInt(EncodedStrings.decode(""))
                    } catch (e: Exception) {
                    }
                    retryAfterSeconds
                }

                // Converts seconds to milliseconds, for example 3 becomes 3000; the -1 default
                // becomes -1000 and counts as no delay.
                val retryDelay = retryAfterSeconds * 1000
                // With retry true, it recurses synchronously; the shared counter bounds the depth.
                // Otherwise it launches retryTask after the delay, or at once when the delay is
                // not positive.
                if (retry) {
                    Log.d(EncodedStrings.decode(""), EncodedStrings.decode(""))
                    requestLicense(null, null, true)
                } else {
                    if (retryDelay > 0) {
                        Log.dFormat(EncodedStrings.decode(""), EncodedStrings.decode(""), retryDelay)
                        launch {
                            delay(retryDelay.toLong())
                            retryTask.run()
                        }
                    } else {
                        Log.w(EncodedStrings.decode(""), EncodedStrings.decode(""))
                        launch { retryTask.run() }
                    }
                }
                Log.w(EncodedStrings.decode(""), EncodedStrings.decode(""))
                return drmContext
            }
            // Give up.
            Log.verbose(EncodedStrings.decode(""), EncodedStrings.decode(""), 5, retryCount)
        }

        // Process the response.

        if (responseMessage.fields.containsKey(EncodedStrings.decode(""))) {
            val exp = responseMessage.getObject(EncodedStrings.decode(""))!!

            run {
                if (exp.fields.containsKey(EncodedStrings.decode(""))) {
                    // return@run leaves only this run block, so an accepted or retried case
                    // continues to the server-time step rather than returning.
                    when (exp.getInt(EncodedStrings.decode(""))) {
                        2 -> {
                            val retryNote = EncodedStrings.decode("")
                            Log.d(EncodedStrings.decode(""), EncodedStrings.decode(""))
                            if (++retryCount <= 5) {
                                if (retryTimer.hasNext()) {
                                    // nextDelay advances the timer even on the synchronous branch.
                                    // That branch calls requestLicense at once, and the backoff is
                                    // only logged.
                                    val backoff = retryTimer.nextDelay()
                                    Log.verbose(EncodedStrings.decode(""), EncodedStrings.decode(""), retryCount, 5, backoff, retryNote)
                                    if (!retry) {
                                        launch {
                                            delay(backoff)
                                            retryTask.run()
                                        }
                                        return@run
                                    }
                                    try {
                                        // The synchronous retry passes retry false, so any further
                                        // retry it triggers is launched rather than recursed.
                                        requestLicense(null, null, false)
                                        return@run
                                    } catch (e: Throwable) {
                                        Log.error(EncodedStrings.decode(""), e, EncodedStrings.decode("") + retryCount + EncodedStrings.decode(""))
                                    }
                                } else {
                                    Log.e(EncodedStrings.decode(""), EncodedStrings.decode("") + retryCount + EncodedStrings.decode(""))
                                }
                            } else {
                                // Give up.
                                Log.e(EncodedStrings.decode(""), EncodedStrings.decode("") + retryCount + EncodedStrings.decode(""))
                            }
                        }

                        // Code 7 carries key response data as a string, which must pass
                        // IsoUtils.isValid before any retry.
                        7 -> {
                            Log.d(EncodedStrings.decode(""), EncodedStrings.decode(""))

                            if (exp.fields.containsKey(EncodedStrings.decode(""))) {
                                // Fetch key response data.
                                val keyResponseDataB64 = exp.getString(EncodedStrings.decode(""))
                                if (IsoUtils.isValid(keyResponseDataB64)) {
                                    // With retry true, the string is sent as keyRequestData
                                    // through sendForKey, and a failure is logged without
                                    // throwing. With retry false, retryTask runs requestLicense
                                    // with null arguments, so the string is not passed on.
                                    if (retry) {
                                        try {
                                            requestLicense(keyResponseDataB64, null, true)
                                        } catch (e: Throwable) {
                                            Log.error(EncodedStrings.decode(""), e, EncodedStrings.decode("") + keyResponseDataB64 + EncodedStrings.decode(""))
                                        }
                                        return@run
                                    }
                                    launch { retryTask.run() }
                                    return@run
                                }
                                Log.e(EncodedStrings.decode(""), EncodedStrings.decode("") + keyResponseDataB64 + EncodedStrings.decode(""))
                            } else {
                                Log.e(EncodedStrings.decode(""), EncodedStrings.decode(""))
                            }
                        }

                        // Leaves the block without throwing, so the response still goes on to the
                        // server-time step.
                        13 -> {
                            Log.d(EncodedStrings.decode(""), EncodedStrings.decode(""))
                            return@run
                        }
                    }
                } else {
                    Log.w(EncodedStrings.decode(""), EncodedStrings.decode(""))
                }
                Log.wFormat(EncodedStrings.decode(""), EncodedStrings.decode(""), exp)
                // Reached for any error-object case that did not return@run; the error object
                // itself is formatted into the message.
                throw MslException(
                        MslErrorCode.RESPONSE_ERROR, String.format(EncodedStrings.decode(""), exp))
            }
        }

        // Calculate and store the server time offset.
        if (responseMessage.fields.containsKey(EncodedStrings.decode(""))) {
            // The value corresponds to the server UTC in seconds.
            val serverUtc = responseMessage.getLong(EncodedStrings.decode(""))
            sb.setLength(0)
            sb.append(EncodedStrings.decode(""))
            sb.append(serverUtc)
            sb.append(EncodedStrings.decode(""))
            sb.append(latency)
            Log.d(EncodedStrings.decode(""), sb.toString())

            // Calculate offset from server.
            val context = context
            // serverUtc is in seconds, so it is scaled to milliseconds, and half the round trip is
            // added for the one-way delay. For example, serverUtc 1000 with a latency of 200 gives
            // 1000100.
            TimeSync.serverTime = latency / 2 + serverUtc * 1000
            // Update time stamp to current time
            TimeSync.localTime = System.currentTimeMillis()
            // Track offset and time stamp in the persistent store.
            PreferenceStore.putLong(context, EncodedStrings.decode(""),
                    TimeSync.serverTime)
            // The server time and the local timestamp taken right after it are both written to
            // preferences, so the pair stays consistent.
            PreferenceStore.putLong(context, EncodedStrings.decode(""),
                    TimeSync.localTime)

            if (Log.enabled) {
                Log.dFormat(EncodedStrings.decode(""), EncodedStrings.decode(""), TimeSync.localTime, TimeSync.serverTime)
            }
        }

        return drmContext
    }

    /**
     * Replace an existing user key ID with a new user key ID. We need to do
     * this while keeping the same key data.
     * @param userKeyId the new user key ID.
     * @throws MslException
     */
    @Throws(MslException::class)
    fun replaceKey(userKeyId: String) {
        // The key being replaced is a fixed entry named by a decoded constant, not something the
        // caller chooses.
        val oldUserKeyId = EncodedStrings.decode("")
        val keyRepository = session.keyRepository
        // Holding the repository's lock makes remove, put and flush one step for any other code
        // that locks the same object.
        synchronized(keyRepository) {
            // Check user key ID
            if (userKeyId == null) {
                throw MslException(MslErrorCode.NULL_USER_ID, EncodedStrings.decode(""))
            }

            // Retrieve the old key data.
            val oldUserKeyData = keyRepository.keys.remove(oldUserKeyId)
                    ?: throw MslException(MslErrorCode.USER_KEY_NOT_FOUND, EncodedStrings.decode("") + oldUserKeyId)

            // Associate key data with new user key ID.
            keyRepository.keys.put(userKeyId, oldUserKeyData)

            // Flush the cache.
            keyRepository.flush()
        }
    }

    /**
     * Persists the key repository of the MSL session.
     */
    fun persistState() {
        // This locks the session object, while replaceKey locks the key repository itself.
        val session = session
        synchronized(session) {
            session.keyRepository.save()
        }
    }

    /**
     * Checks codes in order: 207007 maps to ESN_CHANGED, 204042 or 207014 map to TOKEN_EXPIRED,
     * and 207004 maps to COMMS_FAILURE. Each match is reported to the status reporter before
     * returning. Any other code returns null, which startSession does not treat as a failure.
     */
    fun mapError(error: MslErrorException): ErrorStatus? {
        if (MslErrorMatcher.matches(error.a, 207007)) {
            Log.d(EncodedStrings.decode(""), EncodedStrings.decode(""))
            (statusReporter as StatusReporterImpl).report(StatusCode.MSL_ESN_CHANGED, null)
            return CommonStatus.ESN_CHANGED
        } else if (MslErrorMatcher.matches(error.a, 204042) || MslErrorMatcher.matches(error.a, 207014)) {
            Log.d(EncodedStrings.decode(""), EncodedStrings.decode(""))
            (statusReporter as StatusReporterImpl).report(StatusCode.MSL_TOKEN_EXPIRED, error)
            return CommonStatus.TOKEN_EXPIRED
        } else if (MslErrorMatcher.matches(error.a, 207004)) {
            Log.d(EncodedStrings.decode(""), EncodedStrings.decode(""))
            (statusReporter as StatusReporterImpl).report(StatusCode.MSL_COMMS_FAILURE, error)
            return CommonStatus.COMMS_FAILURE
        }
        return null
    }

    companion object {
        /**
         * Each agent gets its own timer, so backoff progress is not shared between agents.
         */
        private fun createRetryTimer(): RetryTimer {
            return RetryTimer()
        }

        /**
         * Looked up by name; a missing entry or a different type makes the cast throw at first
         * lazy access.
         */
        private fun findMslAgent(agent: DrmLicenseAgent): ProfileInfo {
            val found = (agent.platform as NetflixPlatformServices).agentsByName[EncodedStrings.decode("")]
            return found as ProfileInfo
        }

        /**
         * The non-null cast means a missing GameSession throws when the network agent is first
         * used.
         */
        private fun findNetworkAgent(agent: DrmLicenseAgent): GameSession {
            return (agent.platform as NetflixPlatformServices).getAgent(GameSession::class.java) as GameSession
        }

        /**
         * The nullable cast means a missing agent yields null instead of throwing.
         */
        private fun findProfileAgent(agent: DrmLicenseAgent): ItemDetailsSerializer? {
            return (agent.platform as NetflixPlatformServices).getAgent(ItemDetailsSerializer::class.java) as ItemDetailsSerializer?
        }

        private fun findUserAgent(agent: DrmLicenseAgent): UserAgent {
            val found = (agent.platform as NetflixPlatformServices).agentsByName[EncodedStrings.decode("")]
            return found as UserAgent
        }

        /**
         * Catches every throwable so that a failed background retry is only logged and does not
         * reach the launched coroutine.
         */
        private fun retryLicense(agent: DrmLicenseAgent) {
            try {
                agent.requestLicense(null, null, false)
            } catch (e: Throwable) {
                Log.error(EncodedStrings.decode(""), e, EncodedStrings.decode(""))
            }

        }
    }
}
