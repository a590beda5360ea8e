package com.netflix.nfgsdk.internal.autologin

/** Outcome of an auto-login token request, under the name the menu gives it: the requests' ResultStatus. */
typealias AutoLoginStatus = com.netflix.nfgsdk.internal.request.ResultStatus
