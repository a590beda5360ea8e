package com.netflix.environment

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * What the SDK's Compose screens read from the activity that hosts them (the activity itself,
 * for its lifecycle, resources and navigation). The screens name it in several ways: ActivityEnvironment,
 * HostEnvironment, ScreenEnvironment, ActivityComponents, NetflixActivityStateHolder.
 */
class ActivityEnvironment(val activity: ComponentActivity) {
    companion object {
        fun of(activity: ComponentActivity): ActivityEnvironment = ActivityEnvironment(activity)

        fun from(activity: ComponentActivity): ActivityEnvironment = of(activity)
    }
}

/** The hosting activity's environment; null outside an SDK activity. */
val LocalActivityEnvironment = staticCompositionLocalOf<ActivityEnvironment?> { null }

/** Gives [content] the hosting activity's [environment]. */
@Composable
fun ProvideActivityEnvironment(environment: ActivityEnvironment, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalActivityEnvironment provides environment, content = content)
}

typealias HostEnvironment = ActivityEnvironment

@Composable
fun ProvideHostEnvironment(environment: HostEnvironment, content: @Composable () -> Unit) =
    ProvideActivityEnvironment(environment, content)
