/*
 * Volley error for unparseable responses, built from a message or a cause; open so
 * ParsingException can extend it.
 */
package com.netflix.mediaclient.service.webclient.volley

import com.android.volley.VolleyError

/**
 * A response that could not be parsed.
 */
open class ParseException : VolleyError {
    constructor(message: String?) : super(message)
    constructor(cause: Throwable?) : super(cause)
}
