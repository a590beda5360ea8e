/*
 * The MSL agent reads this to pick a request's user when the request names none. setUserId throws
 * unless an implementation overrides it.
 */
package com.netflix.mediaclient.service.msl

import com.netflix.msl.userauth.UserAuthenticationData

/**
 * Which user MSL sends for: its id (the key of its user id token) and, while it has no token yet, the
 * data it authenticates with.
 */
interface MSLUserCredentialRegistry {
    fun getUserId(): String?

    fun setUserId(userId: String?) {
        // Registries whose user is fixed keep this default.
        throw UnsupportedOperationException("This registry's user id is fixed")
    }

    fun getUserAuthenticationData(): UserAuthenticationData?

    fun updateApiEndpointHost(endPointHost: String?)
}
