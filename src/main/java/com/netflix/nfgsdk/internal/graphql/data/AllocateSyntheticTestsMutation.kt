/*
 * Describes a GraphQL mutation that sends one SocialDbRecord as the $appData variable to
 * allocateSyntheticTests and gets back a list of testId and cell pairs. Apollo calls
 * serializeVariables to write the variable, document() or id() to identify the operation, and
 * rootField() to learn the selection set.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.Adapters
import com.netflix.nfgsdk.internal.graphql.data.adapter.AllocateSyntheticTestsMutation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.AllocateSyntheticTests
import com.netflix.nfgsdk.internal.graphql.data.type.SocialDbRecord


/**
 * GraphQL mutation that requests the synthetic test cells allocated for the given payload.
 */
data class AllocateSyntheticTestsMutation(
        val appData: SocialDbRecord
) : Mutation<AllocateSyntheticTestsMutation.Data> {

    override fun adapter(): Adapter<Data> = Adapters.CompositeMetricsAdapter.obj()

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * A fixed identifier for this operation, which Apollo can send in place of the full document
     * text.
     */
    override fun id(): String = "361bd861-63c6-41c5-8491-e2b753667534"

    override fun name(): String = "AllocateSyntheticTests"

    override fun rootField(): CompiledField = CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.type.Mutation.type)
            .selections(AllocateSyntheticTests.selections)
            .build()

    /**
     * The withDefaultValues flag is not passed on, so the generated variables adapter decides what
     * is written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        AllocateSyntheticTestsMutation_VariablesAdapter.write(writer, this, customScalarAdapters)
    }

    data class AllocateSyntheticTest(
            val testId: Int,
            val cell: Int
    )

    /**
     * The list is nullable, so a missing result is kept apart from an empty allocation.
     */
    data class Data(
            val allocateSyntheticTests: List<AllocateSyntheticTest>?
    ) : Mutation.Data

    companion object {
        /**
         * The dollar signs are escaped so that $appData reaches the server as a GraphQL variable
         * and not as a Kotlin template.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation AllocateSyntheticTests(\$appData: SyntheticAllocationPayload!) { allocateSyntheticTests(payload: \$appData) { testId cell } }"
    }
}
