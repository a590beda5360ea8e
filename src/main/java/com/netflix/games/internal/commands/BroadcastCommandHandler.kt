/*
 * Adapts a subclass that declares intent filters and a suspend handler into a HeadlessCommand. On
 * each call, execute builds an anonymous HeadlessCommands under the same tag, forwards its filters
 * and commands to this class, and registers it with the context, platform and dispatcher it was
 * given.
 */
package com.netflix.games.internal.commands

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.netflix.games.internal.headless.HeadlessCommands
import com.netflix.mediaclient.service.NetflixPlatform
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Headless commands received as broadcasts of the actions in [intentFilters]; each one is handed
 * to [handle] once the platform has initialized, through the same receiver as [HeadlessCommands].
 */
abstract class BroadcastCommandHandler(private val tag: String) : HeadlessCommand {
    fun logTag(): String = tag

    abstract fun intentFilters(): List<IntentFilter>

    abstract suspend fun handle(context: Context, netflixPlatform: NetflixPlatform, intent: Intent)

    override fun execute(context: Context, platform: NetflixPlatform, dispatcher: CoroutineDispatcher) {
        // Each call of execute builds and registers a fresh HeadlessCommands object.
        object : HeadlessCommands(tag) {
            override fun intentFilters() = this@BroadcastCommandHandler.intentFilters()

            override suspend fun handleCommand(context: Context, platform: NetflixPlatform, intent: Intent) =
                handle(context, platform, intent)
        }.register(context, platform, dispatcher)
    }
}
