/*
 * Stands for removeFriendship while it is suspended; invokeSuspend saves the resumed Result and
 * calls removeFriendship again with null and this continuation.
 */
package com.netflix.games.social.db

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of [SocialDatabaseManager.removeFriendship]. */
internal class SocialDatabaseManagerRemoveFriendship(
    private val manager: SocialDatabaseManager,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var l0: Any? = null
    var label = 0
    var l1: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // For example, label 1 turns into -2147483647.
        this.label = label or Int.MIN_VALUE
        return manager.removeFriendship(null, this)
    }
}
