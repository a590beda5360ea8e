/*
 * Base activity that ties each Netflix screen to a session and result protocol and to shared
 * visibility tracking. On creation it checks that the platform exists, reports to
 * NetflixActivityStateManager, records the session key from the launching intent, and registers
 * for an in-process finish broadcast. onStart and onStop report to the state manager, which counts
 * visible screens. When the activity is finishing, onDestroy sends netflixActivityResult to
 * NetflixActivityResultHolder once for each session key gathered from onCreate and onNewIntent,
 * which resumes any waiting coroutine. Each configuration override gets the user's resolved
 * locale, and dialogs go through displayDialog, which keeps at most one open.
 */
package com.netflix.mediaclient.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager as LocalBroadcastDispatcher
import com.google.android.play.core.splitcompat.SplitCompat
import com.netflix.cl.model.AppView
import com.netflix.cl.model.TrackingInfo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.error.AlertDialogDescriptor
import com.netflix.mediaclient.service.user.UserLocaleResolver
import com.netflix.mediaclient.tracking.UiScreenProvider
import com.netflix.mediaclient.ui.widget.AlertDialogFactory
import com.netflix.mediaclient.ui.widget.UpdateDialog
import com.netflix.mediaclient.util.DialogUtils
import com.netflix.mediaclient.util.AppInfo as HostAppIntents
import com.netflix.mediaclient.util.l10n.LocalizationUtils as LocaleConfigurations
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderNavigationLevelSessionOwner
import com.netflix.nfgsdk.internal.qoe.session.navigation.RenderNavigationLevelSession
import java.util.Locale

/**
 * Base for all Netflix activities. Provides common functionality such as error dialog management.
 */
abstract class NetflixActivity : AppCompatActivity(), UiScreenProvider, RenderNavigationLevelSessionOwner {
    /**
     * Main-looper handler created in onCreate and passed to AlertDialogFactory.createDialog. It is
     * null before onCreate.
     */
    private var handler: Handler? = null
    /**
     * Dialog most recently shown by displayDialog. It is dismissed when a new dialog replaces it
     * and in onDestroy.
     */
    private var currentDialog: Dialog? = null
    private val renderSession = RenderNavigationLevelSession()
    /**
     * Monitor that displayDialog holds while it replaces currentDialog.
     */
    private val lock = Any()

    /**
     * The same receiver instance is registered in onCreate and unregistered in onDestroy, which
     * reads it through value.
     */
    private val finishReceiver = lazy { createFinishReceiver(this) }

    open fun trackingInfo(): TrackingInfo? = null

    open fun getOrigination(): AppView? = null

    abstract val netflixActivityResult: NetflixActivityResult

    abstract val netflixActivityName: NetflixActivityStateManager.NetflixActivityName

    abstract val uiScreen: AppView

    /**
     * Keys of every session this instance was started or re-delivered with. A set stores a key
     * repeated by onNewIntent only once, so its waiter is notified only once.
     */
    private val sessionKeys = mutableSetOf<String>()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no platform property, the activity starts the host app's main activity when one is
        // available and then finishes itself.
        if (NetflixPlatformProvider.getNetflixPlatformProperty() == null) {
            Log.error("netflixActivity", "SDK is not created, stop activity and redirecting to launcher.")
            val intent = HostAppIntents.mainActivityIntent(this)
            if (intent != null) {
                Log.debug("netflixActivity", "Starting hosting app main activity...")
                startActivity(intent)
            }
            finish()
        }
        handler = Handler(Looper.getMainLooper())

        NetflixActivityStateManager.onNetflixActivityCreate(this)

        // trackActivitySession throws if the intent lacks a session key, so onCreate fails for
        // intents not built with addNetflixActivitySessionKey.
        val intent = intent
        trackActivitySession(intent)

