/*
 * Gives each screen a logger bound to its activity, handed down as a static composition local that
 * defaults to null.
 */
package com.netflix.events

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The events logger of the activity that hosts a screen; [ProvideEventsLogger] hands it to the
 * composables of that screen ([LocalEventsLogger]).
 */
class EventsLogger private constructor(val activity: Activity) {
    companion object {
        /**
         * This is the only way to build a logger, and each call makes a new one.
         */
        fun fromActivity(activity: Activity): EventsLogger = EventsLogger(activity)
    }
}

val LocalEventsLogger = staticCompositionLocalOf<EventsLogger?> { null }

@Composable
fun ProvideEventsLogger(logger: EventsLogger, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalEventsLogger provides logger, content = content)
}
