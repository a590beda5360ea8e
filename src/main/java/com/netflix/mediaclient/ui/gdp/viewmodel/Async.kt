/*
 * Models the state of a fetch for the details page; only Success overrides invoke, so invoking any
 * other state returns null.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel

/**
 * The state of a value that is being fetched: nothing asked yet, on its way, failed, or here.
 * Invoking it gives the value when it is here, else null.
 */
sealed class Async<out T> {
    open operator fun invoke(): T? = null

    object Uninitialized : Async<Nothing>()

    class Loading<out T> : Async<T>()

    data class Fail<out T>(val error: Throwable) : Async<T>()

    /**
     * The value is private and is read by invoking the state.
     */
    data class Success<out T>(private val value: T) : Async<T>() {
        override operator fun invoke(): T = value
    }
}
