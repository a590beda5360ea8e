package com.netflix.games.performance.crashreporting

/**
 * What the SDK tells the crash reporter: breadcrumbs and handled exceptions that go with a crash
 * report.
 */
interface CrashReportingApi {
    fun logHandledException(throwable: Throwable)

    fun leaveBreadcrumb(breadcrumb: String)
}
