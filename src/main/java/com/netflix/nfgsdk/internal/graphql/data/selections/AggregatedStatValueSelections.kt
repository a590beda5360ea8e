/*
 * Describes, as Apollo compiled selections, which fields the ngpStat_aggregatedStatValue query
 * reads when its response is parsed. The lists nest from inner to outer: the outcome selections
 * feed the single root field, and the public getter returns that root list. Every list is built
 * once, when the object initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.StatValueFields
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Query
import com.netflix.nfgsdk.internal.graphql.data.type.NgpStatValueOutcome

/** Compiled selection set of the ngpStat_aggregatedStatValue query. */
object AggregatedStatValueSelections {
    /**
     * __typename is selected so the parser can match it against the fragment's possible types. Any
     * of the three listed concrete types receives the shared StatValueFields.root selections,
     * while a response of any other type yields only __typename.
     */
    private val outcomeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(
                "NGPStat_StatValueOutcome",
                listOf(
                    "NGPStat_StatValueSuccess",
                    "NGPStat_UnknownStatDefinitionError",
                    "NGPStat_StatValueNotFoundError",
                ),
            ).selections(StatValueFields.root)
            .build(),
    )

    private val aggregatedStatField: List<CompiledSelection> = listOf(
        CompiledField.Builder("ngpStat_aggregatedStatValue", NgpStatValueOutcome.type)
            .arguments(
                listOf(
                    CompiledArgument.Builder(Query.statDefinitionName())
                        .value(CompiledVariable("aggregatedStatName")).build(),
                ),
            ).selections(outcomeSelections)
            .build(),
    )

    @JvmStatic
    val selections: List<CompiledSelection> get() = aggregatedStatField
}
