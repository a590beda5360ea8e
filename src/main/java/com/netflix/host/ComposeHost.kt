/*
 * Names an activity's store as the screen's Compose host and puts it into the composition through
 * ProvideActivityStore.
 */
package com.netflix.host

import androidx.compose.runtime.Composable
import com.netflix.store.ActivityStore
import com.netflix.store.ProvideActivityStore

/** The Compose host of a screen: its activity's store (see [ActivityStore]). */
typealias ComposeHost = ActivityStore

/** Hands a screen's [ComposeHost] to the composables in its content. */
object HostContent {
    @Composable
    fun putContent(host: ComposeHost, content: @Composable () -> Unit) = ProvideActivityStore(host, content)
}
