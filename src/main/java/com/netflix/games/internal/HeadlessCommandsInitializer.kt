/*
 * Runs a fixed list of headless command objects, giving each the app context, the platform and
 * Dispatchers.IO. The commands run only in the main process, or when Build.FINGERPRINT equals
 * "robolectric", as under Robolectric tests. In any other process the call does nothing. The class
 * is also a CoroutineScope on IO with a named coroutine, but runInitializers hands Dispatchers.IO
 * to each command directly.
 */
package com.netflix.games.internal

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.netflix.games.internal.commands.BlobStoreCommands as DiffCommand
import com.netflix.games.internal.headless.AccessCommands as EqualsCommand
import com.netflix.games.internal.commands.HeadlessLoginHandler as GetCommand
import com.netflix.games.internal.commands.HeadlessCommand
import com.netflix.games.internal.commands.AchievementCommands as PutCommand
import com.netflix.games.internal.headless.SocialCommands as SetCommand
import com.netflix.mediaclient.service.NetflixPlatform
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * This class is responsible for initializing headless commands.
 */
public class HeadlessCommandsInitializer(
    private val appContext: Context,
    private val platform: NetflixPlatform,
    override val coroutineContext: CoroutineContext = Dispatchers.IO + CoroutineName("HeadlessCommandsInitializer"),
) : CoroutineScope {
    companion object {
        /**
         * Held in the companion, so every instance shares this list, and its order is the order in
         * which the commands execute.
         */
        private var initializers: List<HeadlessCommand> =
            listOf(
                PutCommand,
                DiffCommand,
                GetCommand,
                EqualsCommand,
                SetCommand,
            )
    }

    fun runInitializers() {
        if (com.netflix.mediaclient.util.SdkUtils.isMainProcess(appContext) ||
            TextUtils.equals("robolectric", Build.FINGERPRINT)
        ) {
            // Commands run one after another in list order with nothing catching errors, so an
            // exception from one stops the commands after it.
            initializers.forEach { it.execute(appContext, platform, Dispatchers.IO) }
        }
    }
}
