package com.netflix.mediaclient.util.network

/**
 * How long to wait before the next retry of a connection.
 */
interface Backoff {
    fun nextDelayMs(): Long
}
