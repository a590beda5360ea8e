/*
 * Holds one Apollo object type descriptor, built once, naming
 * NGPFriendship_AcceptInvitationSuccess and declaring no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * type: object
 *
 */
class NGPFriendship_AcceptInvitationSuccess {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPFriendship_AcceptInvitationSuccess")
            .build()
    }
}
