/*
 * Declares schema metadata: an argument definition named "size" and the GraphQL object type
 * "ProfileIcon", which implements the interface held by ProfileInterface.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class AchievementActionType {
    companion object {
        /**
         * The builder is given only the name "size" and nothing else.
         */
        val size: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("size")
            .build()

        val type: ObjectType = ObjectType.Builder("ProfileIcon")
            .interfaces(listOf(ProfileInterface.type))
            .build()
    }
}
