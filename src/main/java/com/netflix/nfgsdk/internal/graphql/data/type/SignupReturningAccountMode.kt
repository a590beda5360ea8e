/*
 * Exposes the Apollo object type NGPSignupReturningAccountMode, built without any interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SignupReturningAccountMode {
    companion object {
        val type = ObjectType.Builder("NGPSignupReturningAccountMode").build()
    }
}
