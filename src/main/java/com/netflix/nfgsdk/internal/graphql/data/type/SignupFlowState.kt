/*
 * Declares the Apollo object type NGPSignupFlowState with no interfaces, built once in the
 * companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SignupFlowState {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPSignupFlowState").build()
    }
}
