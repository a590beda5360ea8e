package com.netflix.mediaclient.util

import kotlinx.coroutines.CoroutineExceptionHandler
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Coroutine exception handler that logs the caught exception.
 */
class LoggingExceptionHandler(
    /**
     * Key for [LoggingExceptionHandler] instance in the coroutine context.
     */
    key: CoroutineExceptionHandler.Key,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * Only logs the exception's string form; nothing is rethrown, and the coroutine that failed is
     * not restarted.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.write(
            MenuSettingsViewModel.Companion.logTag,
            "CoroutineExceptionHandler caught exception $exception"
        )
    }
}
