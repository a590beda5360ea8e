/*
 * Describes a selection over a stat value that can be one of three concrete types. __typename is
 * always requested so the response can be matched, and each inline fragment adds its fields only
 * when the returned type equals its single listed type. The success case adds a non-null stat
 * definition ID and a non-null aggregated int, while the two error cases ask for __typename again
 * and nothing more. Child lists are assigned before statValueFields, which nests them, and root
 * returns that same list.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

object StatValueFields {
    private val statDefinitionFields: List<CompiledSelection>

    private val unknownStatFields: List<CompiledSelection>

    private val notFoundFields: List<CompiledSelection>

    private val statValueFields: List<CompiledSelection>
    @JvmStatic
    val root: List<CompiledSelection> get() = statValueFields
    init {
        statDefinitionFields = listOf(
            CompiledField.Builder("statDefinitionName", GraphQLID.type.notNull()).build(),
            CompiledField.Builder("aggregatedStatValueAsInt", GraphQLInt.type.notNull()).build()
        )
        // The unknown-definition and not-found lists have equal content but stay separate, one per
        // fragment.
        unknownStatFields = listOf(
            CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
        )
        notFoundFields = listOf(
            CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
        )
        statValueFields = listOf(
            CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
            CompiledFragment.Builder("NGPStat_StatValueSuccess", listOf("NGPStat_StatValueSuccess")).selections(statDefinitionFields).build(),
            CompiledFragment.Builder("NGPStat_UnknownStatDefinitionError", listOf("NGPStat_UnknownStatDefinitionError")).selections(unknownStatFields).build(),
            CompiledFragment.Builder("NGPStat_StatValueNotFoundError", listOf("NGPStat_StatValueNotFoundError")).selections(notFoundFields).build()
        )
    }
}
