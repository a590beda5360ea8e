/*
 * Turns a captured key and SocialRelationship into a two-argument suspend lambda over a SocialDao:
 * create builds a new instance holding both plus the dao, and invokeSuspend, run once by invoke,
 * returns the flow of lists from getSocialPlayersFlow straight away.
 */
package com.netflix.games.social.db

import com.netflix.games.social.ui.models.diff
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.Flow

/** Suspend lambda that returns the flow of social players with a given relationship. */
internal class SocialDatabaseManagerPlayersFlow(
    private val key: String,
    private val relationship: SocialRelationship,
    completion: Continuation<Any?>,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0
    /**
     * Filled by create from its first argument and read back as a SocialDao, so create must run
     * first; invoke does that.
     */
    var dao: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val playersFlow = SocialDatabaseManagerPlayersFlow(key, relationship, completion as Continuation<Any?>)
        playersFlow.dao = value
        return playersFlow as Continuation<Unit>
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = invoke(p1 as SocialDao, p2 as Continuation<Flow<List<diff>>>)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val socialDao = this.dao as SocialDao
        COROUTINE_SUSPENDED
        when(label){
            0 -> {
                // A failed starting Result is rethrown before the dao is queried.
                result.getOrThrow()
                return socialDao.getSocialPlayersFlow(key, relationship)
            }
            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
    }

    fun invoke(dao: SocialDao, continuation: Continuation<Flow<List<diff>>>): Any? = (create(dao, continuation) as SocialDatabaseManagerPlayersFlow).invokeSuspend(Result.success(Unit))

}
