/*
 * Resumes blockPlayer after a suspension by storing the incoming Result in result and calling
 * blockPlayer again with this continuation as its last argument.
 */
package com.netflix.games.social.db

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of [SocialDatabaseManager.blockPlayer]. */
internal class SocialDatabaseManagerBlockPlayer(
    private val manager: SocialDatabaseManager,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0
    var l0: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Label 2 becomes -2147483646 here; only the sign bit changes.
        this.label = label or Int.MIN_VALUE
        return manager.blockPlayer(null, this)
    }
}
