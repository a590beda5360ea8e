/*
 * Defines a one-argument suspend lambda whose body never suspends and yields null; each call
 * builds a fresh instance through create and runs its body once with a successful Unit result.
 */
package com.netflix.games.social.db

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/** Suspend lambda that completes with a null result. */
internal class SocialDatabaseManagerEmptyLambda(
    completion: Continuation<Any?>,
) : SuspendLambda(1, completion), Function1<Any?, Any?> {
    var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(completion: Continuation<*>): Continuation<Unit> =
        SocialDatabaseManagerEmptyLambda(completion as Continuation<Any?>) as Continuation<Unit>

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = invoke(p1 as Continuation<Int?>)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        COROUTINE_SUSPENDED
        if (label != 0) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        // A failed starting Result is rethrown here, so the caller gets the exception rather than
        // null.
        result.getOrThrow()
        return null
    }

    /**
     * Builds a new instance on every call, so the object this is called on keeps its own state
     * unchanged.
     */
    fun invoke(continuation: Continuation<Int?>): Any? = (create(continuation) as SocialDatabaseManagerEmptyLambda).invokeSuspend(Result.success(Unit))
}
