/*
 * Gives launches one shared coroutine context element.
 */
package com.netflix.mediaclient.util

import kotlin.coroutines.CoroutineContext

/** What the screens' view models add to a launch: the shared handler that logs uncaught exceptions. */
object CoroutineUtil {
    /**
     * A getter, so every read returns handler's value.
     */
    val coroutineContext: CoroutineContext get() = handler
}
