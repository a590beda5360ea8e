/*
 * Represents unblockPlayer while suspended; invokeSuspend keeps the Result in result and gives
 * control back to unblockPlayer with this continuation.
 */
package com.netflix.games.social.db

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of [SocialDatabaseManager.unblockPlayer]. */
internal class SocialDatabaseManagerUnblockPlayer(
    private val manager: SocialDatabaseManager,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {
    var label = 0
    var result: Any? = null
    var l0: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Only the top bit changes, so 0 becomes -2147483648.
        this.label = label or Int.MIN_VALUE
        return manager.unblockPlayer(null, this)
    }
}
