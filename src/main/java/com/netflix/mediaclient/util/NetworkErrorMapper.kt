/*
 * Turns network failures from Volley and Apollo into the app's status codes. volleyErrorStatus
 * matches the error's type first; for any other error it looks through the causes via causeStatus
 * and falls back to the caller's default. apolloErrorStatus pulls a status code out of a wrapped
 * exception chain.
 */
package com.netflix.mediaclient.util

import com.apollographql.apollo.exception.ApolloNetworkException
import com.android.volley.NoConnectionError
import com.android.volley.ServerError
import com.android.volley.VolleyError
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus as RequestStatus
import com.netflix.mediaclient.service.webclient.volley.ParseException
import com.netflix.mediaclient.service.webclient.volley.ParsingException
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

object NetworkErrorMapper {

    @JvmStatic
    fun volleyErrorStatus(error: VolleyError, default: StatusCode?): RequestStatus {
        // The first matching type wins, so the order of these branches decides the code when an
        // error fits more than one.
        val statusCode = when (error) {
            is ParsingException -> {
                ParsingException.statusCodeFromMessage(error.message)
            }
            is ParseException -> {
                StatusCode.RESPONSE_PARSE_ERROR
            }
            is ServerError -> {
                StatusCode.SERVER_ERROR
            }
            is NoConnectionError -> {
                StatusCode.NO_CONNECTIVITY
            }
            is StatusCodeError -> {
                error.statusCode
            }
            else -> {
                // Example: a plain VolleyError caused by an UnknownHostException yields
                // NET_UNKNOWN_HOST_EXCEPTION; with no recognised cause, the default is used, and
                // it may be null.
                causeStatus(error) ?: default
            }
        }
        Log.debug("nf_volleyutils", "getStatus statusCode: $statusCode")
        return RequestStatus(statusCode).apply { setErrorCause(error) }
    }

    fun apolloErrorStatus(exception: ApolloNetworkException): StatusCode {
        // A code comes only from the chain of platformCause as IOException, then its cause as
        // StatusCodeError; any break in that chain gives NET_GENERAL_NETWORK_ERROR.
        return ((exception.platformCause as? IOException)
            ?.cause as? com.netflix.mediaclient.service.webclient.volley.StatusCodeError
            )
            ?.statusCode
            ?: StatusCode.NET_GENERAL_NETWORK_ERROR
    }

    private fun exceptionStatus(throwable: Throwable?): StatusCode? {
        return when (throwable) {
            is UnknownHostException -> StatusCode.NET_UNKNOWN_HOST_EXCEPTION
            is ConnectException -> StatusCode.NET_CONNECTION_EXCEPTION
            is SocketTimeoutException -> StatusCode.NET_SOCKET_TIMEOUT_EXCEPTION
            else -> null
        }
    }

    @JvmStatic
    fun causeStatus(error: VolleyError): StatusCode? {
        // Looks only two levels deep, first at the error's cause and then at that cause's cause;
        // socket exceptions nested deeper are not found.
        return exceptionStatus(error.cause) ?: exceptionStatus(error.cause?.cause)
    }
}
