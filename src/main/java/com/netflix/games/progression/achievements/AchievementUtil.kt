/*
 * Static helpers for the achievements code. They parse UTC timestamp strings into epoch
 * milliseconds, report parse failures through the caller's ErrorReporter, test list size and
 * staleness against GameClock, and read a feature flag from the platform's GameFeaturesAgent. The
 * only shared state is one SimpleDateFormat, and every use of it locks on the formatter because
 * SimpleDateFormat is not thread-safe.
 */
package com.netflix.games.progression.achievements

import com.netflix.cl.model.game.AchievementActionType
import com.netflix.games.internal.GameClock
import com.netflix.games.progression.achievements.reporting.ErrorReporter
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.ServiceManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/**
 * Helper methods
 */
internal class AchievementUtil {
    companion object {
        private const val TAG = "nf_achievementUtil"

        /**
         * The trailing 'Z' is matched as literal text, not as a zone, so the zone must be set to
         * UTC before parsing; an input with a numeric offset in its place fails to parse.
         */
        private val dateFormat =
            SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                Locale.US
            )

        fun convertRfc3339ToUnixTime(
            rfc3339Date: String,
            actionType: AchievementActionType,
            categoryName: String,
            errorReporter: ErrorReporter
        ): Long {
            synchronized(dateFormat) {
                dateFormat.timeZone =
                    TimeZone.getTimeZone("UTC")
            }
            // Fallback returned whenever parsing throws.
            var unixTime = 1689231600L
            try {
                // Date.time gives milliseconds since the epoch.
                unixTime = synchronized(dateFormat) { dateFormat.parse(rfc3339Date).time }
            } catch (e: Exception) {
                Log.e(
                    TAG,
                    "convertRfc3339ToUnixTime exception $rfc3339Date",
                    e
                )
                // A failure is logged and reported as ERROR_INTERNAL with the caller's action type
                // and category, and the method still returns the fallback instead of throwing.
                errorReporter.report(
                    AchievementResultCode.ERROR_INTERNAL,
                    actionType,
                    0,
                    categoryName,
                    e,
                    null
                )
            }
            return unixTime
        }

        /**
         * The limit is inclusive: size 10 gives true and size 9 gives false.
         */
        fun hasReachedLimit(size: Int): Boolean = size >= 10

        fun newId(): String = UUID.randomUUID().toString()

        // Returns the current time in milliseconds
        fun now(): Long = GameClock.currentTimeMillis()

        /**
         * A null timestamp means nothing was recorded and counts as not stale.
         */
        fun isStale(lastTimestamp: Long?): Boolean {
            if (lastTimestamp == null)
                return false

            val age = now() - lastTimestamp
            // The threshold is 259,200,000 ms, and an age of exactly three days is stale; a future
            // timestamp gives a negative age and is not stale.
            val threeDays = 3 * 24 * 60 * 60 * 1000L
            return age >= threeDays
        }

        /**
         * Returns false if the platform, service manager or agent is missing, if the agent is not
         * a GameFeaturesAgent, or if it has no feature config.
         */
        private fun readFeatureFlag(): Boolean {
            var enabled = false
            val servicesManager: ServiceManager? = NetflixPlatformProvider.netflixPlatformProperty?.getServiceManager()
            val agent = servicesManager?.getAgent("GameFeaturesAgent")
            if (agent != null) {
                enabled = (agent as? GameFeaturesAgent)?.getFeatureConfig()?.isEnabled() ?: false

                Log.d(TAG, "isFeatureEnabled $enabled")
            }

            return enabled
        }

        /**
         * Recomputed on every read, with no caching.
         */
        val isFeatureEnabled: Boolean
            get() = readFeatureFlag()

        /**
         * Expects milliseconds, as returned by now() and the parser.
         */
        fun toDate(unixTime: Long) = Date(unixTime)
    }
}
