/*
 * Holds the Apollo object type NGPFriendship_CurrentPlayerFriendshipLimitError, built with no
 * declared interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ResponseListener {
    companion object {
        val currentPlayerFriendshipLimitError: ObjectType = ObjectType.Builder("NGPFriendship_CurrentPlayerFriendshipLimitError").build()
    }
}
