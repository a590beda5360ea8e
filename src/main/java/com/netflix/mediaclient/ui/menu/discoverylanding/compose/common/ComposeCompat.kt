/*
 * Provides two small Compose helpers. The first reads resources from the composition's context.
 * The second bridges LiveData into Compose State, with observation tied to the composition's
 * lifecycle owner.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * The resources of the composition's context (what newer Compose UI versions offer as
 * `LocalResources`; the build's Compose UI has none).
 */
object LocalResources {
    /**
     * Marked ReadOnlyComposable because it only reads a composition local and writes nothing to
     * the composition.
     */
    val current: Resources
        @Composable
        @ReadOnlyComposable
        get() = LocalContext.current.resources
}

/**
 * The LiveData's value as Compose state, observed while the composition's lifecycle owner is
 * started (what Compose's runtime-livedata, which no registry here serves, offers).
 */
@Composable
fun <T> LiveData<T>.observeAsState(): State<T?> {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The state is keyed on this LiveData. A different LiveData gets fresh state seeded with its
    // current value, which is null if nothing has been set yet.
    val state = remember(this) { mutableStateOf(value) }
    // Registers again whenever the LiveData or the lifecycle owner changes. onDispose removes the
    // observer, so it never outlives the composition or keeps notifying stale state.
    DisposableEffect(this, lifecycleOwner) {
        // Observing through the lifecycle owner means values arrive only while the owner is at
        // least started. Updates made while stopped show up on restart as the latest value.
        val observer = Observer<T> { state.value = it }
        observe(lifecycleOwner, observer)
        onDispose { removeObserver(observer) }
    }
    return state
}
