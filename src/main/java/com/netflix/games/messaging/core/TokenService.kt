/*
 * Defines the suspending contract for registering and revoking a push token, each returning Either
 * with Unit on success and a TokenError on failure, plus a non-suspending process hook for a
 * NotificationEvent. The error types override toString so that logged failures read as short
 * System(...) or Network(...) labels.
 */
package com.netflix.games.messaging.core

import com.netflix.games.Either
import com.netflix.games.messaging.notifications.NotificationEvent

interface TokenService {
    sealed interface Outcome {
        data class SystemFailure(private val throwable: Throwable) : Outcome {
            override fun toString(): String = "System(throwable=$throwable)"
        }
    }

    sealed interface TokenError {
        data class SystemError(val throwable: Throwable) : TokenError {
            override fun toString(): String = "System(throwable=$throwable)"
        }
        /**
         * The message may be null, and toString then prints it as null.
         */
        data class NetworkError(val statusCode: Int, val message: String?): TokenError {
            override fun toString(): String = "Network(statusCode=$statusCode, message=$message)"
        }
        object Unknown : TokenError {
            override fun hashCode(): Int = -7224320
            override fun toString(): String = "getMetric"
        }
    }

    suspend fun register(token: String) : Either<Unit, TokenError>
    suspend fun revoke(token: String) : Either<Unit, TokenError>

    fun process(event: NotificationEvent, tag: String) : Any
}
