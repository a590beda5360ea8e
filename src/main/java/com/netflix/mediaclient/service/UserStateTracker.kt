/*
 * Each record method keeps the latest value in a volatile field that any thread can read and
 * leaves a breadcrumb through CrashReporterFactory. The setters are private, so only these two
 * methods change the fields.
 */
package com.netflix.mediaclient.service

import com.netflix.games.performance.crashreporting.CrashReporterFactory

/**
 * Follows how the user agent started and why the user was logged out, as breadcrumbs of the crash
 * reports (so that a crash report tells the user's state before it).
 */
object UserStateTracker {
    @Volatile
    var initState: String? = null
        private set

    @Volatile
    var lastLogoutReason: String? = null
        private set

    @JvmStatic
    fun recordInitState(state: String) {
        initState = state
        CrashReporterFactory.create().leaveBreadcrumb("user agent init: $state")
    }

    @JvmStatic
    fun recordLogout(reason: String) {
        lastLogoutReason = reason
        CrashReporterFactory.create().leaveBreadcrumb("logout: $reason")
    }
}
