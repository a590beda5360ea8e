/*
 * apiError holds the whole result, success or failure; errorMessage is null on success or when the
 * error has no message.
 */
package com.netflix.games

/**
 * A server call's result for the caller, with the extensions that the server's response carried
 * (the request's trace details), for the SDK's own logging.
 */
data class ApiResult<T>(val apiError: NetflixResult<T>, val extensions: Map<String, Any?>?) {
    fun result(): NetflixResult<T> = apiError

    fun errorMessage(): String? = apiError.error?.message
}
