package com.netflix.mediaclient.service.user

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * a callbackFlow-based API to track the authentication status of the current user
 *
 * The Flow emits `true` every time onLogin() is invoked and `false` on onLogout().
 */
fun loginState(agent: UserAgent): Flow<Boolean> = callbackFlow {
    val listener = object : UserAgentListener() {
        override fun onLogin() {
            // trySend does not suspend; if the flow's buffer is full, this value is dropped.
            trySend(true)
        }

        override fun onLogout(reason: UserAgent.LogoutReason?) {
            trySend(false)
        }
    }

    agent.addListener(listener)

    // Keeps the flow open until the collector cancels, then detaches the listener from the agent.
    awaitClose {
        agent.removeListener(listener)
    }
}
