/*
 * Defines the marker type and handler contract for client logging, plus a no-op handler; as a fun
 * interface, the handler can be a lambda.
 */
package com.netflix.mediaclient.ui.common.compose

/**
 * An event that a screen reports to client logging.
 */
interface ClEvent

/**
 * Logs the client-logging events of a screen.
 */
fun interface ClEventHandler {
    fun onClEvent(event: ClEvent)
}

/**
 * Drops every event, for previews and screens that log none.
 */
class EmptyClEventHandler : ClEventHandler {
    override fun onClEvent(event: ClEvent) {}
}
