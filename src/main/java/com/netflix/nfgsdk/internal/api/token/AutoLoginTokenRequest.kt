/*
 * Wraps one CreateAutoLoginToken call for a fixed scope and repackages its status and token into a
 * Result read through getter methods. Each execute builds a new request, so nothing is cached
 * between calls, and the token may be null.
 */
package com.netflix.nfgsdk.internal.api.token

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.api.ResponseStatus
import com.netflix.nfgsdk.internal.graphql.data.type.TokenScope
import com.netflix.nfgsdk.internal.request.autologin.CreateAutoLoginToken

/**
 * An auto-login token of the given scope for the signed-in user, as the sign-up copy-link screen
 * asks it: the auto-login token request (CreateAutoLoginToken) with its result in getter form.
 */
class AutoLoginTokenRequest(private val userAgent: UserAgent, private val scope: TokenScope) {
    class Result(private val status: ResponseStatus, private val token: String?) {
        fun status(): ResponseStatus = status

        fun token(): String? = token
    }

    suspend fun execute(): Result =
        CreateAutoLoginToken(userAgent, scope).createAutoLoginToken().let { Result(it.status, it.token) }
}
