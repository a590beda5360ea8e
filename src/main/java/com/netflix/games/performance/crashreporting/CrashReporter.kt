package com.netflix.games.performance.crashreporting

import android.content.Context
import com.netflix.mediaclient.android.app.AppState
import com.netflix.mediaclient.service.config.SdkConfigAgent

interface CrashReporter : CrashReportingApi {

    /**
     * Same value for the lifetime of the reporter; exposed so crash reports can be matched to
     * symbols.
     */
    val symbolicationId: String

    /**
     * Initialize the crash reporter so it works correctly.
     */
    fun initialize(
        context: Context,
        token: String,
        appState: AppState,
        sdkConfigAgent: SdkConfigAgent
    )

    /**
     * Update the crash reporter with a new player id.
     *
     * @param playerId: new player id.
     */
    fun updatePlayerId(playerId: String?)

    /**
     * Returns the reporter's current config, which may change after updates or state callbacks.
     */
    fun configFor(context: Context): CrashReporterConfig

    fun registerListener(listener: ConfigChangeListener)

    /** [updatePlayerId] under the name the access service calls. */
    fun setPlayerId(playerId: String?) = updatePlayerId(playerId)

    companion object {
        /** The SDK's crash reporter (a no-op one until a real one is installed). */
        @JvmStatic
        fun getInstance(): CrashReporter = CrashReporterProvider.getInstance()
    }
}
