/*
 * Declares the GraphQL object type PinotApplyDeltaAction, which implements two interfaces: the
 * value returned by startSession.getType() and ValidateInput.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ApplyDeltaActionType {
    companion object {
        val type: ObjectType =
            ObjectType.Builder("PinotApplyDeltaAction")
                .interfaces(listOf(startSession.getType(), ValidateInput.type))
                .build()
    }
}
