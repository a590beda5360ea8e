/*
 * Defines one GraphQL object type implementing the interfaces from startSession and ValidateInput,
 * created once at companion initialization.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class CreateDeepLinkStart {
    companion object {
        val pinotNavigateToCollectionAction: ObjectType =
            ObjectType.Builder("PinotNavigateToCollectionAction").interfaces(listOf(startSession.getType(),
            ValidateInput.type)).build()
    }
}
