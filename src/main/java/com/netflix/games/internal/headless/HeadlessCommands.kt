/*
 * Lets other apps trigger commands by broadcast. execute forwards to register, which attaches one
 * receiver to every filter a subclass supplies. Each received intent starts a coroutine that
 * checks the platform status and passes the intent to handleCommand only on success.
 */
package com.netflix.games.internal.headless

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.netflix.games.internal.commands.HeadlessCommand
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class HeadlessCommands(protected val logTag: String) : HeadlessCommand {

    /**
     * Every filter is registered with the same receiver, so one handler serves all of them.
     */
    protected abstract fun intentFilters(): List<IntentFilter>

    /**
     * Runs only after the platform status succeeded; it must tell actions apart from the intent
     * itself.
     */
    protected abstract suspend fun handleCommand(context: Context, platform: NetflixPlatform, intent: Intent)

    fun register(context: Context, platform: NetflixPlatform, dispatcher: CoroutineDispatcher) {
        Log.debug(logTag, "Registering headless command receiver")

        // Created per register call, so commands run on the dispatcher given here.
        val coroutineScope = CoroutineScope(dispatcher)

        val commandReceiver = CommandReceiver(coroutineScope, platform)

        intentFilters().forEach {
            // Exported so that the commands can be sent from outside the app, but only by senders
            // that hold the signature permission (apps signed as this one, such as its test tools).
            ContextCompat.registerReceiver(
                context,
                commandReceiver,
                it,
                "com.netflix.nfgsdk.permission.headlesscommands",
                null,
                ContextCompat.RECEIVER_EXPORTED,
            )
        }
        Log.debug(logTag, "Finished registering headless command receiver")
    }

    override fun execute(context: Context, platform: NetflixPlatform, dispatcher: CoroutineDispatcher) =
        register(context, platform, dispatcher)

    inner class CommandReceiver(
        private val scope: CoroutineScope,
        private val platform: NetflixPlatform,
    ) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // launch returns at once, so onReceive never waits for the status fetch or the
            // command.
            scope.launch {
                val status = platform.fetchStatus()
                // On failure the intent is logged and dropped, not retried later.
                if (!status.isSucceeded()) {
                    Log.debug(
                        logTag,
                        "Platform couldn't initialize successfully. Headless command won't run.",
                    )
                    return@launch
                }

                handleCommand(context, platform, intent)
            }
        }
    }
}
