/*
 * Describes the fields read by the pinotSectionEdgeById query, which takes the sectionEdgeId
 * variable and reads the edge through a shared fragment. The edge field has no notNull, so a
 * missing edge parses as null rather than as an error. The public getter returns the list that was
 * built once, at initialization.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PinotSectionEdgeFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.PinotSectionEdge
import com.netflix.nfgsdk.internal.graphql.data.type.Query

/** Compiled selection set of the pinotSectionEdgeById query. */
object PinotSectionEdgeSelections {
    /**
     * PinotSectionEdgeFragmentSelections.selections() is called only once, when this object
     * initializes. Its result is then reused every time these selections are read.
     */
    private val edgeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("PinotSectionEdge", listOf("PinotSectionEdge"))
            .selections(PinotSectionEdgeFragmentSelections.selections()).build(),
    )

    private val fields: List<CompiledSelection> = listOf(
        CompiledField.Builder("pinotSectionEdgeById", PinotSectionEdge.type())
            .arguments(
                listOf(
                    CompiledArgument.Builder(Query.pinotSectionEdgeByIdArgument())
                        .value(CompiledVariable("sectionEdgeId")).build(),
                ),
            ).selections(edgeSelections)
            .build(),
    )

    @JvmStatic
    val selections: List<CompiledSelection> get() = fields
}
