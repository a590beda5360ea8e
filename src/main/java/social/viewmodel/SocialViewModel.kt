/*
 * Shared base for the social screens, adding per-player state flows to BaseUiViewModel. Each flow
 * has a job that can be cancelled. launchWithPending marks a player action as in flight in
 * pendingRequests and runs the request on viewModelScope. It then clears the mark, may show an
 * error, and may trigger a Refresh. The finish methods cancel their job, reset their state and
 * replay a success payload through uiEventHandler.
 */
package social.viewmodel

import androidx.lifecycle.viewModelScope
import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.ui.SocialRepo
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import social.collections.PendingMaps
import social.events.PlayerReportPayload
import social.relations.ReportAction
import social.state.EmptyState
import social.state.ErrorState
import social.state.SocialPlayerLoadingResult

abstract class SocialViewModel(val socialRepo: SocialRepo) : BaseUiViewModel() {
  protected val playerState: MutableStateFlow<SocialPlayerLoadingResult> = MutableStateFlow(ErrorState)
  protected var playerJob: Job? = null
  protected val sendState: MutableStateFlow<SocialPlayerLoadingResult> = MutableStateFlow(ErrorState)
  var sendJob: Job? = null
  override val uiEventHandler: UiEventHandler = SocialEventHandler(this)
  protected val inviteState: MutableStateFlow<SocialPlayerLoadingResult> = MutableStateFlow(ErrorState)
  var inviteJob: Job? = null

  // in-flight actions, keyed by player id and then by action
  private val pendingRequests = MutableStateFlow(PendingMaps.empty())

  /**
   * Runs the base close logic first, then also forwards a PlayerReportPayload follow-up event
   * through uiEventHandler.
   */
  final override fun onCloseErrorDialog(closeErrorDialogEvent: BaseUiEvent.CloseErrorDialog) {
    super.onCloseErrorDialog(closeErrorDialogEvent)
    when (val closeEvent = closeErrorDialogEvent.uiEventOnClose) {
      is PlayerReportPayload -> {
        uiEventHandler.onUiEvent(closeEvent)
      }
    }
  }

  /**
   * Cancels any earlier load and resets the state to EmptyState before starting, so only the
   * latest load keeps running.
   */
  fun loadPlayer(playerId: String) {
    playerJob?.cancel()
    playerState.value = EmptyState
    playerJob = viewModelScope.launch { loadPlayerCoroutine(playerId) }
  }

  open fun cancelPlayerLoad(animate: Boolean) {
    playerJob?.cancel()
    playerState.value = ErrorState
  }

  fun addPendingRequest(playerId: String, action: ReportAction, state: SocialPlayerLoadingResult) {
    pendingRequests.update {
      // Copies the outer map and this player's inner map, using an empty one if absent, so the
      // previous snapshot is never changed. Inside update this lets a retried lambda rebuild its
      // result. Adding the same action twice replaces its state.
      val playerActions = it.toMutableMap().getOrDefault(playerId, PendingMaps.empty()).toMutableMap()
      playerActions[action] = state
      PendingMaps.wrap(it.toMutableMap().also { map ->
        map[playerId] = PendingMaps.wrap(playerActions)
      })
    }
  }

  fun launchWithPending(
    playerId: String,
    action: ReportAction,
    request: suspend (String) -> NetflixResult<SocialOperationResult>,
    refreshOnSuccess: Boolean = true,
    refreshOnFailure: Boolean = true,
    showErrorOnFailure: Boolean = true,
  ) {
    addPendingRequest(playerId, action, EmptyState)
    viewModelScope.launch {
      val result = request(playerId)
      // The pending mark is removed before the result is checked, so it clears on both success and
      // failure.
      removePendingRequest(playerId, action)
      val success = result.error == null
      if (!success && showErrorOnFailure) {
        showError(ErrorDialogState(true))
      }
      // Whether to refresh depends on the outcome. For example, with refreshOnSuccess set to
      // false, a failed request still refreshes because refreshOnFailure defaults to true.
      if (if (success) refreshOnSuccess else refreshOnFailure) {
        // Sent to the base eventHandler, so launchRefresh runs even if a subclass handler
        // overrides uiEventHandler.
        eventHandler.onUiEvent(BaseUiEvent.Refresh)
      }
    }
  }

  /**
   * The player's key stays in the map with a smaller or empty inner map, rather than being
   * removed.
   */
  private fun removePendingRequest(playerId: String, action: ReportAction) {
    pendingRequests.update {
      PendingMaps.wrap(it.toMutableMap().also { map ->
        val playerActions = map.getOrDefault(playerId, PendingMaps.empty()).toMutableMap()
        playerActions.remove(action)
        map[playerId] = PendingMaps.wrap(playerActions)
      })
    }
  }

  open fun finishSend(animate: Boolean, successEvent: PlayerReportPayload?) {
    sendJob?.cancel()
    sendState.value = ErrorState
    successEvent?.let { uiEventHandler.onUiEvent(it) }
  }

  companion object {
    const val DEFAULT_PAGE = 0
  }

  open fun finishInvite(animate: Boolean, successEvent: PlayerReportPayload?) {
    inviteJob?.cancel()
    inviteState.value = ErrorState
    successEvent?.let { uiEventHandler.onUiEvent(it) }
  }
}
