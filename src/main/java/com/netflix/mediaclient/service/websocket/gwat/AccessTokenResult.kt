/*
 * Models the token request outcome as a sealed interface, so a when over it is exhaustive. Success
 * always has non-null gwat and nonce with OK status. Failure carries only its status code and
 * message, with both token fields null.
 */
package com.netflix.mediaclient.service.websocket.gwat

import com.netflix.mediaclient.StatusCode

sealed interface AccessTokenResult {
    val statusCode: StatusCode
    val nonce: String?
    val gwat: String?

    data class Success(
        override val gwat: String,
        override val nonce: String
    ) : AccessTokenResult {
        override val statusCode: StatusCode = StatusCode.OK

        companion object {
            const val LENGTH = 8
        }
    }

    data class Failure(
        override val statusCode: StatusCode,
        private val errorMessage: String?
    ) : AccessTokenResult {
        override val nonce: String? = null
        override val gwat: String? = null
    }
}
