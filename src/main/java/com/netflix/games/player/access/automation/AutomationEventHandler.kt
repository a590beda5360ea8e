/*
 * Forwards player access callbacks to AutomationLogger as named events, writing a debug log line
 * before each one. UI shown and hidden events carry no payload, while access changes and player
 * transfers are serialized to JSON strings by the companion helpers.
 */
package com.netflix.games.player.access.automation

import android.content.Context
import com.netflix.games.player.access.EventHandler
import com.netflix.games.player.access.PlayerAccessEvent
import com.netflix.games.player.access.PlayerTransferInfo
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.automation.AutomationLogger
import org.json.JSONException
import org.json.JSONObject

/**
 * Reports player access events for use by automation testing.
 */
class AutomationEventHandler constructor(private val context: Context) : EventHandler {

  companion object {
    /**
     * Copies the guest id, member id and transfer flag into a JSON object, returning null if put
     * throws JSONException.
     */
    private fun transferInfoToJson(transferInfo: PlayerTransferInfo): JSONObject? {
      return try {
        JSONObject().apply {
          put("guestPlayerId", transferInfo.guestPlayerId)
          put("memberPlayerId", transferInfo.memberPlayerId)
          put("transferFromGuest", transferInfo.transferFromGuest)
        }
      } catch (_: JSONException) {
        null
      }
    }

    /**
     * Stores the current and previous values as given, returning null on JSONException.
     */
    private fun accessEventToJson(accessEvent: PlayerAccessEvent): JSONObject? {
      return try {
        JSONObject().apply {
          put("current", accessEvent.current)
          put("previous", accessEvent.previous)
        }
      } catch (_: JSONException) {
        null
      }
    }
  }

  override fun onNetflixUiHidden() {
    Log.debug("nf_AutomationEventHandler", "automation test handler received onNetflixUiHidden")
    AutomationLogger.log(
      context,
      AutomationLogger.Event.ON_NETFLIX_UI_HIDDEN.eventName,
      null,
    )
  }

  /**
   * The shown callback maps to the ON_NETFLIX_UI_VISIBLE event.
   */
  override fun onNetflixUiShown() {
    Log.debug("nf_AutomationEventHandler", "automation test handler received onNetflixUiVisible")
    AutomationLogger.log(
      context,
      AutomationLogger.Event.ON_NETFLIX_UI_VISIBLE.eventName,
      null,
    )
  }

  override fun onPlayerAccessChanged(accessEvent: PlayerAccessEvent) {
    Log.debug("nf_AutomationEventHandler", "automation test handler received onPlayerAccessChanged")
    // If the JSON helper returned null, Kotlin's nullable toString sends the text "null" as the
    // payload.
    AutomationLogger.log(
      context,
      AutomationLogger.Event.ON_USER_STATE_CHANGE.eventName,
      accessEventToJson(accessEvent).toString(),
    )
  }

  override fun onPlayerTransfer(transferInfo: PlayerTransferInfo) {
    Log.debug("nf_AutomationEventHandler", "automation test handler received onPlayerTransfer")
    // As with access changes, a failed serialization is logged as the string "null".
    AutomationLogger.log(
      context,
      AutomationLogger.Event.ON_PLAYER_TRANSFER.eventName,
      transferInfoToJson(transferInfo).toString(),
    )
  }
}
