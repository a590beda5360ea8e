/*
 * Keeps updateOnNrtsRelationEvent's state between suspensions; unlike the other continuations in
 * this package, its completion parameter is nullable. Resumption stores the Result and calls the
 * method again with this continuation as the fourth argument.
 */
package com.netflix.games.social.db

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of [SocialDatabaseManager.updateOnNrtsRelationEvent]. */
internal class SocialDatabaseManagerUpdateOnNrtsRelationEvent(
    private val manager: SocialDatabaseManager,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var label = 0
    var result: Any? = null
    var l1: Any? = null
    var l2: Any? = null
    var l0: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Label 1 becomes -2147483647.
        this.label = label or Int.MIN_VALUE
        return manager.updateOnNrtsRelationEvent(null, null, null, this)
    }
}
