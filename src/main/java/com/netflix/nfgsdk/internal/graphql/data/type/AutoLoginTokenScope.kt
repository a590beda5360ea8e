package com.netflix.nfgsdk.internal.graphql.data.type

/** The scope of an auto-login token under the name the menu's account page gives it. */
typealias AutoLoginTokenScope = TokenScope
