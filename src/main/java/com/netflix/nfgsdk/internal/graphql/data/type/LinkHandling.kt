package com.netflix.nfgsdk.internal.graphql.data.type

/** How the sign-up link is handed to the player (web view, copy, disabled): the SDK config's signup action. */
typealias LinkHandling = AndroidSignupAction
