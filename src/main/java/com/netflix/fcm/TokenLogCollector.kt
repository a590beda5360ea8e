/*
 * Receives each debounced token, permission and login triple from the agent's combined stream,
 * logs it, and passes all three values unchanged to the token registry.
 */
package com.netflix.fcm

import com.netflix.games.messaging.push.TokenRegistry
import com.netflix.mediaclient.Log
import kotlinx.coroutines.flow.FlowCollector

class TokenLogCollector(
    private val tokenRegistry: TokenRegistry,
) : FlowCollector<Triple<String?, Boolean, Boolean>> {
    override suspend fun emit(value: Triple<String?, Boolean, Boolean>) {
        val (token, permission, loggedIn) = value
        // The token text is never logged: a non-null token prints as a placeholder and a null
        // prints as null.
        Log.d(
            LOG_TAG,
            "Token=${token?.let { "<redacted>" }}, " +
                "permission=$permission, " +
                "isLoggedIn=$loggedIn",
        )
        tokenRegistry.updateToken(
            token,
            permission,
            loggedIn,
        )
    }
}
