package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.n_2
import com.apollographql.apollo.api.o_2
import com.apollographql.apollo.api.p_2
import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.u_2
import com.apollographql.apollo.api.w_2
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.StatValueOutcomeFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Query
import com.netflix.nfgsdk.internal.graphql.data.type.StatValueOutcome

/** Compiled selection set of the ngpStat_aggregatedStatValue query. */
object AggregatedStatValueSelections {
    /**
     * The same fragment selections are listed under all three outcome types, success and both
     * error types, with __typename to tell them apart.
     */
    private val outcomeSelections: List<u_2> = listOf(
        o_2.a_2("__typename", q_2.b(GraphQLString.type())).c(),
        p_2.a_2(
                "NGPStat_StatValueOutcome",
                listOf(
                    "NGPStat_StatValueSuccess",
                    "NGPStat_UnknownStatDefinitionError",
                    "NGPStat_StatValueNotFoundError",
                ),
            ).b(StatValueOutcomeFragmentSelections.selections())
            .a(),
    )

    /**
     * Declared after outcomeSelections because object properties initialize in declaration order.
     */
    private val aggregatedStatField: List<u_2> = listOf(
        o_2.a_2("ngpStat_aggregatedStatValue", StatValueOutcome.type())
            .b(
                listOf(
                    n_2.a_2(Query.aggregatedStatValueArgument())
                        .b(w_2("aggregatedStatName")).a(),
                ),
            ).d(outcomeSelections)
            .c(),
    )

    @JvmStatic
    val selections: List<u_2> get() = aggregatedStatField
}
