/*
 * Declares an Apollo ObjectType named PinotNavigateToAppStoreSheetAction, whose two interfaces are
 * taken from the sibling classes startSession and ValidateInput.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AuthCheckSucceeded {
    companion object Selections {
        val type: ObjectType = ObjectType.Builder("PinotNavigateToAppStoreSheetAction")
                .interfaces(listOf(
                        startSession.getType(),
                        ValidateInput.type
                )).build()
    }
}
