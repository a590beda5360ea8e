package com.netflix.nfgsdk.internal.api

/** Outcome of a request under the name the sign-up copy-link screen gives it: the requests' ResultStatus. */
typealias ResponseStatus = com.netflix.nfgsdk.internal.request.ResultStatus
