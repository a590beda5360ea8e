/*
 * Continuation that resumes a suspended call on owner by invoking owner's putMetric method, which
 * takes a String and a Continuation, with a null string and itself as the arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.netflix.nfgsdk.internal.session

import android.graphics.Color
import android.os.Process
import android.view.ViewConfiguration
import com.netflix.mediaclient.reflection.ReflectionCache
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Resumes the owner's suspended call by invoking its method through reflection.
class ReflectiveCall(
    @JvmField val owner: Any?,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField var label = 0
    @JvmField var result: Any? = null
    @JvmField var spilled0: Any? = null
    @JvmField var spilled1: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the top bit of label tells the resumed method that this continuation is its own,
        // so it resumes instead of starting over.
        label = label or Int.MIN_VALUE
        val owner = this.owner
        try {
            // The Method comes from the cache when present, otherwise it is resolved from the
            // given name and parameter types.
            val cached = ReflectionCache.lookup(2098939363)
            return ((cached ?: ReflectionCache.resolve(
                355 - (Process.myTid() shr 22),
                42 - Color.blue(0),
                (10862 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                382395405,
                false,
                "putMetric",
                arrayOf<Class<*>>(String::class.java, Continuation::class.java)
            )) as Method).invoke(owner, null, this)
        } catch (e: Throwable) {
            // Rethrows the exception the invoked method threw instead of the reflection wrapper
            // around it, falling back to the caught exception.
            throw e.cause ?: e
        }
    }
}
