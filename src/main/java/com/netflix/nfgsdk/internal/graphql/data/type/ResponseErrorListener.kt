/*
 * Holds the Apollo object type NGPFriendship_DuplicateInvitationError, built with no declared
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ResponseErrorListener {
    companion object {
        val duplicateInvitationError: ObjectType = ObjectType.Builder("NGPFriendship_DuplicateInvitationError").build()
    }
}
