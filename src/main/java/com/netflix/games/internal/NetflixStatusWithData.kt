/*
 * Pairs a NetflixStatus with an optional payload, and equals and hashCode compare both fields the
 * way a data class would. The companion factories cover the common cases: ok wraps data with an OK
 * status, while withStatus gives a null payload with a code, a message and, in the three-argument
 * form, a cause.
 */
package com.netflix.games.internal

import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus

/**
 * Extends the SDK agnostic StatusCode with a generic for implementations to add some
 * data supporting the status information.
 */
public class NetflixStatusWithData<T : Any>(
    val status: NetflixStatus,
    val data: T?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetflixStatusWithData<*>) return false
        if (status != other.status) return false
        if (data != other.data) return false
        return true
    }

    /**
     * With null data the hash is the status hash times 31; for example, a status hash of 7 gives
     * 217.
     */
    override fun hashCode(): Int = status.hashCode() * 31 + (data?.hashCode() ?: 0)

    override fun toString(): String {
        return "NetflixStatusWithData(status=$status, data=$data)"
    }

    companion object {
        fun <T : Any> ok(data: T) = NetflixStatusWithData(NetflixStatus(StatusCode.OK), data)

        /**
         * Because message defaults to null, calls with only a code or with a code and a message
         * land here, while a call that passes a cause picks the next overload.
         */
        fun <T : Any> withStatus(
            code: StatusCode,
            message: String? = null,
        ): NetflixStatusWithData<T> {
            val status = NetflixStatus(code)
            status.setMessage(message)
            return NetflixStatusWithData(status, null)
        }

        fun <T : Any> withStatus(
            code: StatusCode,
            message: String?,
            cause: Throwable?,
        ): NetflixStatusWithData<T> {
            val status = NetflixStatus(code)
            status.setMessage(message)
            status.setCause(cause)
            return NetflixStatusWithData(status, null)
        }
    }
}
