/*
 * Wraps the listener-based keyboard source in a cold Flow. Each collector registers its own
 * listener, which emits true when the keyboard is shown and false when it is hidden.
 */
package com.netflix.mediaclient.android.app

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Exposes [KeyboardSource] as a [Flow] of keyboard visibility.
 */
fun KeyboardSource.keyboardVisibility(): Flow<Boolean> =
    callbackFlow {
        val listener = object : KeyboardSource.KeyboardListener {
            override fun onKeyboardShown(source: KeyboardSource) {
                trySend(true)
            }

            override fun onKeyboardHidden(source: KeyboardSource) {
                trySend(false)
            }
        }
        addListener(listener)

        // callbackFlow requires this suspension. It keeps the channel open until collection is
        // cancelled, and then unregisters the listener.
        awaitClose {
            removeListener(listener)
        }
    }
