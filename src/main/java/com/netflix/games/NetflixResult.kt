/*
 * The factories set exactly one of data and error; the public constructor checks neither, so a
 * result built directly can carry both or neither.
 */
package com.netflix.games

/**
 * Result of an SDK call: [data] when it succeeded, else [error] with the code (and message) of the failure.
 */
data class NetflixResult<out T>(@JvmField val data: T?, @JvmField val error: Error?) {

    /**
     * An explicit getter alongside the JvmField, for callers that use method syntax.
     */
    fun getData(): T? = data

    companion object {
        @JvmStatic
        fun <T> withData(data: T): NetflixResult<T> = NetflixResult(data, null)

        @JvmStatic
        @JvmOverloads
        fun <T> withError(code: Int, message: String? = null): NetflixResult<T> = NetflixResult(null, Error(code, message))

        @JvmStatic
        fun <T> withError(error: Error): NetflixResult<T> = NetflixResult(null, error)
    }
}
