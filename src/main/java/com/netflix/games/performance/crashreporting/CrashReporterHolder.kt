package com.netflix.games.performance.crashreporting

object CrashReporterHolder {

    /**
     * Exposed as a plain field so Java code can install a reporter directly.
     */
    @JvmField
    var reporter: CrashReporter? = null

    /**
     * Returns the registered crash reporter, creating a no-op one if none is set.
     */
    @JvmStatic
    fun crashReporter(): CrashReporter {
        // The lock is taken only while no reporter is set, so the no-op instance is created at
        // most once.
        if (reporter == null) {
            synchronized(this) {
                if (reporter == null) {
                    reporter = NoOpCrashReporter()
                }
            }
        }

        return reporter!!
    }
}
