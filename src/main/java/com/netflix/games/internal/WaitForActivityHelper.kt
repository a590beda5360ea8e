package com.netflix.games.internal

import android.app.Activity
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.ActivityUtils
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Convenience type for activity listeners.
 */
private typealias ActivityListener = com.netflix.mediaclient.android.app.ActivityTracker.Listener

/**
 * Helper class for waiting for an activity to appear.
 *
 * @property activityTracker used to register for activity events.
 * @property timeoutMillis amount of time to wait before giving up waiting.
 * @property coroutineContext context on which to execute the coroutine.
 */
class WaitForActivityHelper(
    private val activityTracker: com.netflix.mediaclient.android.app.ActivityTracker,
    private val timeoutMillis: Long = 5000,
    override val coroutineContext: CoroutineContext = Dispatchers.Default,
) : CoroutineScope {
    /**
     * Wait for the currently resumed activity.
     *
     * Returns null if waiting fails or times out.
     *
     * @param activityPredicate lambda that returns true if waiting for the activity is complete. False otherwise.
     */
    suspend fun waitForActivity(activityPredicate: (activity: Activity) -> Boolean = ::isAnyActivity): Activity? {
        val currentActivity = activityTracker.currentActivity()
        if (currentActivity != null) {
            // The current activity is returned only if it matches and is not destroyed; otherwise
            // the wait falls through to the listener.
            if (activityPredicate(currentActivity) && !ActivityUtils.isDestroyed(currentActivity)) {
                Log.debug(TAG, "waitForActivity returned ${currentActivity.componentName}")
                return currentActivity
            } else {
                Log.debug(TAG, "currentActivity $currentActivity destroyed... wait for next activity")
            }
        }

        var listener: ActivityListener? = null
        return try {
            val resumedActivity: Activity? =
                withTimeout(timeoutMillis) {
                    // Suspends until a matching activity reports in; activities that fail the
                    // predicate are ignored and the wait goes on.
                    suspendCancellableCoroutine { continuation ->
                        val activityListener = object : ActivityListener {
                            override fun onActivity(activity: Activity) {
                                Log.debug(TAG, "waitForActivity notified with ${activity.componentName}")
                                if (continuation.isActive && activityPredicate(activity)) {
                                    Log.debug(TAG, "waitForActivity returned ${activity.componentName}")
                                    continuation.resume(activity)
                                }
                            }
                        }
                        // Kept outside the lambda so finally can unregister it after success,
                        // timeout or failure.
                        listener = activityListener
                        activityTracker.addListener(activityListener)
                        Log.debug(TAG, "waitForActivity add activity listener")
                    }
                }

            resumedActivity
        } catch (e: Exception) {
            // Any exception, including a timeout or a CancellationException, is logged and turned
            // into a null result instead of being rethrown.
            Log.error(TAG, "waitForActivity resulted in ${e.message}")
            null
        } finally {
            // listener is null if the wait ended before registration, and then nothing is removed.
            listener?.let {
                activityTracker.removeListener(it)
            }
            Log.debug(TAG, "waitForActivity remove activity listener")
        }
    }

    companion object {
        private const val TAG = "nf_WaitForActivityHelper"

        private fun isAnyActivity(activity: Activity): Boolean = true

        /**
         * Activities that subclass SdkBaseActivity fail this check, so only activities outside the
         * SDK pass.
         */
        private fun isNotSdkActivity(activity: Activity) = activity !is SdkBaseActivity

        /**
         * Checks if an activity is not an SDK internal activity.
         */
        private val sdkActivityFilter: (Activity) -> Boolean = ::isNotSdkActivity
    }
}
