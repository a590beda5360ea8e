/*
 * Declares the name-only Apollo object type NGPFriendship_Recommendation, with no interfaces,
 * built once when the companion loads.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class FriendshipRecommendationType {
    companion object {
        val type: ObjectType =
            ObjectType.Builder("NGPFriendship_Recommendation")
                .build()
    }
}
