/*
 * Support types for the leaderboard fetcher: an exception that tags a failed request with its
 * name, and a service listener that stores each reported UserAgent on the fetcher while ignoring
 * status changes.
 */
package com.netflix.nfgsdk.internal.leaderboard

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.ServiceStatusListener
import com.netflix.mediaclient.service.user.UserAgent

/** A leaderboard request that failed, as it is reported: [tag] names the request. */
internal class LeaderboardException(tag: String, cause: Throwable) : Exception(tag, cause)

/** Hands the platform's user agent to the leaderboard fetcher once it is available. */
internal class UserAgentListener(private val fetcher: LeaderboardFetcher) : ServiceStatusListener {
    override fun onStatusChanged(status: Status) = Unit

    override fun onUserAgentAvailable(userAgent: UserAgent) {
        // Each report replaces any agent stored before.
        fetcher.userAgent = userAgent
    }
}
