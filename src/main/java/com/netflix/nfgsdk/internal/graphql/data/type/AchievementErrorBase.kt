/*
 * Declares the GraphQL object type "PinotCountdownHawkinsButton", implementing no interfaces, as
 * Apollo compiled type metadata.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AchievementErrorBase {
    companion object {
        val type: ObjectType = ObjectType.Builder("PinotCountdownHawkinsButton")
            .build()
    }
}
