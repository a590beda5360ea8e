package com.netflix.mediaclient.android.app

import com.netflix.mediaclient.StatusCode

/**
 * The status of a network request, with the error that caused it.
 */
class RequestStatus(statusCode: StatusCode?) : NetflixStatus(statusCode)
