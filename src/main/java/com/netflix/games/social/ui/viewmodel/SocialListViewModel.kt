/*
 * Drives a social list screen. It loads a social model for one target into a list state and
 * prepares the report and block confirmation sheets, each tagged with the AppView that opened it.
 * It also runs per-player social actions such as invite, remove, block and unblock through the
 * repository. The list, report and block loads each own a Job, and starting or resetting one
 * cancels the previous job of the same kind. Action progress is kept in a nested snapshot keyed by
 * player id and then by action. Failures are posted as ShowError carrying a RetryEvent, and
 * closing the error dialog sends that event back to the handler.
 */
package com.netflix.games.social.ui.viewmodel

import E5.a_2
import E5.d_2
import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.tracking.SocialEventTracker
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.UiState
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.games.social.ui.models.FriendModel
import com.netflix.games.social.ui.models.ReportModel
import com.netflix.games.social.ui.viewmodel.retry.RetryEvent
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

abstract class SocialListViewModel(
  private val socialRepo: SocialRepo,
  view: AppView,
  private val events: SocialEventTracker,
) : BaseSocialViewModel(view) {
  /**
   * Job of the current list load, replaced by each loadSocialModel call and cancelled by
   * resetList.
   */
  private var loadJob: Job? = null

  private var blockJob: Job? = null

  private var reportJob: Job? = null

  protected val listState: MutableStateFlow<UiState<FriendModel>> =
    MutableStateFlow(UiState.Idle)

  /**
   * Cancels any load still running before going back to Idle, so a late result cannot overwrite
   * the reset state. The optional event is then forwarded to the handler, and the retry flag is
   * not read here.
   */
  protected open fun resetList(retry: Boolean, event: UiEvent?) {
    loadJob?.cancel()
    listState.value = UiState.Idle
    event?.let { uiEventHandler().onUiEvent(it) }
  }

  /**
   * Block sheet state, paired with the AppView that asked for it. UNKNOWN paired with Idle is both
   * the initial and the reset value.
   */
  private val blockState: MutableStateFlow<Pair<AppView, UiState<FriendModel>>> =
    MutableStateFlow(AppView.UNKNOWN to UiState.Idle)

  protected open fun resetBlock(retry: Boolean, event: UiEvent?) {
    blockJob?.cancel()
    blockState.value = AppView.UNKNOWN to UiState.Idle
    event?.let { uiEventHandler().onUiEvent(it) }
  }

  private val reportState: MutableStateFlow<Pair<AppView, UiState<FriendModel>>> =
    MutableStateFlow(AppView.UNKNOWN to UiState.Idle)

  protected open fun resetReport(retry: Boolean, event: RetryEvent?) {
    reportJob?.cancel()
    reportState.value = AppView.UNKNOWN to UiState.Idle
    event?.let { uiEventHandler().onUiEvent(it) }
  }
  /**
   * After the base handling, a dialog whose close event is a RetryEvent dispatches that event
   * again, which is how the retries attached to ShowError below reach the handler. It is final, so
   * subclasses keep this step.
   */
  final override fun post(event: BaseUiEvent.CloseErrorDialog) {
    super.post(event)
    (event.uiEventOnClose as? RetryEvent)?.let { uiEventHandler().onUiEvent(it) }
  }

  /**
   * Built on first access from this view model and its view.
   */
  val clEventHandler: ClEventHandler by lazy { ViewEventHandler(this, view) }

  val listFlow: StateFlow<UiState<FriendModel>>
    get() = listState.asStateFlow()

  val reportFlow: StateFlow<Pair<AppView, UiState<FriendModel>>>
    get() = reportState.asStateFlow()

  val blockFlow: StateFlow<Pair<AppView, UiState<FriendModel>>>
    get() = blockState.asStateFlow()

  private val eventHandler: UiEventHandler = ListUiEventHandler(this)

  override fun uiEventHandler(): UiEventHandler = eventHandler

  // Per-player state of each pending or finished social action.
  private val snapshot =
    MutableStateFlow<d_2<String, d_2<SocialAction, UiState<Unit>>>>(a_2.c())

  val actionsFlow: StateFlow<d_2<String, d_2<SocialAction, UiState<Unit>>>>
    get() = snapshot.asStateFlow()

  /**
   * Posts a Trigger on the live events channel and changes no state here.
   */
  fun postTriggerEvent() {
    liveEvents().postValue(SocialListEvent.Trigger)
  }

  fun reportPlayer(reportModel: ReportModel) {
    Log.d(TAG, "reportPlayer: ${reportModel}.id")
    runAction(
      playerId = reportModel.playerId(),
      action = SocialAction.REPORT,
      call = { socialRepo.reportPlayer(reportModel) },
    )
  }

  /**
   * Loading is set before the launch, so observers see it at once. When the result has no data, a
   * ShowError with ListRetry is posted and nothing here moves the list out of Loading.
   */
  fun loadSocialModel(targetGuid: String) {
    loadJob?.cancel()
    listState.value = UiState.Loading
    loadJob = viewModelScope.launch {
      val result = socialRepo.fetchSocialModel(targetGuid)
      result.data?.let { listState.value = UiState.Success(it) }
        ?: post(
          ShowError(
            true,
            result.error?.code,
            RetryEvent.ListRetry(true),
          ),
        )
    }
  }

  /**
   * Opens the report sheet in two steps: Loading for appView first, then the fetched model through
   * showReportData. When isEnabled() is false, a ShowError with ReportRetry is posted and no fetch
   * starts.
   */
  fun showReportConfirmation(targetGuid: String, appView: AppView) {
    Log.d(TAG, "showReportConfirmationBottomSheet: ${targetGuid}")
    reportJob?.cancel()
    viewModelScope.launch { reportState.value = appView to UiState.Loading }
    if (!isEnabled().value) {
      post(
        ShowError(
          true,
          -7,
          RetryEvent.ReportRetry(true),
        ),
      )
      return
    }
    reportJob = viewModelScope.launch {
      val result = socialRepo.fetchSocialModel(targetGuid)
      result.data?.let { showReportData(model = it, appView = appView) }
        ?: post(
          ShowError(
            true,
            result.error?.code,
            RetryEvent.ReportRetry(true),
          ),
        )
    }
  }

  /**
   * Can also be called directly when the model is already at hand. Cancelling reportJob first
   * stops a pending fetch from replacing this model later.
   */
  fun showReportData(model: FriendModel, appView: AppView) {
    reportJob?.cancel()
    reportState.value = appView to UiState.Success(model)
  }

  /**
   * Same flow as showReportConfirmation, using blockState, blockJob and BlockRetry.
   */
  fun showBlockConfirmation(targetGuid: String, appView: AppView) {
    Log.d(TAG, "showBlockConfirmationBottomSheet: ${targetGuid}")
    blockJob?.cancel()
    viewModelScope.launch { blockState.value = appView to UiState.Loading }
    if (!isEnabled().value) {
      post(
        ShowError(
          true,
          -7,
          RetryEvent.BlockRetry(true),
        ),
      )
      return
    }
    blockJob = viewModelScope.launch {
      val result = socialRepo.fetchSocialModel(targetGuid)
      result.data?.let { showBlockData(it, appView) }
        ?: post(
          ShowError(
            true,
            result.error?.code,
            RetryEvent.BlockRetry(true),
          ),
        )
    }
  }

  fun showBlockData(model: FriendModel, appView: AppView) {
    blockJob?.cancel()
    blockState.value = appView to UiState.Success(model)
  }

  /**
   * Silent only changes the success case, where runAction stores Idle instead of Success. Errors
   * still become Failure and still post the dialog.
   */
  fun sendFriendInvite(playerId: String, silent: Boolean) {
    Log.d(TAG, "sendFriendInvite: ${playerId}")
    runAction(
      playerId = playerId,
      action = SocialAction.INVITE,
      call = { socialRepo.sendInvite(it) },
      silent = silent,
    )
  }

  fun removeFriend(playerId: String) {
    Log.d(TAG, "removeFriend: ${playerId}")
    runAction(
      playerId = playerId,
      action = SocialAction.REMOVE_FRIEND,
      call = { socialRepo.removeFriend(it) },
    )
  }

  fun unblockPlayer(playerId: String, silent: Boolean) {
    Log.d(TAG, "unblockPlayer: ${playerId}")
    runAction(
      playerId = playerId,
      action = SocialAction.UNBLOCK,
      call = { socialRepo.unblockPlayer(it) },
      silent = silent,
    )
  }

  fun acceptIncomingInvite(playerId: String, silent: Boolean) {
    Log.d(TAG, "acceptIncomingInvite: ${playerId}")
    runAction(
      playerId = playerId,
      action = SocialAction.ACCEPT_INVITE,
      call = { socialRepo.acceptInvite(it) },
      silent = silent,
    )
  }

  fun declineIncomingInvite(playerId: String, silent: Boolean) {
    Log.d(TAG, "declineIncomingInvite: ${playerId}")
    runAction(
      playerId = playerId,
      action = SocialAction.DECLINE_INVITE,
      call = { socialRepo.declineInvite(it) },
      silent = silent,
    )
  }

  fun blockPlayer(playerId: String) {
    Log.d(TAG, "blockPlayer: ${playerId}")
    runAction(
      playerId = playerId,
      action = SocialAction.BLOCK,
      call = { socialRepo.blockPlayer(it) },
    )
  }

  /**
   * Shared path for every player action. It marks the action Loading, calls call with playerId in
   * viewModelScope, and maps the result: an error gives Failure (plus a ShowError with ActionRetry
   * when showError is set), otherwise silent gives Idle and anything else gives Success. For
   * example, blockPlayer("p1") stores Loading under p1 and BLOCK, then Success on a clean result.
   * Repeated calls are not merged: each launches its own call, and the final writes land in
   * completion order. Every caller here keeps the defaults for refetchModel and showError.
   */
  private fun runAction(
    playerId: String,
    action: SocialAction,
    call: suspend (String) -> NetflixResult<SocialOperationResult>,
    silent: Boolean = false,
    refetchModel: Boolean = true,
    showError: Boolean = true,
  ) {
    setActionState(playerId, action, UiState.Loading)
    viewModelScope.launch {
      val success = call(playerId)
      val error = success.error
      val state: UiState<Unit> = when {
        error != null -> {
          Log.e(
            TAG,
            "invokeSocialActionWithStateUpdate: ${error.code} ${error.message}",
          )
          if (showError) {
            post(
              ShowError(
                true,
                error.code,
                RetryEvent.ActionRetry(playerId, action),
              ),
            )
          }
          UiState.Failure(error)
        }
        silent -> UiState.Idle
        else -> UiState.Success(Unit)
      }
      // The model is refetched before the final action state is published.
      if (refetchModel && success.data != null) {
        socialRepo.fetchSocialModel(playerId)
      }
      setActionState(playerId, action, state)
    }
  }

  /**
   * Rebuilds both map levels instead of changing them in place, so each emission is a new value.
   * update reruns the lambda if another writer changed the snapshot in between, so concurrent
   * actions for different players are not lost. A player with no entry starts from a_2.c().
   */
  private fun setActionState(
    playerId: String,
    action: SocialAction,
    state: UiState<Unit>,
  ) {
    snapshot.update { current ->
      val mutable = current.toMutableMap()
      val perPlayer = mutable.getOrDefault(playerId, a_2.c()).toMutableMap()
      perPlayer[action] = state
      mutable[playerId] = a_2.f(perPlayer)
      a_2.f(mutable)
    }
  }

  /**
   * Removes only this action's entry. The player's key stays, possibly with an empty inner map,
   * and clearing an action that is absent just writes an unchanged copy.
   */
  fun clearActionState(playerId: String, action: SocialAction) {
    snapshot.update { current ->
      val mutable = current.toMutableMap()
      val perPlayer = mutable.getOrDefault(playerId, a_2.c()).toMutableMap()
      perPlayer.remove(action)
      mutable[playerId] = a_2.f(perPlayer)
      a_2.f(mutable)
    }
  }

  companion object {
    private const val TAG = "SocialListViewModel"
  }
}
