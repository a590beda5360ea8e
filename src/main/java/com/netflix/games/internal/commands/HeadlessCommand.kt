/*
 * Declares the single entry point through which command sets are started; BroadcastCommandHandler,
 * for one, registers its receiver inside execute.
 */
package com.netflix.games.internal.commands

import android.content.Context
import com.netflix.mediaclient.service.NetflixPlatform
import kotlinx.coroutines.CoroutineDispatcher

/**
 * A set of headless commands that [com.netflix.games.internal.HeadlessCommandsInitializer] starts:
 * [execute] registers the receiver that runs them on the given dispatcher.
 */
interface HeadlessCommand {
    fun execute(context: Context, platform: NetflixPlatform, dispatcher: CoroutineDispatcher)
}
