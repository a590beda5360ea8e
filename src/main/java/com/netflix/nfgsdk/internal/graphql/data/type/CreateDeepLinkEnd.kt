/*
 * Defines one GraphQL object type that implements three interfaces, from startSession,
 * ValidateInput and SelectProfileCommand.unifiedEntityAction, built at companion initialization.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class CreateDeepLinkEnd {
    companion object {
        val pinotNavigateToEpisodesPageAction: ObjectType = ObjectType.Builder("PinotNavigateToEpisodesPageAction").interfaces(listOf(startSession.getType(),
          ValidateInput.type, SelectProfileCommand.unifiedEntityAction)).build()
    }
}
