/*
 * Carries the hosting activity through the composition. A screen wraps the activity with
 * ActivityHost.from and installs it with ProvideActivityHost. Composables below it read
 * LocalActivityHost, which is null anywhere outside that provider.
 */
package com.netflix.host

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf

/** The activity that hosts a Compose screen, for the composables that log or navigate from it. */
class ActivityHost private constructor(val activity: Activity) {
    companion object {
        /**
         * The only way to build one, because the constructor is private.
         */
        fun from(activity: Activity): ActivityHost = ActivityHost(activity)
    }
}

/** The screen's [ActivityHost], for the composables below [ProvideActivityHost]. */
val LocalActivityHost = staticCompositionLocalOf<ActivityHost?> { null }

/** Hands [host] to the composables in [content]. */
@Composable
fun ProvideActivityHost(host: ActivityHost, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalActivityHost provides host, content = content)
}
