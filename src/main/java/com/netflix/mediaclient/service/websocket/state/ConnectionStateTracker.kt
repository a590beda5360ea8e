/*
 * The mark methods move state through OPENING, OPEN, AUTHENTICATED and then FAILED or CLOSED.
 * onCloseRequested and countFailure set what shouldReopen and shouldBackOff later report. state is
 * volatile, so currentState reads it without the lock that the other state methods take.
 */
package com.netflix.mediaclient.service.websocket.state

import com.netflix.games.internal.Clock

/**
 * The websocket bridge's connection state, with what decides a reopen: whether this side asked to
 * close (and then whether to reopen), whether the open was forced, and how many opens in a row have
 * failed (after [MAX_FAST_RETRIES] the bridge backs off).
 */
class ConnectionStateTracker {
    @Volatile
    private var state = ConnectionState.CLOSED
    private var closeRequested = false
    private var reopenAfterClose = false
    private var forcedReopen = false
    private var failures = 0
    private var openingSince = 0L
    private var openDuration = 0L

    fun currentState(): ConnectionState = state

    @Synchronized
    fun isOpenOrOpening(): Boolean =
        state == ConnectionState.OPENING || state == ConnectionState.OPEN || state == ConnectionState.AUTHENTICATED

    @Synchronized
    fun markOpening(force: Boolean) {
        state = ConnectionState.OPENING
        forcedReopen = force
        // Clears any earlier close request, so a close during this attempt is judged afresh.
        closeRequested = false
        openingSince = Clock.now()
    }

    @Synchronized
    fun markOpen() {
        state = ConnectionState.OPEN
        failures = 0
        // Opening at clock 1000 and open at 1250 gives an openDuration of 250.
        openDuration = Clock.now() - openingSince
    }

    @Synchronized
    fun markAuthenticated() {
        state = ConnectionState.AUTHENTICATED
    }

    @Synchronized
    fun markFailed() {
        state = ConnectionState.FAILED
    }

    @Synchronized
    fun markClosed() {
        state = ConnectionState.CLOSED
    }

    /**
     * This side closes the socket: a close that only drops the socket (a ping timeout, the server's request, a
     * profile change, whose new profile signs in anew) reopens it; a logout, the background or a lost network don't.
     */
    @Synchronized
    fun onCloseRequested(stopPingOnClose: Boolean, closeSocket: Boolean) {
        // With closeSocket true, shouldReopen gives !true || true = true. With false it gives
        // !true || false = false, and the state is already CLOSED.
        closeRequested = true
        reopenAfterClose = closeSocket
        // A close meant to reopen leaves the state for the mark methods to change.
        if (!closeSocket) state = ConnectionState.CLOSED
    }

    @Synchronized
    fun isCloseRequested(): Boolean = closeRequested

    /** After a close: reopen when the server closed on its own, or when this side closed in order to reopen. */
    @Synchronized
    fun shouldReopen(): Boolean = !closeRequested || reopenAfterClose

    @Synchronized
    fun isForcedReopen(): Boolean = forcedReopen

    @Synchronized
    fun countFailure() {
        failures++
    }

    /**
     * With MAX_FAST_RETRIES at 3, the fourth counted failure in a row is the first to back off.
     * markOpen zeroes the count, and markFailed does not add to it.
     */
    @Synchronized
    fun shouldBackOff(): Boolean = failures > MAX_FAST_RETRIES

    fun openDurationMs(): Long = openDuration

    /**
     * Clears the counter and the flags only; state and timing stay as they are.
     */
    @Synchronized
    fun reset() {
        failures = 0
        closeRequested = false
        reopenAfterClose = false
        forcedReopen = false
    }

    private companion object {
        const val MAX_FAST_RETRIES = 3
    }
}
