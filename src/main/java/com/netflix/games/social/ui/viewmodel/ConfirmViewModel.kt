/*
 * Confirmation screen model that keeps its parent's social action handling and adds one completion
 * signal. Whenever an action result, event result or handled event is reported as done, completed
 * changes from null to Unit.
 */
package com.netflix.games.social.ui.viewmodel

import com.netflix.cl.model.AppView
import com.netflix.games.social.logging.DefaultSocialLogger
import com.netflix.games.social.logging.SocialLogger
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.viewmodel.action.SocialAction
import com.netflix.mediaclient.ui.common.compose.UiEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ConfirmViewModel(
    repo: SocialRepo,
    view: AppView,
    logger: SocialLogger = DefaultSocialLogger()
) : SocialActionViewModel(repo, view, logger) {

    /**
     * Null until the first success. Nothing here resets it, and StateFlow ignores equal values, so
     * later successes emit nothing new.
     */
    private val completionFlow = MutableStateFlow<Unit?>(null)
    val completed: StateFlow<Unit?>
        get() = completionFlow.asStateFlow()

    /**
     * Returns true without any work, so a forced validate ends loading without an error dialog.
     */
    override suspend fun loadData(): Boolean = true


    override fun onActionResult(done: Boolean, action: SocialAction) {
        // The parent's handling runs before the completion signal is set.
        super.onActionResult(done, action)
        if (done) {
            completionFlow.value = Unit
        }
    }

    override fun onEventResult(done: Boolean, event: UiEvent) {
        super.onEventResult(done, event)
        if (done) {
            completionFlow.value = Unit
        }
    }


    override fun onEventHandled(done: Boolean, event: UiEvent) {
        super.onEventHandled(done, event)
        if (done) {
            completionFlow.value = Unit
        }
    }

    companion object {}
}
