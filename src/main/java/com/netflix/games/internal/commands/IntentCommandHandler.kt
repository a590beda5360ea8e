/*
 * A HeadlessCommands subclass whose filters come from actions(): intentFilters returns that list
 * unchanged, and logTag exposes the inherited tag.
 */
package com.netflix.games.internal.commands

import android.content.IntentFilter
import com.netflix.games.internal.headless.HeadlessCommands

/**
 * Headless commands received as broadcasts of the actions in [actions]; each one is handed to
 * [handleCommand] once the platform has initialized.
 */
abstract class IntentCommandHandler(tag: String) : HeadlessCommands(tag) {
    fun logTag(): String = logTag

    abstract fun actions(): List<IntentFilter>

    override fun intentFilters(): List<IntentFilter> = actions()
}
