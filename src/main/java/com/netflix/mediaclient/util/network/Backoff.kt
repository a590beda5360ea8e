/*
 * Stateful: each nextDelayMs call may advance the sequence, and reset returns it to the start;
 * canRetry may be overridden to limit attempts.
 */
package com.netflix.mediaclient.util.network

/**
 * How long to wait before the next retry of a connection.
 */
interface Backoff {
    fun nextDelayMs(): Long

    /** Whether another retry may be made; the delays only grow to their cap, so one always may. */
    fun canRetry(): Boolean = true

    /** Starts the delays over, after a retry succeeded. */
    fun reset()
}
