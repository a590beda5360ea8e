/*
 * Resumes printDbForLog: the outcome of the awaited call is kept in result, then printDbForLog
 * runs again with two nulls and this continuation.
 */
package com.netflix.games.social.db

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of [SocialDatabaseManager.printDbForLog]. */
internal class SocialDatabaseManagerPrintDbForLog(
    private val manager: SocialDatabaseManager,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {
    var label = 0
    var l1: Any? = null
    var l0: Any? = null
    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Label 0 turns into Int.MIN_VALUE.
        this.label = label or Int.MIN_VALUE
        return manager.printDbForLog(null, null, this)
    }
}
