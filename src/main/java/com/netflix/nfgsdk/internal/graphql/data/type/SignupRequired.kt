/*
 * Declares the Apollo object type NGPSignupRequired, which lists no interfaces and is built once
 * in the companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SignupRequired {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPSignupRequired").build()
    }
}
