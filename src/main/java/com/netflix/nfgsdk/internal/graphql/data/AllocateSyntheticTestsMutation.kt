package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.K_2
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.o_2
import com.apollographql.apollo.api.x_2
import com.netflix.nfgsdk.internal.graphql.data.adapter.AllocateSyntheticTestsMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.AllocateSyntheticTestsMutation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.AllocateSyntheticTestsMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.SyntheticAllocationPayload

import t2.g_2

/**
 * GraphQL mutation that requests the synthetic test cells allocated for the given payload.
 */
data class AllocateSyntheticTestsMutation(
        val appData: SyntheticAllocationPayload
) : K_2 {

    override fun adapter(): a_2 = b_2.d(AllocateSyntheticTestsMutation_ResponseAdapter.Data, false, 1, null)

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = "361bd861-63c6-41c5-8491-e2b753667534"

    override fun name(): String = "AllocateSyntheticTests"

    fun rootField(): o_2 = o_2.a_2("data", Mutation.type)
            .d(AllocateSyntheticTestsMutationSelections.root)
            .c()

    override fun serializeVariables(writer: g_2, customScalarAdapters: x_2, withDefaultValues: Boolean) {
        AllocateSyntheticTestsMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
    }

    data class AllocateSyntheticTest(
            val testId: Int,
            val cell: Int
    )

    /**
     * Unlike the unlock result, this list is nullable, so callers must handle null as well as an
     * empty list.
     */
    data class Data(
            val allocateSyntheticTests: List<AllocateSyntheticTest>?
    ) : Operation.Data

    companion object {
        /**
         * The variable is named appData but is passed as the payload argument, so the variables
         * adapter must write it under appData. testId and cell must stay in step with
         * AllocateSyntheticTest.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation AllocateSyntheticTests(\$appData: SyntheticAllocationPayload!) { allocateSyntheticTests(payload: \$appData) { testId cell } }"
    }
}
