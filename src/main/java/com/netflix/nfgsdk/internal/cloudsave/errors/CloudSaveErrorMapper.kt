/*
 * Both helpers return null for a null error, so a successful call leaves the error fields empty.
 * The code becomes its decimal text, so -7 becomes "-7".
 */
package com.netflix.nfgsdk.internal.cloudsave.errors

import com.netflix.games.Error

/**
 * Turns an SDK error into the code and message fields of a client-logging event.
 */
object CloudSaveErrorMapper {
    @JvmStatic
    fun errorCode(error: Error?): String? = error?.code?.toString()

    @JvmStatic
    fun errorMessage(error: Error?): String? = error?.message
}
