/*
 * Carries printDb's suspended state; on resumption invokeSuspend saves the outcome and hands
 * control back to printDb with this continuation.
 */
package com.netflix.games.social.db

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of [SocialDatabaseManager.printDb]. */
internal class SocialDatabaseManagerPrintDb(
    private val manager: SocialDatabaseManager,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {
    var label = 0
    var l0: Any? = null
    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the label's top bit without touching the low bits, so state 0 becomes
        // Int.MIN_VALUE.
        this.label = label or Int.MIN_VALUE
        return manager.printDb(null, this)
    }
}
