/*
 * Merges the bridge's events with the events of its own timer. load restarts the timer and opens
 * the view, and a WebViewReady or ShowError passing through events stops the timer. If the timeout
 * passes first, the timer emits ShowError 8003 and then RenderFailed.
 */
package com.netflix.games.social.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.netflix.games.social.ui.WebViewConfig
import com.netflix.games.social.ui.webview.BridgeImpl
import com.netflix.games.social.ui.webview.SocialWebViewType
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The social web view activity's model: it opens a view of the web app through the [bridge], and
 * reports a view that is not ready within the open-view timeout as error 8003.
 */
class WebViewModel(private val bridge: BridgeImpl, private val config: WebViewConfig = WebViewConfig()) : ViewModel() {
    /**
     * Has room for the timer's two events; a shared flow keeps no replay, so they are lost if
     * nothing collects events at that moment.
     */
    private val timeouts = MutableSharedFlow<WebViewEvent>(extraBufferCapacity = 2)
    private var timer: Job? = null

    /**
     * The bridge's events from the model's creation on: the activity opens the view before its
     * collection of [events] starts, and what the bridge says meanwhile (an error) is kept for it.
     */
    private val bridgeEvents = Channel<WebViewEvent>(Channel.UNLIMITED).also { events ->
        viewModelScope.launch(start = CoroutineStart.UNDISPATCHED) { bridge.events().collect { events.send(it) } }
    }

    fun events(): Flow<WebViewEvent> =
        merge(bridgeEvents.receiveAsFlow(), timeouts).onEach {
            if (it == WebViewEvent.WebViewReady || it is WebViewEvent.ShowError) timer?.cancel()
        }

    fun load(type: SocialWebViewType, playerId: String?) {
        // A new load drops the earlier timer, so only the latest view can time out.
        timer?.cancel()
        timer = viewModelScope.launch {
            // The timeout is given in seconds: a value of 10 waits 10_000 ms.
            delay(config.openViewTimeoutSeconds * 1000L)
            timeouts.emit(WebViewEvent.ShowError(8003, ErrorType.BRIDGE))
            timeouts.emit(WebViewEvent.RenderFailed)
        }
        // The timer starts before the view opens, so a ready event that the bridge sends at once
        // still finds a timer to cancel.
        bridge.openView(type, playerId)
    }
}

class WebViewModelFactory(private val bridge: BridgeImpl) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = WebViewModel(bridge) as T
}
