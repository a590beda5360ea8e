/*
 * Gives Java and Kotlin callers one static accessor that returns what CrashReporterHolder
 * supplies.
 */
package com.netflix.games.performance.crashreporting

/**
 * The crash reporter that the SDK's own components report handled exceptions to.
 */
object CrashReporterProvider {
    @JvmStatic
    fun getInstance(): CrashReporter = CrashReporterHolder.crashReporter()
}
