package com.netflix.mediaclient.ui.compose.contrib.formatting

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import com.netflix.mediaclient.ui.compose.contrib.res.icuStringResource
import com.netflix.nfgsdk.R as NfgsdkResources
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Formatting particular duration into readable string and related talkback string
 *
 * There are currently 3 different formatting rules
 * If the user is using Hebrew
 * - minutes only
 * If the user is not using Hebrew and [showSeconds] is `false`
 * - hours and minutes
 * If the user is not using Hebrew and [showSeconds] is `true`
 * - minutes and seconds
 *
 * @param duration to be formatted
 * @param showSeconds whether to show seconds or not
 *
 * @return Formatted time info object
 */
@Composable
fun formatTimeInfo(
    duration: Duration,
    showSeconds: Boolean = false
): FormattedTimeInfo {
    val config = LocalConfiguration.current
    val locales = config.locales
    // With an empty locale list the language is null, so the minutes-and-seconds or
    // hours-and-minutes format is used.
    val language = if (locales.isEmpty) null else locales[0].language

    // Hebrew can be reported as either "iw" or "he", so both codes are matched. showSeconds is
    // ignored on this branch.
    return if (language == "iw" || language == "he") {
        // These are total whole minutes, with no split into hours. For example, 2 h 5 min gives
        // 125.
        val minutes = duration.inWholeMinutes.toInt()
        val minutesText = icuStringResource(
            string = NfgsdkResources.string.label_num_minutes,
            "minutes" to minutes
        )
        val minutesTextForA11y = icuStringResource(
            string = NfgsdkResources.string.accessibility_num_minutes,
            "quantity" to minutes
        )
        FormattedTimeInfo(
            formattedValue = minutesText,
            formattedValueForA11y = minutesTextForA11y
        )
    } else if (showSeconds) {
        val minutes = duration.inWholeMinutes.toInt()
        // Minutes are not capped at 59, and only the leftover seconds are shown. For example, 3725
        // s gives 62 min 5 s.
        val seconds = (duration.inWholeSeconds % 60).toInt()
        val text = icuStringResource(
            string = NfgsdkResources.string.label_short_clip_duration,
            "minutes" to minutes, "seconds" to seconds
        )
        val textForA11y = icuStringResource(
            string = NfgsdkResources.string.accessibility_short_clip_duration,
            "minutes" to minutes, "seconds" to seconds
        )
        FormattedTimeInfo(
            formattedValue = text,
            formattedValueForA11y = textForA11y
        )
    } else {
        val hours = duration.inWholeHours.toInt()
        // These are the minutes left after the whole hours are removed. For example, 125 min gives
        // 2 h and 5 min.
        val minutes = (duration - hours.toDuration(DurationUnit.HOURS)).inWholeMinutes.toInt()
        val text = icuStringResource(
            string = NfgsdkResources.string.label_time_duration,
            "hours" to hours, "minutes" to minutes
        )
        val textForA11y = icuStringResource(
            string = NfgsdkResources.string.accessibility_time_duration,
            "hours" to hours, "minutes" to minutes
        )
        FormattedTimeInfo(
            formattedValue = text,
            formattedValueForA11y = textForA11y
        )
    }
}
