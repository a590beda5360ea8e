/*
 * Keeps the suspended state of invitePlayer: when a call it awaits completes, invokeSuspend
 * records the outcome in result and calls invitePlayer again with this object.
 */
package com.netflix.games.social.db

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of [SocialDatabaseManager.invitePlayer]. */
internal class SocialDatabaseManagerInvitePlayer(
    private val manager: SocialDatabaseManager,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {
    var label = 0
    var result: Any? = null
    var l0: Any? = null
    var l1: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit and keeps the state number below it, so label 1 becomes -2147483647.
        this.label = label or Int.MIN_VALUE
        return manager.invitePlayer(null, this)
    }
}
