/*
 * Carries the reason a gaming web socket token request failed, and toString prints it under a
 * GraphQL-style label.
 */
package app.ngp

import app.media.GamingWebSocketTokenFailureReason

data class GamingWebSocketTokenFailure(
    val reason: GamingWebSocketTokenFailureReason
) {
    override fun toString(): String = "OnNGPCreateGamingWebSocketAccessTokenFailure(reason=$reason)"
}
