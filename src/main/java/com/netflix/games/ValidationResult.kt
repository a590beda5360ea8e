package com.netflix.games

/** A value that passed its checks, or the reason it did not. */
sealed interface ValidationResult<out Value, out Invalid> {
    data class Success<out Value>(val value: Value) : ValidationResult<Value, Nothing>

    data class Failure<out Invalid>(val error: Invalid) : ValidationResult<Nothing, Invalid>
}

/** The results in one list, in their order. */
fun <V, E> combineResults(results: List<ValidationResult<V, E>>): List<ValidationResult<V, E>> = results

/** The values of the results that passed. */
fun <V, E> successValues(results: List<ValidationResult<V, E>>): List<V> =
    results.mapNotNull { (it as? ValidationResult.Success<V>)?.value }
