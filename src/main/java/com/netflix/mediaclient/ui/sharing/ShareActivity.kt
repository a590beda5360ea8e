package com.netflix.mediaclient.ui.sharing

import android.app.Activity
import android.app.PendingIntent
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
import android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import com.netflix.games.internal.Clock
import com.netflix.games.sharing.ShareMetrics
import com.netflix.games.sharing.ShareMetricsReporter
import com.netflix.games.sharing.ShareModalConfig
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.ThreadUtils as MainHandler
import com.netflix.mediaclient.util.ShareUtils as ShareContentHelper
import kotlin.properties.Delegates

/**
 * Wraps the system share sheet.
 *
 * ShareActivity is logically "between" the launching activity and the share sheet. It passes the
 * user messaging to the share sheet, works out which target the user picked (or whether the text
 * was copied), reports the result to metrics and then finishes itself.
 *
 * By acting as a wrapper activity, all users of the share sheet avoid reimplementing the same logic
 * and can pass along callback metadata to analytics.
 */
class ShareActivity : AppCompatActivity() {
  private val metrics: ShareMetricsReporter = ShareMetrics()
  private lateinit var shareConfig: ShareModalConfig
  /**
   * Set only in oneTimeSetup after the intent is validated. Reading it earlier throws, so code
   * paths before that point use the local start time instead.
   */
  private var startTime by Delegates.notNull<Long>()
  private var transactionId: String = ""

  /** Contains the share result once it has been reported; used to skip handling it twice. */
  private var shareResult: ShareResult? = null
  private lateinit var shareLauncher: ActivityResultLauncher<Intent>

  /** A snapshot of the {@code ClipboardManager} primary clip immediately before the share sheet
   * launched. Only taken below SDK 31, where the share sheet does not report a copy action. */
  private var initialClipboard: ClipData? = null

  override fun onCreate(savedState: Bundle?) {
    super.onCreate(savedState)
    enableEdgeToEdge()
    if (savedState != null) restoreState(savedState)
    // The Activity Result API requires registering before the activity is started, so this cannot
    // move into oneTimeSetup.
    shareLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
      value -> handleActivityResult(this, value)
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putBoolean(STATE_FOCUS_HANDLED, focusHandled)
    if (::shareConfig.isInitialized) {
      outState.putString(EXTRA_MESSAGE, shareConfig.message)
      outState.putString(EXTRA_URL, shareConfig.url)
      outState.putLong(EXTRA_START_TIME, startTime)
    }
    outState.putString(EXTRA_TRANSACTION_ID, transactionId)
    outState.putParcelable(STATE_INITIAL_CLIPBOARD, initialClipboard)
  }

  private fun restoreState(state: Bundle) {
    focusHandled = state.getBoolean(STATE_FOCUS_HANDLED)
    transactionId = state.getString(EXTRA_TRANSACTION_ID) ?: ""
    initialClipboard = BundleCompat.getParcelable(state, STATE_INITIAL_CLIPBOARD, ClipData::class.java)
    val message = state.getString(EXTRA_MESSAGE)
    val url = state.getString(EXTRA_URL)
    if (message != null && url != null && state.containsKey(EXTRA_START_TIME)) {
      shareConfig = ShareModalConfig(message, url)
      startTime = state.getLong(EXTRA_START_TIME)
      ShareResultReceiver.shareCallback = { result -> handleReceiverResult(this, result) }
    }
  }

  override fun onWindowFocusChanged(hasFocus: Boolean) {
    super.onWindowFocusChanged(hasFocus)
    // Android 10 and later deny clipboard reads to apps without focus, so setup waits for focus.
    // focusHandled stops later focus changes, such as returning from the share sheet, from
    // launching it again.
    if (!focusHandled && hasFocus) {
      oneTimeSetup()
    }
  }

  /** Guards the share sheet launch so it only happens on the first window focus. */
  private var focusHandled = false

