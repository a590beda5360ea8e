/*
 * Resumes reportPlayer after it suspends by saving the delivered Result and calling reportPlayer
 * again, passing null and this continuation.
 */
package com.netflix.games.social.db

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of [SocialDatabaseManager.reportPlayer]. */
internal class SocialDatabaseManagerReportPlayer(
    private val manager: SocialDatabaseManager,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {
    var label = 0
    var result: Any? = null
    var l0: Any? = null
    var l1: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // A label of 1 turns into -2147483647.
        this.label = label or Int.MIN_VALUE
        return manager.reportPlayer(null, this)
    }
}
