/*
 * Declares the NGPProfile GraphQL object type with no interfaces, exposed as the companion's
 * metric.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

@Suppress("ClassName")
class NGPProfile {
    companion object Profile {
        val metric: ObjectType = ObjectType.Builder("NGPProfile").build()
    }
}
