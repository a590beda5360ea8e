/*
 * Shows a parental gate dialog in its own activity and hands the outcome back to a suspended
 * caller, opening menu settings when the gate is disabled or passed. The companion starts this
 * activity with a session key and a location extra, then waits through NetflixActivityResultHolder
 * for the result tied to that key. The activity shows PlayerGateDialog, records Passed or Failed
 * in activityResult from its callbacks and finishes. netflixActivityResult then reports that
 * value, or EndUiFlow if no callback ran.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.netflix.cl.model.AppView
import com.netflix.cl.model.TrackingInfo
import com.netflix.games.player.access.ParentalGateResult
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityResultHolder
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.mediaclient.util.ActivityUtils as putMetric

class PlayerGateDialogActivity : SdkBaseActivity() {
  override val netflixActivityName: NetflixActivityStateManager.NetflixActivityName get() = NetflixActivityStateManager.NetflixActivityName.Unknown
  override val uiScreen get() = AppView.parentalControlsModal

  override fun trackingInfo(): TrackingInfo = playerGateLocation().toTrackingInfo()

  /**
   * If the activity finishes before either dialog callback sets a result, EndUiFlow is reported,
   * and the waiting caller maps it to Failed.
   */
  override val netflixActivityResult: NetflixActivityResult
    get() = activityResult ?: NetflixActivityResult.EndUiFlow

  companion object {
    suspend fun showIfConfigured(context: Context, location: PlayerGateLocation, newTask: Boolean = false, netflixActivitySessionKey: String) {
      // A location that is not enabled skips the gate and opens settings directly.
      if (!PlayerGateConfigProvider.getPlayerGateConfigProvider().isLocationEnabled(location)) {
        startMenuSettings(context)
        return
      }
      val result = showParentalGateAndWaitForResult(context, location, netflixActivitySessionKey, newTask)
      // A Failed result opens nothing, so the user stays where they were.
      if (ParentalGateResult.Passed == result) {
        startMenuSettings(context)
      }
    }

    suspend fun showParentalGateAndWaitForResult(context: Context, location: PlayerGateLocation, netflixActivitySessionKey: String, newTask: Boolean = false): ParentalGateResult {
      val netflixActivityResult = NetflixActivityResultHolder.waitForNetflixActivityResult(netflixActivitySessionKey) {
        return@waitForNetflixActivityResult startGateActivity(context, location, netflixActivitySessionKey, newTask)
      }
      // Any result other than EndParentalGate, such as EndUiFlow or a null result, becomes Failed.
      return (netflixActivityResult as? NetflixActivityResult.EndParentalGate)?.result ?: ParentalGateResult.Failed
    }

    private fun startMenuSettings(context: Context) {
      val netflixActivitySessionKey = NetflixActivitySessionKeyGenerator.generate("menuSettingsActivity")
      MenuActivity.startMenuSettingsActivity(context, netflixActivitySessionKey = netflixActivitySessionKey)
    }

    private fun startGateActivity(context: Context, location: PlayerGateLocation, netflixActivitySessionKey: String, newTask: Boolean) {
      Intent(context, PlayerGateDialogActivity::class.java).also {
        // NEW_TASK is set only on request, for callers whose context is not an activity.
        if (newTask) it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        it.putExtra(EXTRA_PLAYER_LOCATION, location)
        NetflixActivity.addNetflixActivitySessionKey(it, netflixActivitySessionKey)
        context.startActivity(it)
      }
    }

    private const val EXTRA_PLAYER_LOCATION: String = "PlayerGateDialogActivity_player_gate_location"
  }

  // Outcome of the gate, reported back to whoever waits on the session key
  private var activityResult: NetflixActivityResult? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    putMetric.getMetric(this)
    PlayerGateDialog.showIfConfigured(supportFragmentManager, playerGateLocation(), onDismiss = ::onGateFailed, onResult = ::onGatePassed)
  }

  private fun onGateFailed() {
    // Dismissing the dialog is treated as failing the gate.
    activityResult = NetflixActivityResult.EndParentalGate(ParentalGateResult.Failed)
    finish()
  }

  /**
   * Any onResult callback counts as passing, whatever value it carries.
   */
  private fun onGatePassed(value: Int) {
    activityResult = NetflixActivityResult.EndParentalGate(ParentalGateResult.Passed)
    finish()
  }

  private fun playerGateLocation(): PlayerGateLocation {
    // A missing or wrongly typed extra falls back to IN_GAME_MENU, and trackingInfo then reports
    // that location too.
    return intent.getSerializableExtra(EXTRA_PLAYER_LOCATION) as? PlayerGateLocation ?: PlayerGateLocation.IN_GAME_MENU
  }
}
