/*
 * Single-method, so a lambda such as { true } can implement it.
 */
package com.netflix.games.features

/** Whether one feature is on. */
fun interface FeatureGate {
    fun isEnabled(): Boolean
}
