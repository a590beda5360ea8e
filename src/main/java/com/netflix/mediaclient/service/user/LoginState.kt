/*
 * Turns the user agent's login and logout callbacks into a cold flow of true and false. Each
 * collector registers its own listener, and that listener is removed when collection stops.
 */
package com.netflix.mediaclient.service.user

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** Whether the user is logged in, each time a login or logout changes it. */
fun UserAgent.loginStateFlow(): Flow<Boolean> = callbackFlow {
    val listener = object : UserStatusListener {
        override fun onLogin() {
            trySend(true)
        }

        override fun onLogout(reason: UserAgent.LogoutReason?) {
            trySend(false)
        }
    }
    addListener(listener)
    awaitClose { removeListener(listener) }
}
