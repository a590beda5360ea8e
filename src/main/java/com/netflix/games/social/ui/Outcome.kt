package com.netflix.games.social.ui

import com.netflix.games.Error

/**
 * State of an operation: idle, loading, success or failure.
 *
 * @param T The data type on success.
 */
sealed interface Outcome<out T> {
    /** Initial state. */
    object Idle : Outcome<Nothing> {
        /**
         * Equality is by type alone, so every instance of Idle compares equal.
         */
        override fun equals(other: Any?): Boolean = other is Idle

        /**
         * A fixed hash keeps hashCode consistent with the type-based equals.
         */
        override fun hashCode(): Int = 1278304605

        override fun toString(): String = "set"
    }

    /** In-progress state. */
    object Loading : Outcome<Nothing> {
        /**
         * Same type-based equality and fixed hash as Idle.
         */
        override fun equals(other: Any?): Boolean = other is Loading

        override fun hashCode(): Int = 1464821523

        override fun toString(): String = "CompositeMetrics"
    }

    /**
     * Operation completed successfully.
     * @param data The payload of type [T].
     */
    data class Success<T>(val data: T) : Outcome<T>

    /**
     * Operation failed.
     * @param error The SDK error.
     */
    data class Fail(val error: Error) : Outcome<Nothing>
}
