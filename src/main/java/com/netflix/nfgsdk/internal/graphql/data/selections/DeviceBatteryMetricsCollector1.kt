/*
 * Builds an Apollo compiled selection tree for the "ngpSignupRegistrationSubmit" field once, when
 * the object initializes, and hands it out through diff(). The field takes three arguments bound
 * to the variables "fields", "flowKey" and "isTrialOnly". It selects __typename plus a fragment on
 * NGPSignupFlowState.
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

public object DeviceBatteryMetricsCollector1 {
    /**
     * Assigned only in init, so every diff() call returns the same list instance.
     */
    private val registration: List<CompiledSelection>

    init {
        val typename = "__typename"

        // Serves as both the fragment's type condition and its only possible type, so the fragment
        // applies only when the response object's __typename equals it.
        val signupFlowStateType = "NGPSignupFlowState"

        // __typename is non-null so the response type can always be matched against the fragment;
        // the fragment's selections come from rewind.getMetric().
        val signupFlowStateFields = listOf<CompiledSelection>(
            CompiledField.Builder(
                typename,
                GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
                signupFlowStateType,
                listOf(signupFlowStateType)
            ).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.fields.rewind.getMetric()).build()
        )

        // Argument values are variable references resolved from the operation's variables at
        // execution, not literals.
        registration = listOf(
            CompiledField.Builder(
                "ngpSignupRegistrationSubmit",
                setProgressiveRequestListener.diff.putMetric()
            ).arguments(
                listOf(
                    CompiledArgument.Builder(
                        getPriority.getMetric.Utilities()
                    ).value(
                        CompiledVariable("fields")
                    ).build(),
                    CompiledArgument.Builder(
                        getPriority.getMetric.SystemMetricsLogger()
                    ).value(
                        CompiledVariable("flowKey")
                    ).build(),
                    CompiledArgument.Builder(
                        getPriority.getMetric.simpleArrayMapEquals()
                    ).value(
                        CompiledVariable("isTrialOnly")
                    ).build()
                )
            ).selections(signupFlowStateFields).build()
        )
    }

    /** Returns the compiled selection list of the "ngpSignupRegistrationSubmit" operation */
    @JvmStatic
    public fun diff(): List<CompiledSelection> = registration
}
