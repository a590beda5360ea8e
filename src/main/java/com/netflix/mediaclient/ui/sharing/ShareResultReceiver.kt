package com.netflix.mediaclient.ui.sharing

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.service.chooser.ChooserResult
import androidx.core.content.IntentCompat
import com.netflix.mediaclient.Log

/**
 * Receives result directly from the share sheet OS implementation.
 *
 * This receiver is only established when the share sheet IntentSender parameter is provided during
 * call to Intent.createChooser(). The result is relayed to {@code shareCallback}.
 */
class ShareResultReceiver : BroadcastReceiver() {
  override fun onReceive(context: Context, intent: Intent) {
    val result =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
          val shareResult =
              intent.getParcelableExtra(Intent.EXTRA_CHOOSER_RESULT, ChooserResult::class.java)
          when (shareResult?.type) {
            ChooserResult.CHOOSER_RESULT_SELECTED_COMPONENT ->
                ShareResult.Shared(
                    shareResult?.selectedComponent?.packageName ?: run {
                      Log.w(
                          TAG,
                          "Received result of type CHOOSER_RESULT_SELECTED_COMPONENT " +
                              "with unexpectedly null package name. chooserResult.selectedComponent=" +
                              "${shareResult?.selectedComponent}"
                      )
                      "unknown"
                    })
            ChooserResult.CHOOSER_RESULT_COPY -> ShareResult.Copied
            else -> ShareResult.Cancelled
          }
        } else {
          // Below API 35 only the chosen component is available, so every other outcome is
          // reported as Cancelled.
          val componentName: ComponentName? =
              IntentCompat.getParcelableExtra(
                  intent, Intent.EXTRA_CHOSEN_COMPONENT, ComponentName::class.java)
          if (componentName?.packageName != null) {
            ShareResult.Shared(componentName.packageName)
          } else {
            ShareResult.Cancelled
          }
        }
    (shareCallback ?: run {
      Log.w(
          TAG,
          "ShareResultReceiver received result but callback unexpectedly null. Cannot invoke."
      )
      // Returns from onReceive, dropping the result.
      return
    })
        .invoke(result)
  }

  /**
   * A single static slot: only one share can be tracked at a time, and the lambda keeps its
   * activity reachable until it is set to null.
   */
  companion object {
    /** Receives the ShareResult relayed back to the caller. Caller is responsible for setting it
     * to null once the share result has been processed.
     */
    var shareCallback: ((ShareResult) -> Unit)? = null
        set(value) {
          if (value == null) {
            Log.d(TAG, "Clearing ShareResultReceiver callback")
          } else {
            Log.d(TAG, "Setting ShareResultReceiver callback")
          }
          field = value
        }

    private const val TAG = "nf_ShareResultReceiver"
  }
}
