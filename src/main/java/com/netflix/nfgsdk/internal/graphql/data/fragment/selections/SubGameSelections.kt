/*
 * Declares the Apollo selection set for a sub-game: one optional subGame object, typed by
 * PlayerStatus, from which two strings are requested.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerStatus
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

object SubGameSelections {
    /**
     * Neither field is wrapped in notNull, so either may be absent in a response.
     */
    private val subGameFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("universalLinkUri", GraphQLString.type).build(),
        CompiledField.Builder("displaySubtitle", GraphQLString.type).build()
    )

    private val rootFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("subGame", PlayerStatus.type).selections(subGameFields).build()
    )

    @JvmStatic
    fun root(): List<CompiledSelection> = rootFields
}
