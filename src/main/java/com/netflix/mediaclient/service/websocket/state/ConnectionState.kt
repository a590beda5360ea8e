/*
 * OPENING, OPEN and AUTHENTICATED count as open or opening in ConnectionStateTracker.
 */
package com.netflix.mediaclient.service.websocket.state

/** Where the websocket bridge's connection stands. */
enum class ConnectionState {
    CLOSED,
    OPENING,
    OPEN,
    AUTHENTICATED,
    FAILED,
}
