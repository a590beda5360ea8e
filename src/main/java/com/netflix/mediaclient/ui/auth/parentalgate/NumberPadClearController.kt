/*
 * Sends one-off reset signals: reset emits to resetEvent, which has no replay or buffer, so only
 * collectors that are active at that moment receive it.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class NumberPadClearController {
    private val resetSignal = MutableSharedFlow<Unit>()
    val resetEvent: SharedFlow<Unit> = resetSignal

    suspend fun reset() {
        resetSignal.emit(Unit)
    }
}
