/*
 * Builds client-logging error details from an SDK error: the readable name from ErrorCodes, the
 * code as decimal text, and the message. A null error gives null details.
 */
package com.netflix.nfgsdk.internal.cloudsave.logging

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.Error
import com.netflix.games.errors.ErrorCodes

/**
 * The error fields of a client-logging end event: none when the call succeeded.
 */
object ClErrorMapper {
    @JvmStatic
    fun errorDetailsFor(error: Error?): ErrorDetails? =
        error?.let { ErrorDetails(ErrorCodes.getErrorString(it.code), it.code.toString(), false, it.message, null) }

    /** A network failure is reported as such, any other as the identity service's. */
    @JvmStatic
    fun errorTypeFor(error: Error?): ErrorType? = when {
        error == null -> null
        // Only code -7 counts as a network error; -1 or -1005, for example, is reported as
        // identity.
        error.code == -7 -> ErrorType.network
        else -> ErrorType.identity
    }
}
