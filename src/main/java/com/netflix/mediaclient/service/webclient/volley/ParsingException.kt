/*
 * Parse error whose message carries a StatusCode name.
 */
package com.netflix.mediaclient.service.webclient.volley

import com.netflix.mediaclient.StatusCode

/**
 * A response that parsed but told of a failure; its message names the status code.
 */
class ParsingException(message: String?) : ParseException(message) {
    /**
     * Constants are tried in declaration order and the first name contained in the message wins,
     * so an earlier constant whose name lies inside a later one's name shadows it.
     */
    companion object {
        /** The status code that the message names, else a parse error. */
        @JvmStatic
        fun statusCodeFromMessage(message: String?): StatusCode =
            StatusCode.values().firstOrNull { message != null && message.contains(it.name) }
                ?: StatusCode.RESPONSE_PARSE_ERROR
    }
}
