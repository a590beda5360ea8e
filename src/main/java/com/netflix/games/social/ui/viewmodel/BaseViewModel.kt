package com.netflix.games.social.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.mediaclient.ui.SingleLiveEvent
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Base View Model. Gives basic support of:
 * - Association with an [AppView]
 * - View model UI event handling
 * - Show errors
 * - Loading state and screen events
 */
abstract class BaseViewModel(val appView: AppView) : ViewModel() {

    /**
     * A single object backs both mutableScreenEvents and screenEvents, so subclasses and observers
     * share the same events.
     */
    private val liveEvent = SingleLiveEvent<ScreenEvent>()
    /**
     * Starts true, so the screen shows loading before the first validate call.
     */
    private val loadingFlow = MutableStateFlow(true)
    private val errorFlow = MutableStateFlow(ShowError(false))
    private val dismissFlow = MutableStateFlow(true)
    private val validFlow = MutableStateFlow(true)


    open val eventHandler: UiEventHandler = BaseViewModelUiEventHandler(this)
    private var showBackNavigation = true


    protected val mutableScreenEvents: SingleLiveEvent<ScreenEvent>
        get() = liveEvent

    val screenEvents: SingleLiveEvent<ScreenEvent>
        get() = liveEvent

    /**
     * Metric is true if there is loading in progress.
     */
    val loadingState: StateFlow<Boolean>
        get() = loadingFlow.asStateFlow()

    /**
     * The error dialog state currently shown to the user.
     */
    val errors: StateFlow<ShowError>
        get() = errorFlow.asStateFlow()

    /**
     * The last value passed to [validate].
     */
    val dismissed: StateFlow<Boolean>
        get() = dismissFlow.asStateFlow()

    /**
     * True until [validate] starts loading the data.
     */
    val valid: StateFlow<Boolean>
        get() = validFlow.asStateFlow()

    abstract suspend fun loadData(): Boolean

    /**
     * Sets the loading state and triggers loading state
     * update.
     */
    fun setLoading(loading: Boolean) {
        loadingFlow.update { loading }
    }


    /**
     * Loads the data once, on the first call with [force] set while [valid] is still true.
     */
    fun validate(force: Boolean) {
        // The lambda's result becomes the new valid value. Returning false after launching the
        // load makes every later validate call keep false and skip loading.
        validFlow.update { valid ->
            if (!valid) {
                valid
            } else {
                if (force) {
                    viewModelScope.launch {
                        // The spinner shows only while showBackNavigation is set. A successful
                        // load clears that flag.
                        if (showBackNavigation) {
                            setLoading(true)
                        }
                        var ok = true
                        try {
                            ok = loadData()
                            if (!ok) {
                                // While showBackNavigation is set, closing the error dialog
                                // navigates back. Otherwise the dialog closes without an event.
                                val event = if (showBackNavigation) BaseUiEvent.NavigationBack else null
                                showError(ShowError(true, onClose = event))
                            }
                        } finally {
                            // If loadData returns false, loading stays on and the error dialog
                            // shows over it. On success, or when loadData throws (ok is still
                            // true), loading is cleared and the exception propagates.
                            if (ok) {
                                showBackNavigation = false
                                setLoading(false)
                            }
                        }
                    }
                    false
                } else {
                    true
                }
            }
        }
        // Records force even when no load was started.
        dismissFlow.value = force
    }

    /**
     * Dismisses the error dialog.
     */
    open fun dismissErrorDialog(dialog: BaseUiEvent.CloseErrorDialog) {
        // The dialog is cleared before the close event runs, so the handler sees no error showing.
        showError(ShowError(false))
        val event = dialog.uiEventOnClose
        // A null or non-BaseUiEvent close event only dismisses the dialog.
        if (event is BaseUiEvent) {
            eventHandler.onUiEvent(event)
        }
    }

    /**
     * Sets the error to show to the user.
     */
    fun showError(show: ShowError) {
        errorFlow.update { show }
    }

    internal fun postDismissEvent() {
        // postValue allows these calls from background threads.
        liveEvent.postValue(ScreenEvent.Dismiss)
    }

    internal fun postNavigateBackEvent() {
        liveEvent.postValue(ScreenEvent.NavigateBack)
    }

    internal fun postCloseEvent() {
        liveEvent.postValue(ScreenEvent.Close)
    }
}
