/*
 * The single callback through which DRM and crypto code reports a failure's category, status code
 * and, when there is one, its throwable.
 */
package com.netflix.mediaclient.service.deviceauth.crypto

import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.error.category.ErrorCategory

/**
 * Told of the device's crypto and DRM failures.
 */
interface CryptoErrorReporter {
    fun reportError(category: ErrorCategory, statusCode: StatusCode, throwable: Throwable?)
}
