package com.netflix.games

/**
 * Failure of an SDK call: its error code and an optional message.
 */
data class Error @JvmOverloads constructor(val code: Int, val message: String? = null)
