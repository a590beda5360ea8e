/*
 * Describes the fields read from the ngpSignupReturningAccountContinue mutation, whose nullable
 * result is read through the shared signup-flow fragment after __typename is checked. The root
 * field carries two arguments: one comes from the flowKey variable and the other is fixed in the
 * document. The getter returns the list that was built once, at initialization.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SignupFlowStateFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.SignupFlowState

/** Compiled selection set of the ngpSignupReturningAccountContinue mutation. */
object SignupReturningAccountContinueSelections {
    private val flowSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("NGPSignupFlowState", listOf("NGPSignupFlowState"))
            .selections(SignupFlowStateFragmentSelections.selections()).build(),
    )

    /**
     * The second argument is the literal true, not a variable. Every request built from these
     * selections therefore sends true, and callers have no variable to change it with.
     */
    private val continueField: List<CompiledSelection> = listOf(
        CompiledField.Builder("ngpSignupReturningAccountContinue", SignupFlowState.type)
            .arguments(
                listOf(
                    CompiledArgument.Builder(Mutation.signupReturningAccountContinueFlowKeyArgument())
                        .value(CompiledVariable("flowKey")).build(),
                    CompiledArgument.Builder(Mutation.signupReturningAccountContinueBooleanArgument())
                        .value(true).build(),
                ),
            ).selections(flowSelections)
            .build(),
    )

    @JvmStatic
    val selections: List<CompiledSelection> get() = continueField
}
