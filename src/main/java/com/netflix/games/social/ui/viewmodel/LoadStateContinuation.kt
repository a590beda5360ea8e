/*
 * Holds the suspension state of SocialViewModel.loadState and, when resumed, stores the result and
 * calls loadState again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.netflix.games.social.ui.viewmodel

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class LoadStateContinuation(
    private val owner: SocialViewModel,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    /**
     * Its sign bit is set by invokeSuspend on each resume.
     */
    var label: Int = 0

    var result: Any? = null

    var spilledObject1: Any? = null

    var spilledObject2: Any? = null

    var spilledInt: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the continuation as resumed
        this.label = this.label or Integer.MIN_VALUE
        // Passes this object back so loadState can read the saved fields.
        return this.owner.loadState(this)
    }
}
