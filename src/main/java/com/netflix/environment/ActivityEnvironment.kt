/*
 * Wraps the hosting activity for Compose screens and publishes it, together with its image
 * repository, through composition locals; the aliases and the extra provider give other screens
 * their own names for the same calls.
 */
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
    /** The activity's images, which the screens' [com.netflix.image.asyncImage] loads from. */
    val images: com.netflix.image.ImageRepository by lazy { com.netflix.imageloader.ImageRepository.forActivity(activity) }

    companion object {
        /**
         * Both factories build a new environment on every call, each with its own lazily created
         * image repository.
         */
        fun of(activity: ComponentActivity): ActivityEnvironment = ActivityEnvironment(activity)

        fun from(activity: ComponentActivity): ActivityEnvironment = of(activity)
    }
}

/** The hosting activity's environment; null outside an SDK activity. */
val LocalActivityEnvironment = staticCompositionLocalOf<ActivityEnvironment?> { null }

/** Gives [content] the hosting activity's [environment], and its images as the [com.netflix.image.LocalImageRepository]. */
@Composable
fun ProvideActivityEnvironment(environment: ActivityEnvironment, content: @Composable () -> Unit) {
    // Both locals are set in one provider, so content under it never sees the environment without
    // its images; reading images here creates the repository if it does not exist yet.
    CompositionLocalProvider(LocalActivityEnvironment provides environment,
        com.netflix.image.LocalImageRepository provides environment.images, content = content)
}

typealias HostEnvironment = ActivityEnvironment

@Composable
fun ProvideHostEnvironment(environment: HostEnvironment, content: @Composable () -> Unit) =
    ProvideActivityEnvironment(environment, content)
