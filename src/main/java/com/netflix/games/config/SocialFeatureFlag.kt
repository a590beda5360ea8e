/*
 * A single-method interface, so a lambda can implement it.
 */
package com.netflix.games.config

/** Whether one social feature is on, as the friends repository checks it. */
fun interface SocialFeatureFlag {
    fun isEnabled(): Boolean
}
