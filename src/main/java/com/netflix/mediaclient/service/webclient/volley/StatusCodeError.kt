package com.netflix.mediaclient.service.webclient.volley

import com.android.volley.VolleyError
import com.netflix.mediaclient.StatusCode

/**
 * A request's failure with the status code that tells what failed.
 */
class StatusCodeError @JvmOverloads constructor(
    val statusCode: StatusCode,
    message: String? = null,
) : VolleyError(message)
