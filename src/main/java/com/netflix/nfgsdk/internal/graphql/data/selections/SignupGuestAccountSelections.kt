/*
 * Describes the fields read from the ngpSignupGuestAccount mutation, which sends the locale
 * variable inside a one-key input object. The nullable result is split by __typename: the shared
 * signup-flow fragment applies to NGPSignupFlowState, and an account field is read through the
 * shared account fragment. Lists are declared inner first, so each exists before the list that
 * uses it.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.AccountFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SignupFlowStateFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Account
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.SignupFlowState

/** Compiled selection set of the ngpSignupGuestAccount mutation. */
object SignupGuestAccountSelections {
    private val accountSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("Account", listOf("Account"))
            .selections(AccountFragmentSelections.selections()).build(),
    )

    /**
     * The account field sits beside the fragment rather than inside it, so it is selected outside
     * the NGPSignupFlowState type condition. Because it is nullable, a result without an account
     * parses with account set to null.
     */
    private val signupFlowSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("NGPSignupFlowState", listOf("NGPSignupFlowState"))
            .selections(SignupFlowStateFragmentSelections.selections()).build(),
        CompiledField.Builder("account", Account.type)
            .selections(accountSelections)
            .build(),
    )

    /**
     * The argument value is a map, so it is sent as an input object whose locale field takes the
     * locale variable.
     */
    private val guestAccountField: List<CompiledSelection> = listOf(
        CompiledField.Builder("ngpSignupGuestAccount", SignupFlowState.type)
            .arguments(
                listOf(
                    CompiledArgument.Builder(Mutation.signupGuestAccountArgument())
                        .value(mapOf("locale" to CompiledVariable("locale"))).build(),
                ),
            ).selections(signupFlowSelections)
            .build(),
    )

    @JvmStatic
    val selections: List<CompiledSelection> get() = guestAccountField
}
