package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.n_2
import com.apollographql.apollo.api.o_2
import com.apollographql.apollo.api.p_2
import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.u_2
import com.apollographql.apollo.api.w_2
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.AccountFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SignupFlowStateFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Account
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.SignupFlowState

/** Compiled selection set of the ngpSignupGuestAccount mutation. */
object SignupGuestAccountSelections {
    /**
     * __typename is paired with the Account fragment.
     */
    private val accountSelections: List<u_2> = listOf(
        o_2.a_2("__typename", q_2.b(GraphQLString.type())).c(),
        p_2.a_2("Account", listOf("Account"))
            .b(AccountFragmentSelections.selections()).a(),
    )

    /**
     * The account field sits beside the flow-state fragment, so one selection returns both the
     * flow state and the account's fragment fields.
     */
    private val signupFlowSelections: List<u_2> = listOf(
        o_2.a_2("__typename", q_2.b(GraphQLString.type())).c(),
        p_2.a_2("NGPSignupFlowState", listOf("NGPSignupFlowState"))
            .b(SignupFlowStateFragmentSelections.selections()).a(),
        o_2.a_2("account", Account.type())
            .d(accountSelections)
            .c(),
    )

    /**
     * The single argument is an object holding only a locale key. Declared last because it reads
     * signupFlowSelections, which in turn reads accountSelections, during initialization.
     */
    private val guestAccountField: List<u_2> = listOf(
        o_2.a_2("ngpSignupGuestAccount", SignupFlowState.type())
            .b(
                listOf(
                    n_2.a_2(Mutation.signupGuestAccountArgument())
                        .b(mapOf("locale" to w_2("locale"))).a(),
                ),
            ).d(signupFlowSelections)
            .c(),
    )

    @JvmStatic
    val selections: List<u_2> get() = guestAccountField
}
