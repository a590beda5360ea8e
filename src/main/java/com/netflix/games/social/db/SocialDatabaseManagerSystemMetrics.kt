/*
 * Saves setNotified's progress across a suspension and, on resumption, records the Result and
 * calls setNotified again with this continuation last.
 */
package com.netflix.games.social.db

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of [SocialDatabaseManager.setNotified]. */
internal class SocialDatabaseManagerSetNotified(
    private val manager: SocialDatabaseManager,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {
    var l1: Any? = null
    var label = 0
    var result: Any? = null
    var l0: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Adds only the sign bit, so state 1 becomes -2147483647.
        this.label = label or Int.MIN_VALUE
        return manager.setNotified(null, null, this)
    }
}
