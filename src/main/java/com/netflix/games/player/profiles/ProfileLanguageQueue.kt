/*
 * Keeps at most one pending profile mutation, either a language change or a validity check, in an
 * AtomicReference and mirrors it into Preferences under a key built from the profile guid, so a
 * new instance can restore it for the current profile. queue and queueValidityCheck replace
 * whatever is pending, and startProcessing launches a coroutine that retries the pending action
 * under a mutex. Success, a profile change or running out of attempts clears the request from
 * memory and preferences, while INTERRUPT leaves it queued for a later startProcessing call.
 */
package com.netflix.games.player.profiles

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.Preferences
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timing.Delays

class ProfileLanguageQueue(
    private val prefs: Preferences,
    private val userAgent: UserAgent,
    private val validator: ValidityChecker,
    private val languageApi: LanguageApi,
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
    private val maxAttempts: Int = 5,
    private val retryDelayMillis: Long = 30_000L,
): CoroutineScope {

    /**
     * A single slot: each queue call overwrites the previous request, and runWithRetries compares
     * against it to notice that replacement.
     */
    private val pending: AtomicReference<QueuedRequest?> = AtomicReference(null)
    /**
     * Serializes processPending runs, so a second startProcessing waits and then re-reads whatever
     * is pending at that time.
     */
    private val mutex: Mutex = Mutex()

    interface LanguageApi {
        suspend fun setLanguage(language: String): MutationResult
    }

    interface ValidityChecker {
        suspend fun check(): MutationResult
    }

    enum class MutationResult {
        INTERRUPT,
        SUCCESS,
        FAILURE
    }

    /**
     * Restores only the current profile's stored entry; with no current guid or no stored value
     * the slot stays null.
     */
    init {
        pending.set(
            userAgent.currentProfileGuid?.let { guid ->
                prefs.getString(LANGUAGE_METADATA_KEY_PREFIX + guid)?.let { language ->
                    QueuedRequest(language, guid)
                }
            }
        )
    }

    /**
     * Persisting the VALIDITY_CHECK marker lets a restart restore a pending check as well as a
     * language change.
     */
    fun queueValidityCheck(profileGuid: String) {
        val queuedRequest = QueuedRequest(VALIDITY_CHECK, profileGuid)
        pending.set(queuedRequest)
        persist(queuedRequest)
    }

    fun startProcessing() {
        launch {
            mutex.withLock {
                processPending()
            }
        }
    }

    /**
     * Empties the slot whichever profile it belongs to, but removes only the given profile's
     * preference key.
     */
    fun clear(profileGuid: String) {
        pending.set(null)
        prefs.remove(LANGUAGE_METADATA_KEY_PREFIX + profileGuid)
        prefs.apply()
    }

    fun queue(language: String, profileGuid: String) {
        val queuedRequest = QueuedRequest(language, profileGuid)
        pending.set(queuedRequest)
        persist(queuedRequest)
    }

    private fun persist(queuedRequest: QueuedRequest) {
        prefs.putString(LANGUAGE_METADATA_KEY_PREFIX + queuedRequest.profileGuid, queuedRequest.language)
        prefs.apply()
    }

    private suspend fun processPending() {
        Log.debug(TAG, "Starting to process queued language requests.")

        val request = pending.get()
        if (request == null) {
            Log.debug(PENDING_MUTATION_TAG, "No queued mutation to process")
            return
        }
        // An empty language marks a queued validity check rather than a language change.
        when (request.language) {
            VALIDITY_CHECK -> {
                runWithRetries(request) { validator.check() }
            }
            else -> {
                runWithRetries(request) { languageApi.setLanguage(it.language) }
            }
        }
    }

    private suspend fun runWithRetries(
        request: QueuedRequest?,
        action: suspend (request: QueuedRequest) -> MutationResult,
    ) {
        if (request == null) {
            Log.debug(PENDING_MUTATION_TAG, "No mutation to process")
            return
        }
        // With the default maxAttempts of 5, the action runs at most five times.
        for (attempt in 1..maxAttempts) {
            val currentRequest = pending.get()
            // Uses value equality, so re-queuing the same language and guid does not abort the
            // retries.
            if (request != currentRequest) {
                Log.debug(PENDING_MUTATION_TAG, "Mutation has changed, aborting retries")
                return
            }
            // Also fires when no profile is current, since a null guid never equals the request's
            // guid.
            if (request.profileGuid != userAgent.currentProfileGuid) {
                Log.debug(PENDING_MUTATION_TAG, "Profile has changed, clearing queued mutation")
                clear(request.profileGuid)
                return
            }
            when (action(request)) {
                MutationResult.SUCCESS -> {
                    Log.debug(PENDING_MUTATION_TAG, "Mutation was successful, finishing retries")
                    clear(request.profileGuid)
                    return
                }
                MutationResult.INTERRUPT -> {
                    Log.debug(PENDING_MUTATION_TAG, "Mutation was interrupted. The queue will be processed at a later time.")
                    return
                }
                // Falls through to the delay, and the loop then starts the next attempt.
                MutationResult.FAILURE -> { /* no-op */ }
            }
            // The argument grows linearly: with the defaults it is 30_000 after the first failure,
            // then 60_000, up to 150_000 after the fifth, which also runs before the loop exits.
            Delays.delay(retryDelayMillis * attempt)
        }
        // Checked again after the final delay, so a request queued during that wait is not cleared
        // by this run.
        if (pending.get() != request) {
            Log.debug(PENDING_MUTATION_TAG, "Mutation has changed, aborting retries")
            return
        }
        clear(request.profileGuid)
        Log.error(PENDING_MUTATION_TAG, "Failed to execute mutation after $maxAttempts attempts")
    }

    class QueuedRequest(
        @get:JvmName("language") val language: String,
        @get:JvmName("profileGuid") val profileGuid: String,
    ) {
        /**
         * Compares both fields by value; runWithRetries relies on this to decide whether the
         * pending request has changed.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is QueuedRequest) return false

            if (language != other.language) return false
            if (profileGuid != other.profileGuid) return false

            return true
        }

        override fun hashCode(): Int {
            var result = language.hashCode()
            result = 31 * result + profileGuid.hashCode()
            return result
        }

        override fun toString(): String {
            return "QueuedRequest(languageSetTo=$language, profileGuid=$profileGuid)"
        }
    }

    companion object {
        private const val TAG = "ProfileServiceImpl"
        private const val LANGUAGE_METADATA_KEY_PREFIX = "languageSetTo_"
        private const val VALIDITY_CHECK = ""
        private const val PENDING_MUTATION_TAG = "OfflineLanguageRequestProcessor"
    }
}
