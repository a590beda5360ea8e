/*
 * Declares how throwables become Status values and how errors with a status code are reported.
 */
package com.netflix.mediaclient.service.deviceauth.drm

import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ErrorInfo

interface CryptoErrorManager {
    fun toStatus(th: Throwable): Status

    fun report(errorInfo: ErrorInfo, statusCode: StatusCode,th: Throwable?)
}
