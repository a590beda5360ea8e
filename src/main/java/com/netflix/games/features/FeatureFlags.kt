/*
 * A functional interface, so a lambda can supply the social switch.
 */
package com.netflix.games.features

/** Whether the social features are on, as the social operations check it. */
fun interface FeatureFlags {
    fun isSocialEnabled(): Boolean
}
