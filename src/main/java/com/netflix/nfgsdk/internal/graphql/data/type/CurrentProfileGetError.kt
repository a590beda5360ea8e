/*
 * Defines one GraphQL object type implementing the startSession and ValidateInput interfaces,
 * built once in the companion object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class CurrentProfileGetError {
    companion object {
        val pinotNavigateToFriendsAction: ObjectType = ObjectType.Builder("PinotNavigateToFriendsAction").interfaces(listOf(startSession.getType(),
          ValidateInput.type)).build()
    }
}
