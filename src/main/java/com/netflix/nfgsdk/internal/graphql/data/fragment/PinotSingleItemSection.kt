package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.G_2

data class PinotSingleItemSection(
    val entity: Entity?
) : G_2 {
    /**
     * The entity may be null, but when present it always carries a pinotUIEntity.
     */
    data class Entity(
        val __typename: String,
        val pinotUIEntity: PinotUIEntity
    )
}
