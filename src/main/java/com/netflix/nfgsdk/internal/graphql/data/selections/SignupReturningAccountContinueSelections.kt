package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.n_2
import com.apollographql.apollo.api.o_2
import com.apollographql.apollo.api.p_2
import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.u_2
import com.apollographql.apollo.api.w_2
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SignupFlowStateFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.SignupFlowState

/** Compiled selection set of the ngpSignupReturningAccountContinue mutation. */
object SignupReturningAccountContinueSelections {
    /**
     * __typename is paired with the NGPSignupFlowState fragment so the concrete type is reported.
     */
    private val flowSelections: List<u_2> = listOf(
        o_2.a_2("__typename", q_2.b(GraphQLString.type())).c(),
        p_2.a_2("NGPSignupFlowState", listOf("NGPSignupFlowState"))
            .b(SignupFlowStateFragmentSelections.selections()).a(),
    )

    /**
     * The second argument is the literal true rather than a named entry like "flowKey", so it
     * never varies between requests. Declared after flowSelections, which it reads at
     * initialization.
     */
    private val continueField: List<u_2> = listOf(
        o_2.a_2("ngpSignupReturningAccountContinue", SignupFlowState.type())
            .b(
                listOf(
                    n_2.a_2(Mutation.signupReturningAccountContinueFlowKeyArgument())
                        .b(w_2("flowKey")).a(),
                    n_2.a_2(Mutation.signupReturningAccountContinueBooleanArgument())
                        .b(true).a(),
                ),
            ).d(flowSelections)
            .c(),
    )

    @JvmStatic
    val selections: List<u_2> get() = continueField
}
