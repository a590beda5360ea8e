/*
 * Root selections for a mutation that submits integer stat values. The operation variable
 * statsArray becomes the field's argument, and each result entry is read through a single outcome
 * fragment. CompositeMetrics() returns setFields, which nests diffFields.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.EventSender
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation

object JSONException {
    /**
     * The outcome fragment covers one success type and two error types, with fields from
     * NgpStatFields.getMetric(). An entry of any other type yields only __typename.
     */
    private val diffFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("NGPStat_SubmitStatValueAsIntOutcome", listOf("NGPStat_SubmitStatValueAsIntSuccess", "NGPStat_UnknownStatDefinitionError", "NGPStat_ArchivedStatDefinitionError")).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.selections.NgpStatFields.getMetric()).build()
    )

    /**
     * notNull() is applied both inside and outside list(), so the result is a non-null list of
     * non-null outcomes. A null list or a null entry does not fit this shape.
     */
    private val setFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("ngpStat_submitStatValuesAsInts", EventSender.set().notNull().list().notNull()).arguments(listOf(
            CompiledArgument.Builder(Mutation.dataArg3).value(CompiledVariable("statsArray")).build())).selections(diffFields).build()
    )

    /** Selections of the operation's root field. */
    @JvmStatic
    fun CompositeMetrics(): List<CompiledSelection> {
        // Returns the same prebuilt list on every call.
        return setFields
    }
}
