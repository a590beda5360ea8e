/*
 * An androidx.startup initializer that does nothing and depends on nothing, so its only role is to
 * be a point that other initializers can list as a dependency to fix the start order.
 */
package com.netflix.games.internal

import android.content.Context
import androidx.startup.Initializer

/**
 * Orders the start: when the SDK is enabled, [NetflixSdkInitializer] runs after this one, so the
 * host's start-up has run its own initializers before the SDK waits for the game's activity (see
 * [WaitForActivityHelper]).
 */
class ActivityWaitInitializer : Initializer<Unit> {
    override fun create(context: Context) {}

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
