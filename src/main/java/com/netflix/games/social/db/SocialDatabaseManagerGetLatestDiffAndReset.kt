/*
 * Keeps rejectPlayerInvite's suspended state and, when resumed, stores the Result in result before
 * handing this continuation back to rejectPlayerInvite.
 */
package com.netflix.games.social.db

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of [SocialDatabaseManager.rejectPlayerInvite]. */
internal class SocialDatabaseManagerRejectPlayerInvite(
    private val manager: SocialDatabaseManager,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {
    var label = 0
    var l1: Any? = null
    var l2: Any? = null
    var result: Any? = null
    var l0: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The OR leaves the state number in the low bits, so 2 becomes -2147483646.
        this.label = label or Int.MIN_VALUE
        return manager.rejectPlayerInvite(null, this)
    }
}
