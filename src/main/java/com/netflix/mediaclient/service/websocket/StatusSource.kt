/*
 * Declares what a websocket status source offers: its connection state, whether a message name is
 * enabled, and status collectors. ConnectionStatus is a mutable record of one connection's
 * lifecycle. opening stamps the start time, markOpenAt stamps the open time and clears the forced
 * flag, and markClosed counts closes. Retries are counted against maxRetryCount, which defaults to
 * 4. Equality and hashing look only at state and maxRetryCount.
 */
package com.netflix.mediaclient.service.websocket

import com.netflix.games.internal.Clock
import com.netflix.mediaclient.service.websocket.StatusSource.ConnectionState.*

internal interface StatusSource {

    fun status(): ConnectionState

    fun isEnabled(messageName: String): Boolean

    // collectors
    fun addCollector(collector: StatusCollector)

    enum class ConnectionState {
        CLOSING, CLOSED, OPENING, OPEN, FAILED;
    }

    class ConnectionStatus(
        state: ConnectionState = CLOSED,
        private val maxRetryCount: Int = 4,
    ) {
        var state = state
            private set
        private var retryCount = 0
        private var enabled = true
        private var forced = false
        private var startedAt = Clock.now()
        private var openedAt = 0L
        private var closeCount = 0

        val isForced get() = forced

        val isEnabled get() = enabled

        /**
         * Puts the connection into CLOSING and zeroes the retries and both timestamps, so
         * openDelay reads 0 until opening and markOpenAt run again. closeCount is kept.
         */
        fun reset(force: Boolean, enabled: Boolean) {
            this.state = CLOSING
            this.forced = force
            this.enabled = enabled
            this.retryCount = 0
            this.startedAt = 0L
            this.openedAt = 0L
        }

        val isOpenState get() = state == OPEN || state == OPENING

        fun opening(force: Boolean) {
            this.state = OPENING
            this.startedAt = Clock.now()
            this.forced = force
        }

        fun resetRetries() {
            this.retryCount = 0
            this.enabled = true
        }

        fun markOpen() {
            this.state = OPEN
        }

        /**
         * Only meaningful after opening and then markOpenAt: started at 1000 and opened at 1250
         * gives 250. markOpen changes the state without stamping openedAt.
         */
        val openDelay get() = this.openedAt - this.startedAt

        fun incrementRetry() {
            this.retryCount += 1
        }

        val isClosed get() = state == CLOSED || state == CLOSING

        fun markFailed() {
            this.state = FAILED
        }

        /**
         * With the default cap of 4, the fourth incrementRetry makes this true. resetRetries
         * clears the count and sets enabled back to true.
         */
        val isRetriesExhausted get() = this.retryCount >= this.maxRetryCount

        fun markClosed() {
            this.state = CLOSED
            this.closeCount += 1
        }

        fun markOpenAt() {
            this.state = OPEN
            this.openedAt = Clock.now()
            this.forced = false
        }

        override fun hashCode(): Int {
            var result = state.hashCode()
            result = 31 * result + maxRetryCount.hashCode()
            return result
        }


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ConnectionStatus) return false

            if (state != other.state) return false
            if (maxRetryCount != other.maxRetryCount) return false

            return true
        }

        override fun toString(): String {
            return "Status(_connectionStatus=$state, maxRetryCount=$maxRetryCount)"
        }
    }
}
