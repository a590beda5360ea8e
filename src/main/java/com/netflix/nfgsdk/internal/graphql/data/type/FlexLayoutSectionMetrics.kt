/*
 * Exposes one Apollo ObjectType, built once from a GraphQL type name alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class FlexLayoutSectionMetrics {
    companion object {
        val definition: ObjectType = ObjectType.Builder("AB74220_PinotHawkinsFlexLayoutSection").build()
    }
}
