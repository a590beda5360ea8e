/*
 * Connects a coroutine that waits for a NetflixActivity to the activity's onDestroy.
 * waitForNetflixActivityResult stores a callback under the session key, calls activitySetup, and
 * suspends. notifyResult then removes that callback and resumes the waiter with the result.
 */
package com.netflix.mediaclient.ui

import com.netflix.games.internal.Clock as SystemUtils
import com.netflix.mediaclient.Log
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

object NetflixActivityResultHolder {
    private const val TAG = "NetflixActivityResultHolder"
    /**
     * Holds one callback per key; a second wait with the same key overwrites the first.
     */
    private val pendingCallbacks = mutableMapOf<String, (NetflixActivityResult) -> Unit>()

    fun notifyResult(netflixActivitySessionKey: String, result: NetflixActivityResult) {
        // Removing before invoking makes each callback run at most once.
        pendingCallbacks.remove(netflixActivitySessionKey)?.invoke(result)
    }

    suspend fun waitForNetflixActivityResult(netflixActivitySessionKey: String, activitySetup: (String) -> Unit): NetflixActivityResult =
        suspendCancellableCoroutine { continutation ->
            Log.debug(TAG, "Starting UI wait for reason: $netflixActivitySessionKey")
            val startTime = SystemUtils.currentTimeMillis()
            // Registered before activitySetup runs, so a result that arrives early still finds it.
            pendingCallbacks[netflixActivitySessionKey] = { activityResult ->

                SystemUtils.let {
                    val endTime = it.currentTimeMillis()
                    val totalTime = endTime - startTime
                    Log.debug(TAG, "waitForNetflixActivityResult: UI Wait for $netflixActivitySessionKey ended after $totalTime millis.")
                }

                continutation.resume(value = activityResult)
            }

            activitySetup(netflixActivitySessionKey)
        }
}