  companion object {
    fun launch(
      context: Context,
      config: ShareModalConfig,
      startTime: Long,
      transactionId: String
    ) {
      val intent = Intent(context, ShareActivity::class.java)
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      intent.putExtra(EXTRA_MESSAGE, config.message)
      intent.putExtra(EXTRA_URL, config.url)
      intent.putExtra(EXTRA_START_TIME, startTime)
      intent.putExtra(EXTRA_TRANSACTION_ID, transactionId)
      context.startActivity(intent)
    }

    /**
     * Always finishes the activity, even when the receiver already reported, because the receiver
     * path never finishes on its own.
     */
    private fun handleActivityResult(activity: ShareActivity, activityResult: ActivityResult) {
      if (activity.shareResult == null) {
        Log.d(TAG, "Received share result from ActivityResult $activityResult, handling")
        val componentName: ComponentName? =
            activityResult.data?.let {
              IntentCompat.getParcelableExtra(
                  it, Intent.EXTRA_CHOSEN_COMPONENT, ComponentName::class.java)
            }
        // Order matters: a chosen component wins. From SDK 31, RESULT_OK with no component means
        // copy. Below that, the clipboard is compared with the snapshot.
        val shareResult: ShareResult =
            if (componentName?.packageName != null) {
              ShareResult.Shared(componentName.packageName)
            } else if (Build.VERSION.SDK_INT >= 31) {
              if (activityResult.resultCode == Activity.RESULT_OK) ShareResult.Copied
              else ShareResult.Cancelled
            } else {
              val currentPrimaryClip =
                  ContextCompat.getSystemService(activity, ClipboardManager::class.java)
                      ?.primaryClip
              // The clipboard changed while the share sheet was open; count it as copied only if
              // it now holds the share text.
              if (activity.initialClipboard?.description?.timestamp !=
                  currentPrimaryClip?.description?.timestamp) {
                // Reached only when the timestamps differ. A null current clip, or one holding
                // other text, counts as Cancelled.
                if (currentPrimaryClip?.getItemAt(0)?.text?.toString() ==
                    ShareContentHelper.getShareText(activity.shareConfig)) ShareResult.Copied
                else ShareResult.Cancelled
              } else {
                ShareResult.Cancelled
              }
            }
        activity.reportResult(shareResult)
      } else {
        Log.d(
            TAG,
            "Received share result from ActivityResult $activityResult" +
                " but already handled by ShareResultReceiver, skipping ")
      }
      activity.finishWithDelay()
    }

    /**
     * Does not finish here. The ActivityResult that follows sees shareResult set, skips reporting
     * and finishes.
     */
    private fun handleReceiverResult(activity: ShareActivity, result: ShareResult) {
      Log.i(TAG, "Received share result from ShareResultReceiver, handling")
      activity.reportResult(result)
    }
  }

  private fun reportResult(result: ShareResult) {
    // Set before reporting so a later ActivityResult is not reported a second time.
    shareResult = result
    metrics.report(
        shareResult = result,
        elapsedRealtimeMs = Clock.DEFAULT.elapsedRealtimeMs() - startTime,
        transactionId = transactionIdOrDefault())
  }

  /** Shut down. Clear our callback registration, close activity. */
  private fun finishWithDelay() {
    // Cleared so a late broadcast does not reach an activity that is finishing.
    ShareResultReceiver.shareCallback = null
    shareResult = null
    // Makes the window ignore input while the finish is pending.
    window.setFlags(FLAG_NOT_FOCUSABLE or FLAG_NOT_TOUCHABLE,
        FLAG_NOT_FOCUSABLE or FLAG_NOT_TOUCHABLE)
    // Let the window's fade-out animation play before finishing.
    val mediumAnimTime = resources.getInteger(android.R.integer.config_mediumAnimTime)
    // Example: with config_mediumAnimTime 400 and a scale of 0.5 the delay is 200 ms. A scale of 0
    // finishes on the next main-loop pass.
    val scale = Settings.Global.getFloat(contentResolver, Settings.Global.TRANSITION_ANIMATION_SCALE, 1f)
    MainHandler.handler.postDelayed(::finish, (mediumAnimTime * scale).toLong())
  }