        // This action string must match the one sent by sendFinishNetflixActivitiesBroadcast.
        LocalBroadcastDispatcher.getInstance(this)
            .registerReceiver(finishReceiver.value, IntentFilter("com.netflix.ACTION_FINISH_ACTIVITY"))
    }

    public override fun onStart() {
        super.onStart()
        // Increments the shared visible count, which onStop decrements again.
        NetflixActivityStateManager.onNetflixActivityStart(this)
    }

    override fun onStop() {
        super.onStop()
        // May record this screen as lastStoppedNetflixActivity if it was the last one visible.
        NetflixActivityStateManager.onNetflixActivityStop(this)
    }

    public override fun onDestroy() {
        super.onDestroy()

        LocalBroadcastDispatcher
            .getInstance(this)
            .unregisterReceiver(finishReceiver.value)

        // Dismissing here keeps a dialog window from outliving the activity.
        currentDialog?.let {
            it.dismiss()
            currentDialog = null
        }

        // Results are sent only when the activity is really finishing, not when it is destroyed
        // for recreation. Every stored key receives the same result. Keys with no registered
        // waiter are ignored, because notifyResult just removes and invokes.
        if (isFinishing) {
            // If someone is waiting for a result, provide the result before dying
            val activityResult = netflixActivityResult ?: run {
                Log.debug("netflixActivity", "NetflixActivityResult is null. Defaulting to EndWithMissingResult")
                NetflixActivityResult.EndWithMissingResult
            }

            for (sessionKey in sessionKeys) {
                Log.debug("netflixActivity", "End session with id: $sessionKey result: $activityResult")
                NetflixActivityResultHolder.notifyResult(sessionKey, activityResult)
            }
        }
    }

    override fun finish() {
        super.finish()
        // Resets lastStoppedNetflixActivity to Unknown, so a screen that finishes on purpose is
        // not remembered as the one to return to.
        NetflixActivityStateManager.onNetflixActivityExplicitFinish(netflixActivityName)
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Log.debug("netflixActivity", "New intent was received: ${intent.getStringExtra("netflixActivitySessionKey")}")
        trackActivitySession(intent)
    }

    /**
     * Reads the extra written by addNetflixActivitySessionKey and throws IllegalStateException
     * when it is missing.
     */
    private fun trackActivitySession(intent: Intent) {
        val sessionKey = intent.getStringExtra("netflixActivitySessionKey")
            ?: throw IllegalStateException("NetflixActivity$netflixActivityName was started without providing a unique id. Please include, \"netflixActivityId\" in your intent extras.")
        sessionKeys.add(sessionKey)
        Log.debug("netflixActivity", "Intent tracking activity session with Id: $sessionKey")
        Log.debug("netflixActivity", "Current session keys: $sessionKeys")
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        val locale = localeFor(newBase)
        // pass over new locale configuration
        val emptyConfiguration = Configuration()
        val configurationOverrideWithLocale = LocaleConfigurations.withLocale(emptyConfiguration, locale)
        // This call goes through the override below, which merges the locale again using
        // baseContext.
        applyOverrideConfiguration(configurationOverrideWithLocale)
        try {
            // Failures are caught as Throwable and logged, so SplitCompat setup never stops the
            // activity from being created.
            SplitCompat.install(applicationContext)
        } catch (t: Throwable) {
            // A failure inside the Play Core library must not take the app down
            Log.error("netflixActivity", t, "SplitCompat install failed.")
        }
    }

    /**
     * Every override configuration, whether from attachBaseContext or elsewhere, gets the user's
     * locale merged in before it reaches the superclass.
     */
    override fun applyOverrideConfiguration(newConfig: Configuration) {
        val locale = localeFor(baseContext)
        val updatedConfiguration =
            LocaleConfigurations.withLocale(newConfig, locale)
        Log.debug("netflixActivity", "Applying updated config:$updatedConfiguration")
        super.applyOverrideConfiguration(updatedConfiguration)
    }

    open fun startRenderNavigationLevelSession() {
        renderSession.start()
    }

    open fun endRenderNavigationLevelSession(reason: RenderCompletionReason) {
        renderSession.end(reason)
    }

    /**
     * The broadcast is delivered in-process to every receiver registered for this action, which
     * includes each NetflixActivity that has been created and not yet destroyed.
     */
    fun sendFinishNetflixActivitiesBroadcast() {
        LocalBroadcastDispatcher
            .getInstance(this)
            .sendBroadcast(Intent("com.netflix.ACTION_FINISH_ACTIVITY"))
    }

    /**
     * The overloads fill in defaults step by step: the login-failure title, then an OK label, then
     * no second button.
     */
    fun displayServiceAgentDialog(message: String?, posButtonHandler: Runnable?, cancellable: Boolean) {
        displayServiceAgentDialog(getString(R.string.error_login_failure_unknown_title), message, posButtonHandler, cancellable)
    }

    fun displayServiceAgentDialog(title: String?, message: String?, posButtonHandler: Runnable?, cancellable: Boolean) {
        displayServiceAgentDialog(title, message, getString(R.string.label_ok), posButtonHandler, cancellable)
    }

    open fun displayServiceAgentDialog(title: String?, message: String?, cta: String?, posButtonHandler: Runnable?, cancellable: Boolean) {
        displayServiceAgentDialog(title, message, cta, posButtonHandler, null, null, cancellable)
    }

    fun displayServiceAgentDialog(title: String?, message: String?, cta1: String?, posButtonHandler: Runnable?, cta2: String?, negButtonHandler: Runnable?, cancellable: Boolean) {
        // Nothing is shown on a finishing or destroyed activity, where a new dialog window could
        // not be used.
        if (isFinishing || isDestroyed) {
            return
        }
        // A two-button descriptor is built only when cta2 is non-null. Otherwise negButtonHandler
        // is dropped and only the positive button exists.
        val dialogDescr = if (cta2 != null) {
            AlertDialogFactory.TwoButtonAlertDialogDescriptor(title, message, cta1, posButtonHandler, cta2, negButtonHandler)
        } else {
            AlertDialogDescriptor(title, message, cta1, posButtonHandler)
        }

        val b = AlertDialogFactory.createDialog(this, handler, dialogDescr)
        b.setCancelable(cancellable)

        displayDialog(b)
    }

    fun displayDialog(builder: UpdateDialog.Builder?): Dialog? {
        // Returns null, and changes no state, when there is no builder or the activity is
        // finishing or destroyed.
        if (builder == null || isFinishing || isDestroyed) {
            return null
        }
        return synchronized(lock) {
            val result = builder.create()
            // The previous dialog is dismissed inside the lock, so at most one dialog is tracked
            // and visible.
            currentDialog?.dismiss()
            // Keep the dialog unfocusable until it carries the activity's system UI flags
            result.window!!.setFlags(FLAG_NOT_FOCUSABLE, FLAG_NOT_FOCUSABLE)
            DialogUtils.showDialog(result)
            // Copies the activity's system UI visibility flags onto the dialog's decor view, so
            // showing the dialog does not change how the system bars look.
            result.window!!.decorView.systemUiVisibility = window.decorView.systemUiVisibility
            // Clearing the flag last lets the dialog take focus and input only after its flags
            // match.
            result.window!!.clearFlags(FLAG_NOT_FOCUSABLE)
            currentDialog = result
            result
        }
    }

    companion object {
        @JvmStatic
        fun addNetflixActivitySessionKey(intent: Intent, netflixActivitySessionKey: String): Intent =
            intent.putExtra("netflixActivitySessionKey", netflixActivitySessionKey)

        private fun createFinishReceiver(activity: NetflixActivity): FinishNetflixActivitiesReceiver =
            FinishNetflixActivitiesReceiver(activity)

        /**
         * Returns null when the platform is not created. Otherwise it returns the locale resolved
         * by UserLocaleResolver for the given context.
         */
        private fun localeFor(context: Context): Locale? {
            return if (NetflixPlatformProvider.getNetflixPlatformProperty() != null) {
                val resolver = UserLocaleResolver.getInstance(context)

                resolver.resolve().toLocale()
            } else {
                Log.error("netflixActivity", "netflix platform is null")
                null
            }
        }
    }
}
