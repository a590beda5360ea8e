/*
 * Holds the Apollo object type NGPFriendship_FriendshipNotFoundError, built with no declared
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ResponseDelivery {
    companion object {
        val friendshipNotFoundError: ObjectType = ObjectType.Builder("NGPFriendship_FriendshipNotFoundError").build()
    }
}
