/*
 * Saves insertServerList's place across a suspension; when the awaited call completes,
 * invokeSuspend stores its Result and calls insertServerList again, passing null for the three
 * leading parameters and this continuation last.
 */
package com.netflix.games.social.db

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of [SocialDatabaseManager.insertServerList]. */
internal class SocialDatabaseManagerInsertServerList(
    private val manager: SocialDatabaseManager,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {
    var label = 0
    var result: Any? = null
    var l2: Any? = null
    var l0: Any? = null
    var l1: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flags the label with Int.MIN_VALUE, so 3 becomes -2147483645.
        this.label = label or Int.MIN_VALUE
        return manager.insertServerList(null, null, null, this)
    }
}