  /** Reads the share config from the launching intent, opens the system share sheet and registers
   * for its result. Reports a failure and finishes if the intent is incomplete. */
  private fun oneTimeSetup() {
    // Set first so the failure paths below, which finish without launching, also run only once.
    focusHandled = true
    // We're going to grab whatever is in the clipboard right now, if it later holds the share
    // text, assume the user picked copy.
    if (Build.VERSION.SDK_INT < 31) {
      initialClipboard = ContextCompat.getSystemService(this, ClipboardManager::class.java)?.primaryClip
    }

    val shareMessage = intent.getStringExtra(EXTRA_MESSAGE)
    val shareUrl = intent.getStringExtra(EXTRA_URL)
    // Defaults to now, so a missing start time reports an elapsed time of 0.
    val startTime = intent.getLongExtra(EXTRA_START_TIME, Clock.DEFAULT.elapsedRealtimeMs())
    val transactionId = intent.getStringExtra(EXTRA_TRANSACTION_ID)
    if (shareMessage == null || shareUrl == null) {
      val message =
          "Failed to read ShareModalConfig from ShareActivity intent." +
          " Received: shareMessage=$shareMessage, shareUrl=$shareUrl"
      Log.w(TAG, message)
      // Uses the local startTime and transactionId, because the properties are not assigned yet on
      // this path.
      metrics.report(
          unexpectedFailureMessage = message,
          elapsedRealtimeMs = Clock.DEFAULT.elapsedRealtimeMs() - startTime,
          transactionId = transactionId ?: transactionIdOrDefault())
      finishWithDelay()
      return
    }
    shareConfig = ShareModalConfig(shareMessage, shareUrl)
    this.startTime = startTime
    this.transactionId = transactionId ?: ""

    Log.d(TAG, "Launching share sheet with config $shareConfig")
    val chooserIntent =
        Intent(Intent.ACTION_SEND)
            .apply {
              type = "text/plain"
              putExtra(Intent.EXTRA_TEXT, ShareContentHelper.getShareText(shareConfig))
              applicationContext
                  .let(ShareContentHelper::getPreviewUri)
                  ?.let { uri ->
                    clipData =
                        ClipData.newUri(applicationContext.contentResolver, "sharePreview", uri)
                    // Replaces any existing flags. The read grant lets the share sheet show the
                    // preview URI carried in clipData.
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                  }
            }
            .let { sendIntent ->
              val pendingIntent =
                  PendingIntent.getBroadcast(
                      applicationContext,
                      0,
                      Intent(applicationContext, ShareResultReceiver::class.java),
                      PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

              // The PendingIntent is mutable so the system can fill in the result extras. Request
              // code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every share.
              Intent.createChooser(sendIntent, null, pendingIntent.intentSender)
            }
    // Set before launching so a result broadcast always finds a callback.
    ShareResultReceiver.shareCallback = { result -> handleReceiverResult(this, result) }
    try {
      shareLauncher.launch(chooserIntent)
    } catch (e: Exception) {
      Log.e(TAG, "Failed to launch share sheet", e)
      metrics.report(
          unexpectedFailureMessage = e.localizedMessage ?: "Failed to launch share sheet: $e",
          elapsedRealtimeMs = Clock.DEFAULT.elapsedRealtimeMs() - this.startTime,
          transactionId = transactionIdOrDefault())
      // The launcher's result callback is not invoked when launching fails, so finish here.
      finishWithDelay()
    }
  }

  /**
   * Keeps metrics from receiving an empty transaction ID.
   */
  private fun transactionIdOrDefault() =
      if (transactionId.isEmpty()) "failed-to-relay-start-transaction-id" else transactionId

}

private const val TAG = "nf_ShareActivity"
/**
 * These keys are shared by launch and oneTimeSetup; changing one side alone breaks reading the
 * config.
 */
private const val EXTRA_MESSAGE = "share_message"
private const val EXTRA_URL = "share_url"
private const val EXTRA_START_TIME = "share_start_time"
private const val EXTRA_TRANSACTION_ID = "share_transaction_id"
private const val STATE_FOCUS_HANDLED = "share_focus_handled"
private const val STATE_INITIAL_CLIPBOARD = "share_initial_clipboard"
