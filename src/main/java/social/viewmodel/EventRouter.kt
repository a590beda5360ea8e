/*
 * Handles player report events for a PlayerReportViewModel. A submit event produces a reason
 * through report(). The dialog is then shown, and createReport runs on the IO dispatcher in the
 * view model's scope. Every other event goes to the view model's base eventHandler.
 */
package social.viewmodel

import androidx.lifecycle.viewModelScope
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import social.events.PlayerReportEvent
import social.events.SubmitReportEvent

class EventRouter(private val viewModel: PlayerReportViewModel) : UiEventHandler {
  override fun onUiEvent(uiEvent: UiEvent) {
    when (uiEvent) {
      is PlayerReportEvent -> {
        val reason = when (uiEvent) {
          is SubmitReportEvent -> {
            uiEvent.report()
          }
        }
        viewModel.setDialogVisible(true)
        viewModel.viewModelScope.launch(Dispatchers.IO) { createReport(viewModel, reason) }
      }

      // everything else goes to the base event handler
      else -> viewModel.eventHandler.onUiEvent(uiEvent)
    }
  }
}
