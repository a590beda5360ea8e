/*
 * Holds the optional entity of a single-item section fragment, pairing its __typename with a
 * PinotUIEntity.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment.Data
import com.apollographql.apollo.api.Fragment

data class PinotSingleItemSection(
    val entity: Entity?
) : Fragment.Data {
    data class Entity(
        val __typename: String,
        val pinotUIEntity: PinotUIEntity
    )
}
