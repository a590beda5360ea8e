/*
 * Wraps a SocialDao lookup in a two-argument suspend lambda: create copies both keys into a new
 * instance and stores the dao, then invoke runs invokeSuspend once, which hands back the flow from
 * getSocialPlayerFlow without suspending.
 */
package com.netflix.games.social.db

import com.netflix.games.social.ui.models.diff
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.Flow

/** Suspend lambda that returns the social player flow of a [SocialDao]. */
internal class SocialDatabaseManagerPlayerFlow(
    private val firstKey: String,
    private val secondKey: String,
    completion: Continuation<Any?>,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?>{
    var label = 0
    /**
     * Set only by create; invokeSuspend casts it to SocialDao, so the lambda has to be started
     * through invoke, which calls create first.
     */
    var dao: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val playerFlow = SocialDatabaseManagerPlayerFlow(firstKey, secondKey, completion as Continuation<Any?>)
        playerFlow.dao = value
        return playerFlow as Continuation<Unit>
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = invoke(p1 as SocialDao, p2 as Continuation<Flow<diff>>)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val socialDao = this.dao as SocialDao
        COROUTINE_SUSPENDED
        when(label){
            0 -> {
                result.getOrThrow()
                // The keys go in constructor order, firstKey then secondKey; swapping them in the
                // constructor call inside create would swap them here too.
                return socialDao.getSocialPlayerFlow(firstKey, secondKey)
            }
            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
    }

    fun invoke(dao: SocialDao, continuation: Continuation<Flow<diff>>): Any? = (create(dao, continuation) as SocialDatabaseManagerPlayerFlow).invokeSuspend(Result.success(Unit))

}
