/*
 * Supplies a flow body that opens the database through manager.accessDatabase, takes its
 * socialPlayerDao and emits that dao to the collector stored by create. Label 0 starts the run, 1
 * resumes after accessDatabase suspended, and 2 resumes after emit suspended; either call may
 * instead return at once, in which case the next step runs without leaving invokeSuspend.
 */
package com.netflix.games.social.db

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.FlowCollector

/** Suspend lambda that emits the [SocialDao] of the social database into a flow. */
internal class SocialDatabaseManagerDaoFlow(
    private val manager: SocialDatabaseManager,
    completion: Continuation<Any?>,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?>{
    var l0: Any? = null
    var label = 0
    private var collector: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val daoFlow = SocialDatabaseManagerDaoFlow(manager, completion as Continuation<Any?>)
        daoFlow.collector = value
        return daoFlow as Continuation<Unit>
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = invoke(p1 as FlowCollector<Any?>, p2 as Continuation<Unit>)

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val collector = this.collector
        val suspendResult = COROUTINE_SUSPENDED
        val target: FlowCollector<Any?>
        val database: Any?
        when (this.label) {
            0 -> {
                result.getOrThrow()
                this.collector = null
                // The collector is moved into l0 before the suspending call, since state 1 has to
                // find it again.
                this.l0 = collector
                this.label = 1
                val opened = manager.accessDatabase(this)
                // A value other than COROUTINE_SUSPENDED is the opened database itself, so the
                // code falls through to emit in this same pass.
                if (opened == suspendResult) return suspendResult
                target = collector as FlowCollector<Any?>
                database = opened
            }
            1 -> {
                target = this.l0 as FlowCollector<Any?>
                // The database from accessDatabase arrives here, or its exception is rethrown.
                database = result.getOrThrow()
            }
            2 -> {
                result.getOrThrow()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val dao: SocialDao = (database as SocialDatabase).socialPlayerDao()
        this.collector = null
        this.l0 = null
        // Set before emit so a suspended emit resumes in state 2, which only checks the Result and
        // finishes.
        this.label = 2
        if (target.emit(dao, this) == suspendResult) return suspendResult
        return Unit
    }

    fun invoke(collector: FlowCollector<Any?>, continuation: Continuation<Unit>): Any? = (create(collector, continuation) as SocialDatabaseManagerDaoFlow).invokeSuspend(Result.success(Unit))

}
