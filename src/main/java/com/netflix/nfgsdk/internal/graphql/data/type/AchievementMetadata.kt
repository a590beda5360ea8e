/*
 * Declares the GraphQL object type "Profile", implementing the interface from
 * ProfileInterface.type, the same one "ProfileIcon" implements.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AchievementMetadata {
    companion object {
        val type: ObjectType = ObjectType.Builder("Profile")
            .interfaces(listOf(ProfileInterface.type))
            .build()
    }
}
