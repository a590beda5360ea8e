package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * The scope of an auto-login token under the name its callers use (the auto-login token request,
 * the sign-in, sign-up and social web views pass the place where the token is used).
 */
typealias ParentalGateResult = TokenScope
