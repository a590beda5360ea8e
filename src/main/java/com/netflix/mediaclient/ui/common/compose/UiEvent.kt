/*
 * Defines the marker type for UI-to-view-model events and the handler contract; being a fun
 * interface, any lambda taking a UiEvent can be a handler.
 */
package com.netflix.mediaclient.ui.common.compose

/**
 * An event that a screen's UI sends to its view model.
 */
interface UiEvent

/**
 * Receives the UI events of a screen.
 */
fun interface UiEventHandler {
    fun onUiEvent(event: UiEvent)
}

/**
 * Drops every event, for previews and screens that send none.
 */
class EmptyUiEventHandler : UiEventHandler {
    override fun onUiEvent(event: UiEvent) {}
}
