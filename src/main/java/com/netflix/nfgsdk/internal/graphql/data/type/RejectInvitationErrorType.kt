/*
 * Holds the Apollo object type registered under NGPFriendship_RejectInvitationError, with no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class RejectInvitationErrorType {
    companion object {
        val type = ObjectType.Builder("NGPFriendship_RejectInvitationError").build()
    }
}
