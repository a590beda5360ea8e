/*
 * Carries updateEntry's state through a suspension; invokeSuspend puts the incoming Result in
 * result and re-enters updateEntry with this continuation.
 */
package com.netflix.games.social.db

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of [SocialDatabaseManager.updateEntry]. */
internal class SocialDatabaseManagerUpdateEntry(
    private val manager: SocialDatabaseManager,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var l0: Any? = null
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Label 0 becomes -2147483648, with the other bits unchanged.
        this.label = label or Int.MIN_VALUE
        return manager.updateEntry(null, this)
    }
}
