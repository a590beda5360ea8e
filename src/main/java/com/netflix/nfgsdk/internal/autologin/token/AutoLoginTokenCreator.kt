/*
 * Runs one CreateAutoLoginToken request for the given auto-login scope and exposes its status and
 * token as Result properties. Each call builds a new request with nothing cached, and the token
 * may be null.
 */
package com.netflix.nfgsdk.internal.autologin.token

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.autologin.AutoLoginStatus
import com.netflix.nfgsdk.internal.graphql.data.type.AutoLoginTokenScope
import com.netflix.nfgsdk.internal.request.autologin.CreateAutoLoginToken

/**
 * An auto-login token of the given scope for the signed-in user, as the menu's account page asks it:
 * the auto-login token request (CreateAutoLoginToken) with its result under the menu's names.
 */
class AutoLoginTokenCreator(private val userAgent: UserAgent, private val scope: AutoLoginTokenScope) {
    class Result(val status: AutoLoginStatus, val token: String?)

    suspend fun createToken(): Result =
        CreateAutoLoginToken(userAgent, scope).createAutoLoginToken().let { Result(it.status, it.token) }
}
