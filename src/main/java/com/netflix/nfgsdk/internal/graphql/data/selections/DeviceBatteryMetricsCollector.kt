/*
 * Prebuilds, in init, the selection for the ngpRegisteredGuestToCurrentMember field. Its result
 * requests __typename and, for NGPSignupFlowState, the field list from rewind.getMetric(). diff()
 * returns the same list every time.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.getPriority
import com.netflix.nfgsdk.internal.graphql.data.type.setProgressiveRequestListener

public object DeviceBatteryMetricsCollector {
    /**
     * Assigned once in init and shared by every caller.
     */
    private val registeredGuestToCurrentMember: List<CompiledSelection>

    init {
        // Only the flow-state fields are requested here; a result of any other type yields just
        // __typename.
        val signupFlowFields = listOf<CompiledSelection>(
            CompiledField.Builder(
                "__typename",
                GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
                "NGPSignupFlowState",
                listOf("NGPSignupFlowState")
            ).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.fields.rewind.getMetric()).build()
        )
        // The single argument is an object literal whose locale entry binds to the operation
        // variable locale, so operations must declare locale.
        registeredGuestToCurrentMember = listOf(
            CompiledField.Builder(
                "ngpRegisteredGuestToCurrentMember",
                setProgressiveRequestListener.diff.putMetric()
            ).arguments(
                listOf(
                    CompiledArgument.Builder(getPriority.getMetric.copyArrayInto()).value(
                        mapOf("locale" to CompiledVariable("locale"))
                    ).build()
                )
            ).selections(signupFlowFields).build()
        )
    }

    /** Returns the compiled selection list of the "ngpRegisteredGuestToCurrentMember" operation */
    @JvmStatic
    public fun diff(): List<CompiledSelection> = registeredGuestToCurrentMember
}
