/*
 * Hands out the manager's SocialDatabase from a coroutine, holding manager.mutex while it decides
 * whether to reuse the cached instance or build one. State 0 asks for the lock; if lock suspends,
 * the mutex and manager are kept in l0 and l1, and state 1 reads them back on resumption. The
 * check-and-create runs inside try, so the finally block releases the lock whether or not it
 * throws, and the database becomes the lambda's result.
 */
package com.netflix.games.social.db

import com.netflix.mediaclient.Log
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex

/** Suspend lambda that opens the social database under the manager's mutex. */
internal class SocialDatabaseManagerAccessDatabase(
    private val manager: SocialDatabaseManager,
    completion: Continuation<Any?>,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?>{
    var l0: Any? = null
    var label = 0
    var l1: Any? = null
    var i0 = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = SocialDatabaseManagerAccessDatabase(manager, completion as Continuation<Any?>) as Continuation<Unit>

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = invoke(p1 as CoroutineScope, p2 as Continuation<SocialDatabase>)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspendResult = COROUTINE_SUSPENDED
        val databaseManager: SocialDatabaseManager
        val mutex: Mutex
        when (this.label) {
            0 -> {
                result.getOrThrow()
                mutex = this.manager.mutex
                databaseManager = this.manager
                this.l0 = mutex
                this.l1 = databaseManager
                this.i0 = 0
                // Set before lock so that, if lock suspends, resumption enters state 1 instead of
                // locking again.
                this.label = 1
                if (mutex.lock(null, this) == suspendResult) return suspendResult
            }
            1 -> {
                databaseManager = this.l1 as SocialDatabaseManager
                mutex = this.l0 as Mutex
                // A failed lock wait is rethrown here, before try, so unlock is not reached for a
                // lock that was never taken.
                result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val database: SocialDatabase
        try {
            // Without a stored key the existing database can't be opened, so it is dropped.
            if (databaseManager.socialDatabase == null && !databaseManager.databaseSecurity.set()) {
                Log.diff("nf_socialDbManager", "Database key not found. Clear social player database.")
                databaseManager.context.deleteDatabase(databaseManager._databaseName)
            }
            // Because this null check and assignment run under the mutex, two callers of this
            // lambda cannot both see null and each create a database.
            database = databaseManager.socialDatabase
                ?: databaseManager.createDatabase(databaseManager.context).also { databaseManager.socialDatabase = it }
        } finally {
            // Runs even when deleteDatabase or createDatabase throws, so later callers are not
            // left waiting on a held mutex.
            mutex.unlock(null)
        }
        return database
    }

    fun invoke(scope: CoroutineScope, continuation: Continuation<SocialDatabase>): Any? = (create(scope, continuation) as SocialDatabaseManagerAccessDatabase).invokeSuspend(Result.success(Unit))

}
