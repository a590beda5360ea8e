/*
 * Saves crash and low-memory events as a serialized game termination record through CrashReporter.
 * When it is built, it registers itself for component callbacks, which supply onLowMemory, and as
 * an observer of the app-state listener, whose foreground and background calls set the flag
 * written into every record. Uncaught exceptions are saved first and then passed on to the handler
 * that comes with them.
 */
package com.netflix.mediaclient.service.logging.error

import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.GameTermination
import com.netflix.cl.model.game.TerminationType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppState as ActivityListener
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.logging.CrashReporter
import com.netflix.mediaclient.util.DeviceInfo
import com.netflix.mediaclient.util.GsonProvider as SystemMetricsLoggerDelegate
import com.netflix.mediaclient.util.exceptions.ExceptionSource

class UncaughtExceptionSaver(private val context: Context,
                             listener: ActivityListener
) : ComponentCallbacks, ActivityListener.ExceptionHook, ActivityObserver {
    /**
     * Starts false and only changes on onForeground/onBackground, so a crash before the first
     * foreground call is recorded as background; the value goes into both the termination and its
     * error details.
     */
    private var inForeground = false

    init {
        context.registerComponentCallbacks(this)
        listener.addObserver(this)
    }

    /**
     * The record type is oom only for the lowMemory source and crash for any other source, and the
     * source name is kept as the error type next to the full stack trace.
     */
    private fun saveException(t: Throwable, source: ExceptionSource) {
        Log.i(TAG, "Saving uncaughtException...")
        val term = GameTermination(
            DeviceInfo.getDeviceId(),
            if (source == ExceptionSource.lowMemory) TerminationType.oom else TerminationType.crash,
            inForeground,
            null,
            ErrorDetails(
                t.message,
                source.name,
                inForeground,
                Log.getStackTraceString(t),
                null
            ),
            NetflixPlatformProvider.getGamePlaySessionId(),
            NetflixPlatformProvider.getGameSdkType(),
            null
        )

        // Serialization or storage failures are logged and swallowed, so saving cannot replace the
        // original exception or stop the caller from carrying on.
        try {
            CrashReporter.saveLastCrash(context, SystemMetricsLoggerDelegate.getGson().toJson(term))
        } catch (t: Throwable) {
            Log.e(TAG, "Failed to save to preferences!", t)
        }
    }

    override fun onUncaughtException(thread: Thread, ex: Throwable, handler: Thread.UncaughtExceptionHandler) {
        Log.i(TAG, "Saving uncaughtException...")
        saveException(ex, ExceptionSource.unhandledException)
        // Saving comes before delegating because the passed handler may end the process, and the
        // record must already be stored by then.
        handler.uncaughtException(thread, ex)
    }

    /**
     * Required by ComponentCallbacks; configuration changes are not recorded.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
    }

    /**
     * Low memory does not throw, so a LowMemoryException is created just to give the record a
     * message and a stack trace; nothing is rethrown.
     */
    override fun onLowMemory() {
        val t = LowMemoryException()
        Log.i(TAG, "Saving LowMemoryException...")
        saveException(t, ExceptionSource.lowMemory)
    }

    override fun onForeground(listener: ActivityListener) {
        inForeground = true
    }

    override fun onBackground(listener: ActivityListener) {
        inForeground = false
    }

    companion object {
        private const val TAG = "threadException"
    }
}
