/*
 * Coroutine exception handler that logs each exception it receives at error level, under the view
 * model's log tag, and takes no further action.
 */
package com.netflix.mediaclient.ui.menu

import com.netflix.mediaclient.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class MenuSettingsViewModelExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The string template logs only the exception's toString form, not its stack trace.
        Log.e(MenuSettingsViewModel.Companion.getLogTag(), "CoroutineExceptionHandler caught exception $exception")
    }
}
