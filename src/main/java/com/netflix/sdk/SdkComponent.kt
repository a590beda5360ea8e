/*
 * Holds the application context for the SDK's composables and publishes it through a static
 * composition local whose default is null.
 */
package com.netflix.sdk

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf

/** What the SDK's composables of one screen share: the application's context. */
class SdkComponent private constructor(val context: Context) {
    companion object {
        /**
         * Keeps applicationContext rather than the context passed in, so holding a component does
         * not keep an activity alive.
         */
        fun create(context: Context): SdkComponent = SdkComponent(context.applicationContext)
    }
}

/** The screen's [SdkComponent], for the composables below [ProvideSdkComponent]. */
val LocalSdkComponent = staticCompositionLocalOf<SdkComponent?> { null }

/** Hands [sdkComponent] to the composables in [content]. */
@Composable
fun ProvideSdkComponent(sdkComponent: SdkComponent, content: @Composable () -> Unit) {
    // This is a static local, so providing a different component recomposes all of the content
    // below, not only the composables that read it.
    CompositionLocalProvider(LocalSdkComponent provides sdkComponent, content = content)
}
