package com.netflix.depp.api

import com.netflix.mediaclient.Log

/**
 * By default events are only logged and otherwise dropped, so callers must supply handlers.
 * onPageAction suspends and needs a coroutine.
 */
data class EventCallbacks(
    /**
     * whether the implementation is being rendered in inspection mode
     */
    val isInspectionMode: Boolean = false,
    /**
     * provide the ability for the user to handle the outcome of their interaction
     */
    val onUiEvent: (UiEvent<*, UiEvent.UserAction>) -> Unit = {
        Log.print("Pinot", "Unhandled User Interaction: $it")
    },
    /**
     * provide the ability for the user to handle system events
     */
    val onPageAction: suspend (UiEvent<*, UiEvent.PageAction>) -> Unit = {
        Log.print("Pinot", "Unhandled System Event: $it")
    },
)
