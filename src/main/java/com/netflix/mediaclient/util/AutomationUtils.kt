/*
 * Checks once, on first read, whether a test-runner class can be loaded; any Throwable means no,
 * and the logged answer is cached.
 */
package com.netflix.mediaclient.util

import com.netflix.mediaclient.Log

object AutomationUtils {
    private const val TAG = "nf_AutomationUtils"

    @JvmStatic
    val isUnderAutomation by lazy {
        try {
            Class.forName("com.netflix.testrunner.test.NetflixTestRunner")
            Log.d(TAG, "Is under automation test")
            true
        } catch (cce: Throwable) {
            Log.d(TAG, "Is not under automation test")
            false
        }
    }
}
