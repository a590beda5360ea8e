/*
 * Base view model holding the shared UI state: a loading dialog, a refreshing flag, an error
 * dialog and the connection status. setRefreshing receives connectivity changes and starts a
 * pending refresh once a connection exists. launchRefresh runs the subclass's refreshData on
 * viewModelScope. The first successful load hides the dialog, and later refreshes use isRefreshing
 * instead. Common UI events pass through the inner handler and become navigation events, refreshes
 * or error-close handling.
 */
package social.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.mediaclient.ui.SingleLiveEvent
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

abstract class BaseUiViewModel : ViewModel() {
  val navigationEvents = SingleLiveEvent<SocialNavigationStage>()
  val isRefreshing: MutableStateFlow<Boolean> = MutableStateFlow(false)
  protected val dialogVisible = MutableStateFlow(true)
  /**
   * Subclasses override this to use their own handler, while eventHandler always stays the base
   * handler.
   */
  open val uiEventHandler: UiEventHandler
    get() = eventHandler
  val eventHandler: UiEventHandler = EventHandlerImpl()
  protected val errorState = MutableStateFlow(ErrorDialogState(false))

  private var firstLoad = true
  val connectionState: MutableStateFlow<Boolean> = MutableStateFlow(true)
  val pendingRefresh = MutableStateFlow(true)

  /**
   * The error dialog is hidden first, then its follow-up BaseUiEvent goes through uiEventHandler,
   * so an overriding subclass handler receives it.
   */
  open fun onCloseErrorDialog(closeErrorDialogEvent: BaseUiEvent.CloseErrorDialog) {
    showError(ErrorDialogState(false)) // clear the dialog
    when (val closeEvent = closeErrorDialogEvent.uiEventOnClose) {
      is BaseUiEvent -> {
        uiEventHandler.onUiEvent(closeEvent)
      }
    }
  }

  abstract suspend fun refreshData(): Boolean

  fun showError(showError: ErrorDialogState) {
    errorState.value = showError
  }

  fun setDialogVisible(visible: Boolean) {
    dialogVisible.value = visible
  }

  /**
   * A refresh is launched only while pendingRefresh is true. When connected, the refresh launches
   * and the flag clears. When offline, the flag stays set so a later connected call can refresh.
   * For example, calls with false and then true keep the flag on the first call and launch on the
   * second. Once the flag is cleared, calls only record the connection state.
   */
  fun setRefreshing(isConnected: Boolean) {
    pendingRefresh.update { pendingRefresh ->
      if (pendingRefresh) {
        if (isConnected) {
          launchRefresh()
          false
        } else {
          true
        }
      } else {
        false
      }
    }
    connectionState.value = isConnected
  }

  private fun launchRefresh() {
    viewModelScope.launch {
      // firstLoad flips only after a successful refresh, so a failed first load shows the blocking
      // dialog again on the next try.
      if (firstLoad) {
        setDialogVisible(true)
      } else {
        isRefreshing.value = true
      }
      var success = true
      try {
        success = refreshData()
        if (!success) {
          // During the first load, closing the error dialog sends NavigationBack. After that, the
          // dialog closes with no follow-up event.
          showError(ErrorDialogState(true, onClose = if (firstLoad) BaseUiEvent.NavigationBack else null))
        }
      } finally {
        if (success) {
          firstLoad = false
          setDialogVisible(false)
        }
        // The refreshing flag is cleared whether the refresh succeeds, fails or throws.
        isRefreshing.value = false
      }
    }
  }

  /**
   * The base class handles some common UI events shared by all the pages
   */
  private inner class EventHandlerImpl : UiEventHandler {
    override fun onUiEvent(uiEvent: UiEvent) {
      when (uiEvent) {
        is BaseUiEvent.BackToGame -> navigationEvents.postValue(SocialNavigationStage.BackToGameEvent)
        is BaseUiEvent.NavigationBack -> navigationEvents.postValue(SocialNavigationStage.ZenvaDexHelper)
        is BaseUiEvent.Refresh -> launchRefresh()
        is BaseUiEvent.CloseErrorDialog -> onCloseErrorDialog(uiEvent)
        is BaseUiEvent.RetryConnectivity -> navigationEvents.postValue(SocialNavigationStage.AchievementDatabase2)
      }
    }
  }
}
