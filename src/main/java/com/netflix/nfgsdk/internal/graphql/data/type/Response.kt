/*
 * Holds the Apollo object type NGPFriendship_AcceptInvitationError, built with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class Response {
    companion object {
        val acceptInvitationError: ObjectType = ObjectType.Builder("NGPFriendship_AcceptInvitationError").build()
    }
}
