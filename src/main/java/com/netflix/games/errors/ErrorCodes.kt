/*
 * Maps the public API's integer codes, zero for OK and negatives for errors, to their names.
 */
package com.netflix.games.errors

/**
 * The names of the error codes that the public API hands to the game.
 */
object ErrorCodes {
    private val names = mapOf(
        0 to "OK",
        -1 to "ERROR_INTERNAL",
        -2 to "ERROR_PLATFORM_NOT_INITIALIZED",
        -3 to "ERROR_USER_PROFILE_NOT_SELECTED",
        -4 to "ERROR_INTERRUPTED_BY_PROFILE_SWITCH",
        -5 to "ERROR_IO",
        -6 to "ERROR_TIMED_OUT",
        -7 to "ERROR_NETWORK",
        -8 to "ERROR_UNAVAILABLE",
        -9 to "ERROR_NOT_SUPPORTED",
        -10 to "ERROR_VALIDATION",
    )

    /**
     * A code missing from the table falls back to its number, so 3 gives ERROR_3.
     */
    @JvmStatic
    fun getErrorString(code: Int): String = names[code] ?: "ERROR_$code"
}
