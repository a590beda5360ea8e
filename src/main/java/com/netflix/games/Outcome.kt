package com.netflix.games

/**
 * Represents the result of an operation that can either succeed with a value or fail with an error.
 *
 * @param Value The type of the value returned on success, must be a subtype of Any
 * @param Error The type of the error returned on failure, must be a subtype of Any
 */
public sealed interface Outcome<out Value : Any, out Error : Any> {
    /**
     * Using Nothing for the unused side lets covariance make a Success fit any Outcome error type,
     * and a Failure fit any value type.
     */
    public data class Success<out Value : Any>(val value: Value) : Outcome<Value, Nothing>
    public data class Failure<out Error : Any>(val error: Error) : Outcome<Nothing, Error>
}
