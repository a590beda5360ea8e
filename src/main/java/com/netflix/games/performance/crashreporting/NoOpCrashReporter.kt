/*
 * Provides a crash reporter that keeps a CrashReporterConfig up to date but sends nothing, because
 * its reporting calls only write a log line. initialize must run first, since it fills the
 * lateinit config and sdkConfig. After that, player-id updates and both AppStateListener callbacks
 * replace config with a modified copy and then notify the registered ConfigChangeListener, if
 * there is one.
 */
package com.netflix.games.performance.crashreporting

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppState
import com.netflix.mediaclient.android.app.AppState.AppStateListener
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.util.AndroidUtils
import com.netflix.mediaclient.util.Device
import com.netflix.mediaclient.service.deviceauth.esn.EsnProvider
import com.netflix.mediaclient.service.deviceauth.esn.getEsn
import java.security.MessageDigest
import java.io.File
import java.util.UUID

internal open class NoOpCrashReporter(private val tag: String = "nf_NoOpCrashReporter") :
    CrashReporter, AppStateListener {

    // Stable id derived from the build version string
    private val symbolicationUuid = UUID.nameUUIDFromBytes("ngp-1.10.0.f0dab21d".toByteArray()).toString()

    /**
     * Reassigned with a copy on every change. Reading it before initialize throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var config: CrashReporterConfig
    /**
     * Holds at most one listener, because registerListener overwrites any earlier one.
     */
    protected var listener: ConfigChangeListener? = null

    protected lateinit var sdkConfig: SdkConfigAgent

    override fun initialize(
        context: Context,
        token: String,
        appState: AppState,
        sdkConfigAgent: SdkConfigAgent
    ) {
        sdkConfig = sdkConfigAgent
        val ctx = context.applicationContext
        config = CrashReporterConfig(
            token = token,
            packageName = ctx.packageName,
            appVersion = AndroidUtils.getClientVersion(ctx),
            deviceModel = AndroidUtils.getDeviceModel(ctx),
            esn = EsnProvider.getEsn(),
            deviceType = Device.putMetric(),
            playerId = null,
            isAttachmentEnabled = sdkConfigAgent.snapshot,
            shouldScrubData = appState.metric,
            latestDiffAndReset = sdkConfigAgent.latestDiffAndReset
        )

        appState.CompositeMetrics(this)

        Log.set(tag, "Init with token: $token shouldScrubData=${config.shouldScrubData}")
    }

    override fun configFor(context: Context) = config

    override fun registerListener(listener: ConfigChangeListener) {
        this.listener = listener
    }

    override fun updatePlayerId(playerId: String?) {
        // Both flags are reread from sdkConfig, not from the stored config, so changes made since
        // initialize are picked up. Example: with latestDiffAndReset true, "p1" is stored as its
        // 64-character hash; with it false, "p1" is stored unchanged.
        val latestDiffAndReset = sdkConfig.latestDiffAndReset
        val isAttachmentEnable = sdkConfig.snapshot
        val playerIdForConfig = if (latestDiffAndReset) playerId.hashPlayerId() else playerId

        config = config.copy(
            playerId = playerIdForConfig,
            isAttachmentEnabled = isAttachmentEnable,
            latestDiffAndReset = latestDiffAndReset
        )
        Log.set(tag, "updatePlayerId=${config.playerId}")
        // The copy is stored before the listener runs, so configFor already returns the new values
        // inside the callback.
        listener?.onConfigChanged(config)
    }

    override fun set(appState: AppState?) {
        Log.set(tag, "onForeground false")
        // This callback turns scrubbing off and CompositeMetrics below turns it on; every other
        // field is kept.
        config = config.copy(
            shouldScrubData = false
        )
        listener?.onConfigChanged(config)
    }

    override fun CompositeMetrics(appState: AppState?) {
        Log.set(tag, "onForeground true")
        config = config.copy(
            shouldScrubData = true
        )
        listener?.onConfigChanged(config)
    }
    /**
     * This method and those below only log; nothing is stored or sent.
     */
    override fun addAttachment(file: File) {
        Log.set(tag, "NoOP: addAttachment ${file.name}")
    }

    override fun addAttribute(key: String, value: String) {
        Log.set(tag, "NoOP: addAttribute { \"$key\" : \"$value\" }")
    }
    override fun leaveBreadcrumb(breadcrumb: String) {
        Log.set(tag, "NoOP: leaveBreadcrumb")
    }

    override fun logHandledException(throwable: Throwable) {
        Log.set(tag, "NoOP: logHandledException")
    }

    override fun removeAllAttachments() {
        Log.set(tag, "NoOP: removeAllAttachments")
    }

    /**
     * Fixed for the object's life: a name-based UUID computed once from a constant string.
     */
    override val symbolicationId: String
        get() = symbolicationUuid

    companion object {
        /**
         * Null and empty ids pass through unchanged. Otherwise the UTF-8 bytes are hashed with
         * SHA-256, and each of the 32 digest bytes becomes two lowercase hex digits, giving 64
         * characters.
         */
        private fun String?.hashPlayerId(): String? =
            if (this.isNullOrEmpty()) {
                this
            } else {
                MessageDigest.getInstance("SHA-256").digest(toByteArray()).joinToString("") { "%02x".format(it) }
            }
    }
}
