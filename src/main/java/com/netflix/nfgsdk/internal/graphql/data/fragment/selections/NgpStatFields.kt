/*
 * Describes the result of submitting an integer stat as a choice among three concrete types, told
 * apart by the non-null root __typename. Only the success type carries data, and the two error
 * types select nothing beyond their own __typename. getMetric returns the prebuilt list as a
 * static method.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

object NgpStatFields {
    private val statType = GraphQLInt.Companion
    private val listenerType = GraphQLString.Companion

    /**
     * All three success fields are non-null; statValue and aggregatedStatValue share the
     * GraphQLInt type through statType.
     */
    private val statFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("statDefinitionName", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("statValue", statType.type.notNull()).build(),
        CompiledField.Builder("aggregatedStatValue", statType.type.notNull()).build()
    )

    private val unknownStatFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", listenerType.type.notNull()).build()
    )

    private val archivedStatFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", listenerType.type.notNull()).build()
    )

    /**
     * Each fragment's type condition matches exactly one type name. For example, a response with
     * __typename NGPStat_ArchivedStatDefinitionError fills only the archivedStatFields selection,
     * and a type name not listed yields just the root __typename.
     */
    private val metrics: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", listenerType.type.notNull()).build(),

        CompiledFragment.Builder("NGPStat_SubmitStatValueAsIntSuccess", listOf("NGPStat_SubmitStatValueAsIntSuccess"))
            .selections(statFields)
            .build(),

        CompiledFragment.Builder("NGPStat_UnknownStatDefinitionError", listOf("NGPStat_UnknownStatDefinitionError"))
            .selections(unknownStatFields)
            .build(),

        CompiledFragment.Builder("NGPStat_ArchivedStatDefinitionError", listOf("NGPStat_ArchivedStatDefinitionError"))
            .selections(archivedStatFields)
            .build()
    )

    @JvmStatic
    @JvmName("getMetric")
    fun getMetric(): List<CompiledSelection> = metrics
}
