/*
 * Holds updateOnNrtsPresenceEvent's state between suspensions; resumption stores the incoming
 * Result and re-enters the method with this continuation as its sixth argument, after null, null,
 * null, 0L and null.
 */
package com.netflix.games.social.db

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of [SocialDatabaseManager.updateOnNrtsPresenceEvent]. */
internal class SocialDatabaseManagerUpdateOnNrtsPresenceEvent(
    private val manager: SocialDatabaseManager,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {
    var label = 0
    var l2: Any? = null
    var l1: Any? = null
    var l0: Any? = null
    var l3: Any? = null
    var j0: Long = 0
    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Only the top bit is added, so label 0 becomes -2147483648.
        this.label = label or Int.MIN_VALUE
        return manager.updateOnNrtsPresenceEvent(null, null, null, 0L, null, this)
    }
}
