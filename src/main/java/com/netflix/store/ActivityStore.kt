/*
 * Exposes the hosting ComponentActivity to composables through a static local whose default is
 * null.
 */
package com.netflix.store

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf

/** What a screen's composables may reach of the activity that hosts them. */
class ActivityStore private constructor(val activity: ComponentActivity) {
    companion object {
        /**
         * Keeps a direct reference to the activity passed in.
         */
        fun create(activity: ComponentActivity): ActivityStore = ActivityStore(activity)
    }
}

/** The store of the hosting activity, inside [ProvideActivityStore]. */
val LocalActivityStore = staticCompositionLocalOf<ActivityStore?> { null }

@Composable
fun ProvideActivityStore(store: ActivityStore, content: @Composable () -> Unit) {
    // Outside this provider, LocalActivityStore.current reads null.
    CompositionLocalProvider(LocalActivityStore provides store, content = content)
}
