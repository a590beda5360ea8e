/*
 * Holds the online visibility setting for a screen. It loads the setting from the repo on the
 * first forced validate and saves changes back. Both paths run the repo call on the IO dispatcher
 * and write into a nullable state flow exposed as visibility, where null means nothing has loaded
 * yet. A failed save raises an error dialog and leaves the shown value unchanged. Two handlers
 * built with this instance route events back into it.
 */
package com.netflix.games.social.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.games.social.logging.DefaultSocialLogger
import com.netflix.games.social.logging.SocialLogger
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * View model for the online visibility setting.
 */
open class OnlineVisibilityViewModel(
    private val repo: SocialRepo,
    view: AppView,
    internal val logger: SocialLogger = DefaultSocialLogger()
) : BaseViewModel(view) {

    private val flow = MutableStateFlow<OnlineVisibilitySetting?>(null)

    /**
     * On-line visibility setting.
     */
    val visibility: StateFlow<OnlineVisibilitySetting?>
        get() = flow.asStateFlow()

    val clEventHandler: ClEventHandler = OnlineVisibilityClEventHandler(this)
    /**
     * Final, so subclasses cannot swap the handler that dismissErrorDialog in BaseViewModel calls.
     */
    final override val eventHandler: UiEventHandler = OnlineVisibilityUiEventHandler(this)


    /**
     * Saves the on-line visibility value through the repo.
     */
    fun saveVisibility(value: OnlineVisibilitySetting) {
        // Set before the launch so the indicator shows at once. The finally block clears it even
        // if the repo call throws.
        setLoading(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = repo.updateOnlineVisibility(value)
                // Success means non-null data. The state then takes the value passed in, not what
                // the repo returned.
                if (result.data != null) {
                    flow.update { value }
                } else {
                    showError(ShowError(true))
                }
            } finally {
                setLoading(false)
            }
        }
    }

    final override suspend fun loadData(): Boolean = withContext(Dispatchers.IO) {
        val result = repo.getOnlineVisibility()
        val data = result.data
        if (data != null) {
            // Data and error are checked separately. A result with no data and no error keeps the
            // old value but still returns true, so no error dialog appears.
            flow.value = data
        }
        result.error == null
    }


    companion object {}
}
