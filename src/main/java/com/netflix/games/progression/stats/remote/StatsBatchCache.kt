package com.netflix.games.progression.stats.remote

import com.netflix.games.progression.stats.db.Stat
import com.netflix.mediaclient.service.user.UserAgent

class StatsBatchCache {

    companion object {
        // When set, this batch is returned in place of a newly created one
        var cached: StatsBatch? = null
            private set

        /**
         * Once set, the cached batch is returned on every call, ignoring the given userAgent,
         * stats and userId.
         */
        fun create(userAgent: UserAgent, stats: List<Stat>, userId: String?): StatsBatch {
            val cached = cached
            return if (cached != null) {
                cached
            } else {
                StatsBatchImpl(userAgent, stats, userId)
            }
        }
    }
}
