/*
 * Holds the Apollo object type NGPFriendship_InvitedPlayerBlockedError, built with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class RetryPolicy {
    companion object {
        val invitedPlayerBlockedError: ObjectType = ObjectType.Builder("NGPFriendship_InvitedPlayerBlockedError").build()
    }
}
