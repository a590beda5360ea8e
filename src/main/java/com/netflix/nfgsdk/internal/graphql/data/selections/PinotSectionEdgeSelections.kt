package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.n_2
import com.apollographql.apollo.api.o_2
import com.apollographql.apollo.api.p_2
import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.u_2
import com.apollographql.apollo.api.w_2
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PinotSectionEdgeFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.PinotSectionEdge
import com.netflix.nfgsdk.internal.graphql.data.type.Query

/** Compiled selection set of the pinotSectionEdgeById query. */
object PinotSectionEdgeSelections {
    /**
     * __typename is requested next to the PinotSectionEdge fragment so the response names the
     * concrete type.
     */
    private val edgeSelections: List<u_2> = listOf(
        o_2.a_2("__typename", q_2.b(GraphQLString.type())).c(),
        p_2.a_2("PinotSectionEdge", listOf("PinotSectionEdge"))
            .b(PinotSectionEdgeFragmentSelections.selections()).a(),
    )

    /**
     * Must stay below edgeSelections, which it reads during object initialization; the argument
     * entry is named "sectionEdgeId".
     */
    private val fields: List<u_2> = listOf(
        o_2.a_2("pinotSectionEdgeById", PinotSectionEdge.type())
            .b(
                listOf(
                    n_2.a_2(Query.pinotSectionEdgeByIdArgument())
                        .b(w_2("sectionEdgeId")).a(),
                ),
            ).d(edgeSelections)
            .c(),
    )

    /**
     * Same list instance on every call.
     */
    @JvmStatic
    val selections: List<u_2> get() = fields
}
