/*
 * An alias and a provider let the social list screens use the activity environment under their own
 * names; Provide only delegates to ProvideActivityEnvironment.
 */
package com.netflix.components

import androidx.compose.runtime.Composable
import com.netflix.environment.ActivityEnvironment
import com.netflix.environment.ProvideActivityEnvironment

/** The social list screens' name for the hosting activity's environment. */
typealias ActivityComponents = ActivityEnvironment

object ComponentsProvider {
    /** Gives [content] the hosting activity's [components]. */
    @Composable
    fun Provide(components: ActivityComponents, content: @Composable () -> Unit) =
        ProvideActivityEnvironment(components, content)
}
