/*
 * Declares the PinotZeroItemsSection GraphQL object type as implementing ZeroItemsSectionInterface
 * and ZeroItemsSectionSupertype, held in the companion's section property.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

@Suppress("ClassName")
class PinotZeroItemsSection {
    companion object Section {
        val section: ObjectType = ObjectType.Builder("PinotZeroItemsSection")
            .interfaces(listOf<InterfaceType>(
                ZeroItemsSectionInterface.type,
                ZeroItemsSectionSupertype.type
            )).build()
    }
}
