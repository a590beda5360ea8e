/*
 * Logs uncaught coroutine failures under the social UI tag, recording only the exception message.
 */
package com.netflix.games.social.ui.b

import com.netflix.mediaclient.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The given key becomes this element's context key, so contexts look it up as their exception
 * handler.
 */
class SocialUiExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.error("nf_socialUiAgentImpl", "SocialUiAgent Failed", exception.message)
    }

}
